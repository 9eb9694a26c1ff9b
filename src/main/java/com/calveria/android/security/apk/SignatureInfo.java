/*
 * Collects, for each of four signature schemes, a list of signer certificates. A scheme counts as
 * present exactly when its list has at least one signer. Code in this package fills the lists
 * through the package-private fields. Each getter returns that same mutable list, not a copy, so a
 * caller's changes show up in this object.
 */
package com.calveria.android.security.apk;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/** The signers of an APK under each signature scheme (v1 JAR signing, v2, v3, v4), as ApkFileReader found them. */
public final class SignatureInfo {
    final List<FirstSchemeSigner> first = new ArrayList<>();
    final List<SchemeSigner> second = new ArrayList<>();
    final List<SchemeSigner> third = new ArrayList<>();
    final List<FourthSchemeSigner> fourth = new ArrayList<>();

    public boolean hasFirstScheme() { return !first.isEmpty(); }
    public List<FirstSchemeSigner> getFirstSchemeSigners() { return first; }
    public boolean hasSecondScheme() { return !second.isEmpty(); }
    public List<SchemeSigner> getSecondSchemeSigners() { return second; }
    public boolean hasThirdScheme() { return !third.isEmpty(); }
    public List<SchemeSigner> getThirdSchemeSigners() { return third; }
    public boolean hasFourthScheme() { return !fourth.isEmpty(); }
    public List<FourthSchemeSigner> getFourthSchemeSigners() { return fourth; }

    /**
     * Holds one signer's certificate, fixed at construction. The package-private constructor keeps
     * creation inside this package. FirstSchemeSigner and FourthSchemeSigner add no state and
     * differ from it only by type.
     */
    public static class SchemeSigner {
        private final X509Certificate certificate;

        SchemeSigner(X509Certificate certificate) {
            this.certificate = certificate;
        }

        public X509Certificate getCertificate() {
            return certificate;
        }
    }

    public static final class FirstSchemeSigner extends SchemeSigner {
        FirstSchemeSigner(X509Certificate certificate) {
            super(certificate);
        }
    }

    public static final class FourthSchemeSigner extends SchemeSigner {
        FourthSchemeSigner(X509Certificate certificate) {
            super(certificate);
        }
    }
}
