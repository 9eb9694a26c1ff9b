/*
 * Static helpers for an Android library: reading system, secure and global settings with
 * fallbacks, checking permissions, SDK level and class presence, drawing noisy bitmaps with
 * randomly styled text or numbers, hashing an APK's signing certificate, running an external
 * command, and building a background thread pool. Most methods catch failures and return a default
 * instead of throwing. Constant strings pass through decode first, and the nested thread factory
 * has its own decode with a different XOR key. The pool, factory and thread classes chain
 * together: FixedThreadPool hands NamedThreadFactory each new task, which wraps it in a
 * PriorityThread.
 */
package com.calveria.android.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.calveria.android.ShieldException;
import com.calveria.android.crypto.ByteEncoder;
import com.calveria.android.security.apk.ApkFileReader;
import com.calveria.android.security.apk.SignatureInfo;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; instances carry no state.
 */
public final class SystemUtils {

    public static boolean hasPermission(Context context, String permission) {
        // 0 is the granted result; this check passes if either the process calling in over IPC or
        // this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    // Returns true when the sequence is null, empty or only whitespace.
    public static boolean hasText(CharSequence sequence) {
        // Double negation: empty input short-circuits to true, otherwise true only when trimming
        // leaves zero characters.
        return !(!TextUtils.isEmpty(sequence) && TextUtils.getTrimmedLength(sequence) != 0);
    }

    public static <T> T getSystemService(Context context, String service) {
        // Unchecked cast, so a wrong type argument fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) context.getSystemService(service);
    }

    public static int getSystemInt(Context context, String key) {
        try {
            return Settings.System.getInt(context.getContentResolver(), key);
        } catch (Settings.SettingNotFoundException e) {
            // ignore
        }
        // A missing setting yields 0, which callers cannot tell apart from a stored 0.
        return 0;
    }

    public static String getSystemString(Context context, String key) {
        try {
            // Settings.System.getString returns null for an absent key without throwing, so null
            // is possible here as well as the fallback.
            return Settings.System.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            // ignore
        }
        return decode("");
    }

    public static String getSecureString(Context context, String key) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            // ignore
        }
        return decode("");
    }

    public static int getSecureInt(Context context, String key) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), key);
        } catch (Settings.SettingNotFoundException e) {
            // ignore
        }
        return 0;
    }

    @RequiresApi
    public static int getGlobalInt(Context context, String key) {
        try {
            // Global settings need API 17, hence the annotation; absent keys fall back to 0 as in
            // the other int readers.
            return Settings.Global.getInt(context.getContentResolver(), key);
        } catch (Settings.SettingNotFoundException e) {
            // ignore
        }
        return 0;
    }

    @RequiresApi
    public static String getGlobalString(Context context, String key) {
        try {
            return Settings.Global.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            // ignore
        }
        return decode("");
    }

    public static boolean isSdkAtLeast(int sdk) {
        return android.os.Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean hasPermissionCompat(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    @SuppressLint("PrivateApi")
    public static String invokeStaticString(String className, String numStr) {
        String retStr;
        try {
            // Looks up a declared method taking one String and calls it with a null receiver, so
            // it must be static; a missing class or method or an instance method all land in the
            // catch.
            Class<?> getClass = Class.forName(className);
            Method get = getClass.getDeclaredMethod(decode(""), String.class);
            retStr = (String) get.invoke(null, numStr);
        } catch (Exception e) {
            return decode("");
        }
        return retStr;
    }

    private static final int[] colors = {
            0xFFFFFF00,
            0xFFFF0000,
            0xFF00FFFF,
            0xFF0000FF,
            0xFF00FF00,
            0xFF000000
    };

    private static final String[] fontPaths = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    // Gray 200x120 bitmap sprinkled with random gray dots.
    private static Bitmap createNoiseBitmap() {
        Bitmap source = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF888888);
        int width = source.getWidth();
        int height = source.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        Random random = new Random();
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                // nextInt(101) gives 0 to 100, and 41 of those 101 values pass, so roughly 41% of
                // pixels are touched.
                if (random.nextInt(101) >= 60) {
                    int shade = random.nextInt(255);
                    // OR only adds bits to the 0x88 base in each channel, e.g. shade 0x11 turns
                    // 0x88 into 0x99, so dots never get darker than the base.
                    pixels[row * width + column] |= Color.rgb(shade, shade, shade);
                }
            }
        }
        Bitmap finalBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        finalBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(finalBitmap, 0, 0, null);
        return finalBitmap;
    }

    public static Bitmap createTextBitmap(String number) {
        Bitmap noise = createNoiseBitmap();
        Canvas canvas = new Canvas(noise);
        canvas.drawBitmap(noise, 0, 0, null);
        Paint paint = new Paint();

        // Each character gets its own random color, font, size and vertical offset.
        for (int index = 0; index < number.toCharArray().length; index++) {
            char c = number.toCharArray()[index];
            paint.setColor(colors[new Random().nextInt(colors.length)]);
            try {
                // If the font file cannot be loaded the paint keeps the previous typeface, or the
                // default for the first character.
                paint.setTypeface(Typeface.createFromFile(decode("") + fontPaths[new Random().nextInt(fontPaths.length)]));
            } catch (Exception ignored) {
            }

            // Size is 24 to 31 pixels.
            paint.setTextSize(new Random().nextInt(8) + 24);
            // Characters step 24 pixels right from x=30, e.g. index 2 lands at x=78; the baseline
            // is 45 to 54 since nextInt(10) gives 0 to 9 before the -5.
            canvas.drawText(String.valueOf(c), 30 + 24 * index, 50 + new Random().nextInt(10) - 5, paint);
        }

        return noise;
    }

    public static Bitmap createNumberBitmap(int num1, int num2) {
        Bitmap noise = createNoiseBitmap();
        Canvas canvas = new Canvas(noise);
        canvas.drawBitmap(noise, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(0xFF000000);
        paint.setTextSize(24.0F);
        // Draws both numbers joined with decoded separator text in one black 24-pixel line
        // starting at (30, 50).
        canvas.drawText(num1 + decode("") + num2 + decode(""), 30.0F, 50.0F, paint);
        return noise;
    }

    public static String randomString() {
        StringBuilder builder = new StringBuilder(6);
        for (int index = 0; index < 6; index++) {
            // Each of the six characters is picked from the first 36 characters of the decoded
            // string.
            builder.append(decode("").charAt(new Random().nextInt(36)));
        }
        return builder.toString();
    }

    // Returns the first token that matches the pattern.
    public static String findMatchingToken(String text) {
        String result = null;
        if (text != null && !text.isEmpty()) {
            int matches = 0;
            // Splits on a decoded regular expression, then tests each token against a second
            // decoded pattern.
            String[] tokens = text.split(decode(""));
            int count = tokens.length;

            for (int index = 0; index < count; index++) {
                String token = tokens[index];
                if (token.matches(decode(""))) {
                    matches++;
                    // Later matches only raise the counter, so the first match wins; null or empty
                    // input, or no match, returns null.
                    if (matches == 1) {
                        result = token;
                    }
                }
            }
        }

        return result;
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            // Any failure, including a null or wrongly typed service, is reported as location
            // disabled.
            LocationManager manager = (LocationManager) context.getSystemService(decode(""));
            return LocationManagerCompat.isLocationEnabled(manager);
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public static boolean isPlayServicesAvailableStrict(Context context) {
        boolean available = false;

        try {
            // Both classes must load before the availability call, so a missing dependency becomes
            // false instead of a NoClassDefFoundError.
            Class.forName(decode(""));
            Class.forName(decode(""));
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // 0 is the success code of the availability check; any other status counts as
            // unavailable.
            available = result == 0;
        } catch (Exception ignored) {
        }

        return available;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        boolean available;
        try {
            Class.forName(decode(""));
            available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        } catch (Exception e) {
            available = false;
        }
        return available;
    }

    public static boolean isClassPresent() {
        try {
            // Class.forName also runs the class's static initializer, so a failing initializer
            // reports false too.
            Class.forName(decode(""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void putJsonSafely(JSONObject jsonObject, String key, Object value) {
        try {
            // A JSONException, such as for a NaN or infinite number, is dropped and leaves the
            // object unchanged.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            // ignore
        }
    }

    public static boolean isCodeZero(ShieldException e) {
        boolean codeZero = false;
        // A null exception counts as not zero.
        if (e != null) {
            try {
                codeZero = e.code == 0;
            } catch (Exception ignored) {
            }
        }

        return codeZero;
    }

    public static String getSignatureDigest(String path, ByteEncoder byteEncoder) {
        byte[] encoded = null;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 24 and up the APK signing block is read first, taking the first signer of the
            // first scheme present, checked in a fixed order; any failure, including an empty
            // signer list, drops through to the JAR scan below.
            if (sdkInt >= 24) {
                try {
                    ApkFileReader reader = new ApkFileReader(new File(path));
                    SignatureInfo signatureInfo = reader.open().readSignatureInfo();

                    Certificate certificate = null;
                    if (signatureInfo.hasFirstScheme()) {
                        certificate = signatureInfo.getFirstSchemeSigners().get(0).getCertificate();
                    } else if (signatureInfo.hasSecondScheme()) {
                        certificate = signatureInfo.getSecondSchemeSigners().get(0).getCertificate();
                    } else if (signatureInfo.hasThirdScheme()) {
                        certificate = signatureInfo.getThirdSchemeSigners().get(0).getCertificate();
                    } else if (signatureInfo.hasFourthScheme()) {
                        certificate = signatureInfo.getFourthSchemeSigners().get(0).getCertificate();
                    }

                    if (certificate != null) {
                        byte[] certificateBytes = certificate.getEncoded();
                        MessageDigest digest = MessageDigest.getInstance(decode(""));
                        byte[] hash = digest.digest(certificateBytes);
                        // The certificate digest becomes uppercase hex, then UTF-8 bytes, which
                        // byteEncoder turns into the returned string.
                        String hex = toHex(hash);
                        byte[] hexBytes = hex.getBytes(StandardCharsets.UTF_8);
                        return byteEncoder.encode(hexBytes);
                    }
                } catch (Throwable ignored) {
                }
            }

            JarFile jarFile = new JarFile(path);
            byte[] buffer = new byte[8192];
            Enumeration entries = jarFile.entries();

            // The outer loop runs once: after the entries are exhausted it returns the fallback.
            while (true) {
                while (entries.hasMoreElements()) {
                    JarEntry entry = (JarEntry) entries.nextElement();
                    String name = entry.getName();
                    // Takes the first file entry whose name contains all three decoded fragments
                    // and that yields certificates; entries without certificates are skipped.
                    boolean matches = !entry.isDirectory() && name.contains(decode("")) && name.contains(decode("")) && name.contains(decode(""));
                    if (matches) {
                        Certificate[] certificates = readEntryCertificates(jarFile, entry, buffer);
                        if (certificates != null) {
                            encoded = certificates[0].getEncoded();
                            sdkInt = Build.VERSION.SDK_INT;
                            // StandardCharsets exists from API 19, so older devices look up the
                            // charset by name instead; both paths hash the first certificate the
                            // same way.
                            if (sdkInt >= 19) {
                                byte[] hash = MessageDigest.getInstance(decode("")).digest(encoded);
                                String hex = toHex(hash);
                                byte[] hexBytes = hex.getBytes(StandardCharsets.UTF_8);
                                return byteEncoder.encode(hexBytes);
                            }

                            MessageDigest digest = MessageDigest.getInstance(decode(""));
                            byte[] hash = digest.digest(encoded);
                            String hex = toHex(hash);
                            Charset charset = Charset.forName(decode(""));
                            byte[] hexBytes = hex.getBytes(charset);
                            return byteEncoder.encode(hexBytes);
                        }
                    }
                }

                return decode("");
            }
        } catch (Throwable e) {
            return decode("");
        }
    }

    // The entry has to be read completely before its certificates are available.
    private static Certificate[] readEntryCertificates(JarFile jarFile, JarEntry je, byte[] buffer) {
        try {
            int n;
            InputStream is = jarFile.getInputStream(je);
            do {
                // Reading to the end lets JarFile verify the entry, which is what fills in
                // getCertificates.
                n = is.read(buffer, 0, 8192);
            }
            while (n != -1);
            is.close();
            return je != null ? je.getCertificates() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toHex(byte[] byteArray) {
        char[] table = new char[16];
        table[0] = '0';
        table[1] = '1';
        table[2] = '2';
        table[3] = '3';
        table[4] = '4';
        table[5] = '5';
        table[6] = '6';
        table[7] = '7';
        table[8] = '8';
        table[9] = '9';
        table[10] = 'A';
        table[11] = 'B';
        table[12] = 'C';
        table[13] = 'D';
        table[14] = 'E';
        table[15] = 'F';

        char[] out = new char[byteArray.length << 1];
        for (int j = 0; j < byteArray.length; j++) {
            // Masking with 0xFF stops bytes at or above 0x80 from becoming negative indexes; e.g.
            // 0xAF gives v=175, 175>>>4=10 'A' and 175&15=15 'F', so "AF".
            int v = byteArray[j] & 0xFF;
            out[j << 1] = table[v >>> 4];
            out[(j << 1) + 1] = table[v & 0x0F];
        }

        return new String(out);
    }

    public static String runCommand(String[] commands) {
        String retStr;
        try {
            StringBuilder totalSB = new StringBuilder();
            byte[] textArr = new byte[1024];
            Process process = new ProcessBuilder(commands).start();
            InputStream inputStream = process.getInputStream();
            while (true) {
                // Only standard output is read, until end of stream; standard error is not read
                // and the exit code is not waited for.
                int n = inputStream.read(textArr);
                if (n == -1) {
                    break;
                }
                // Chunks are decoded with the platform default charset.
                totalSB.append(new String(textArr, 0, n));
            }
            inputStream.close();
            retStr = totalSB.toString();
        } catch (Throwable e) {
            return decode("");
        }
        return retStr;
    }

    public static String decode(String encoded) {
        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < encoded.length(); index++) {
            char current = encoded.charAt(index);
            // XOR with 0x8DD1 is its own inverse, so calling this twice returns the input; each
            // UTF-16 unit maps independently and the length is unchanged.
            char decoded = (char) (current ^ 0x8DD1);
            builder.append(decoded);
        }

        return builder.toString();
    }

    static final class PriorityThread extends Thread {

        public PriorityThread(Runnable r, String threadName) {
            super(r, threadName);
        }

        @Override
        public final void run() {
            // background priority
            android.os.Process.setThreadPriority(10);
            super.run();
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {

        /**
         * Numbering starts at 1, so threads are named prefix1, prefix2 and so on; the atomic
         * counter keeps names unique when threads are created concurrently.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        /**
         * This default is always overwritten by the constructor.
         */
        private String prefix = decode("");

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, prefix + threadNumber.getAndIncrement());
        }

        public static String decode(String encoded) {
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < encoded.length(); index++) {
                char current = encoded.charAt(index);
                // Uses key 0xC9D9, so strings for this class are not interchangeable with the
                // outer decode.
                char decoded = (char) (current ^ 0xC9D9);
                builder.append(decoded);
            }

            return builder.toString();
        }
    }

    public static final class FixedThreadPool extends ThreadPoolExecutor {

        public FixedThreadPool(int poolSize, String threadName) {
            // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
            // past poolSize and extra tasks wait in the queue; the 2-second keep-alive only
            // matters if core threads are allowed to time out.
            super(poolSize, poolSize, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                    new NamedThreadFactory(threadName));
        }
    }
}
