/*
 * Gathers one certificate per signer into SignatureInfo lists by walking length-prefixed
 * little-endian structures. A malformed file surfaces as an exception thrown from
 * readSignatureInfo.
 */
package com.calveria.android.security.apk;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the signer certificates of an APK without verifying them: v1 from its JAR signature, v2 and
 * v3 from the APK Signing Block before the ZIP central directory, v4 from the ".idsig" file beside it.
 */
public final class ApkFileReader {
    /**
     * IDs of the v2 and v3 signature-scheme blocks in the APK Signing Block.
     */
    private static final int V2_BLOCK = 0x7109871a;
    private static final int V3_BLOCK = 0xf05368c0;
    private final File file;

    public ApkFileReader(File file) {
        this.file = file;
    }

    public ApkFileReader open() {
        return this;
    }

    public SignatureInfo readSignatureInfo() throws IOException, GeneralSecurityException {
        SignatureInfo info = new SignatureInfo();
        try (JarFile jar = new JarFile(file)) {
            // Stops at the first signed entry outside META-INF, so v1 gives at most one signer:
            // that entry's first certificate.
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements() && info.first.isEmpty(); ) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    byte[] buffer = new byte[8192];
                    // A JarEntry's certificates become known only after its data has been read to
                    // the end.
                    while (in.read(buffer) != -1) {
                        // the certificates are known once the entry is read
                    }
                }
                Certificate[] certificates = entry.getCertificates();
                if (certificates != null) {
                    info.first.add(new SignatureInfo.FirstSchemeSigner((X509Certificate) certificates[0]));
                }
            }
        }
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")) {
            // The end-of-central-directory record is 22 bytes plus a comment of up to 65535 bytes,
            // so the search looks at most at that many bytes from the end of the file.
            int tail = (int) Math.min(apk.length(), 22 + 65535);
            ByteBuffer end = read(apk, apk.length() - tail, tail);
            int eocd = tail - 22;
            // Scans backwards from the last place a record could start, looking for the
            // end-of-central-directory signature.
            while (eocd > 0 && end.getInt(eocd) != 0x06054b50) {
                eocd--;
            }
            // Bytes 16 to 19 of that record hold the central directory's offset, read as unsigned.
            long centralDirectory = end.getInt(eocd + 16) & 0xffffffffL;
            if (centralDirectory >= 32 && new String(read(apk, centralDirectory - 16, 16).array(), StandardCharsets.US_ASCII).equals("APK Sig Block 42")) {
                // The stored size excludes its own leading 8 bytes. The pairs therefore begin at
                // offset minus size and run for size minus 24 bytes, which drops the trailing size
                // and the 16-byte magic. For example, size 4120 gives 4096 bytes of pairs.
                long size = read(apk, centralDirectory - 24, 8).getLong();
                ByteBuffer pairs = read(apk, centralDirectory - size, (int) size - 24);
                while (pairs.remaining() >= 12) {
                    // Each pair's 8-byte length covers its 4-byte id and its value, so a length of
                    // 1004 means 1000 value bytes.
                    long length = pairs.getLong();
                    int id = pairs.getInt();
                    ByteBuffer value = slice(pairs, (int) length - 4);
                    if (id == V2_BLOCK || id == V3_BLOCK) {
                        signers(value, id == V2_BLOCK ? info.second : info.third);
                    }
                }
            }
        }
        File idsig = new File(file.getPath() + ".idsig");
        if (idsig.exists()) {
            try (RandomAccessFile v4 = new RandomAccessFile(idsig, "r")) {
                // Skips the 4-byte version, then the length-prefixed hashing info. In the signing
                // info it skips the digest and takes the next field as the certificate.
                ByteBuffer signature = read(v4, 4, (int) v4.length() - 4);
                slice(signature, signature.getInt());
                ByteBuffer signing = slice(signature, signature.getInt());
                slice(signing, signing.getInt());
                info.fourth.add(new SignatureInfo.FourthSchemeSigner(certificate(slice(signing, signing.getInt()))));
            }
        }
        return info;
    }

    // A length-prefixed sequence of signers, each: signed data (digests, certificates, ...), signatures, key.
    private static void signers(ByteBuffer value, List<SignatureInfo.SchemeSigner> into) throws GeneralSecurityException {
        // Takes only the first certificate of each signer's signed data, after skipping the
        // digests before it.
        ByteBuffer signers = slice(value, value.getInt());
        while (signers.hasRemaining()) {
            ByteBuffer signer = slice(signers, signers.getInt());
            ByteBuffer signedData = slice(signer, signer.getInt());
            slice(signedData, signedData.getInt());
            ByteBuffer certificates = slice(signedData, signedData.getInt());
            into.add(new SignatureInfo.SchemeSigner(certificate(slice(certificates, certificates.getInt()))));
        }
    }

    private static X509Certificate certificate(ByteBuffer encoded) throws GeneralSecurityException {
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        // Parses one DER-encoded X.509 certificate from the slice's remaining bytes.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
    }

    private static ByteBuffer slice(ByteBuffer buffer, int length) {
        // The slice starts at the parent's position and is little-endian, and the parent is moved
        // past it, so the next read starts after this field.
        ByteBuffer slice = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
        slice.limit(length);
        buffer.position(buffer.position() + length);
        return slice;
    }

    private static ByteBuffer read(RandomAccessFile file, long position, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(position);
        file.readFully(bytes);
        // Every length and id in these formats is little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
