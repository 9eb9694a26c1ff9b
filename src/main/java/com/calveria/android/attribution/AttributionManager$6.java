/*
 * Receives a config map and uses it to fill the public fields of a CallableTask, then runs that
 * task. On success, each entry is read under a key from decryptString and parsed into the matching
 * field. On failure, or if filling the fields throws, the error text goes into task.locale before
 * the task is called. Tasks such as AttributionManager$12 then report that text instead of doing
 * their work.
 */
package com.calveria.android.attribution;

import androidx.annotation.Nullable;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.CallableTask;
import com.calveria.android.logging.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

final class AttributionManager$6 implements ShieldCallback<Map<String, String>>
{
    private AttributionManager owner;
    private CallableTask task;
    private static long[] keys;
    
    static {
        AttributionManager$6.keys = new long[] { 1334522153L, 738889209L, 2145966379L, 974229318L };
    }
    
    AttributionManager$6(final AttributionManager owner, final CallableTask task) {
        super();
        this.owner = owner;
        this.task = task;
    }
    
    @Override
    public final void onSuccess(@Nullable final Map<String, String> obj) {
        try {
            // A null map leaves the task's fields as they were, but the task is still called.
            if (obj != null) {
                Logger.getInstance().log(decryptString("") + obj.get(decryptString("")), new Object[(int)AttributionManager$6.keys[0] ^ 0x4F8B3129]);
                this.task.userAgent = obj.get(decryptString(""));
                this.task.endpoint = obj.get(decryptString(""));
                // Boolean.parseBoolean gives false for a missing entry or any text other than
                // "true" in any letter case, so absent flags read as off.
                this.task.retryable = Boolean.parseBoolean(obj.get(decryptString("")));
                this.task.cancelled = Boolean.parseBoolean(obj.get(decryptString("")));
                this.task.appId = obj.get(decryptString(""));
                this.task.verbose = Boolean.parseBoolean(obj.get(decryptString("")));
                this.task.enabled = Boolean.parseBoolean(obj.get(decryptString("")));
                // The tags entry is cleaned with replaceAll, split into parts and stored as a set,
                // so repeated names collapse into one; a missing entry throws and the catch block
                // takes over.
                this.task.tags = new HashSet<String>(Arrays.asList(obj.get(decryptString("")).replaceAll(decryptString(""), decryptString("")).split(decryptString(""))));
                this.task.region = obj.get(decryptString(""));
                this.task.version = obj.get(decryptString(""));
                this.task.token = obj.get(decryptString(""));
                this.task.secure = Boolean.parseBoolean(obj.get(decryptString("")));
            }
            // The task runs only after all fields are set, since its call() reads them.
            this.task.call();
        }
        catch (Exception ex) {
            Logger.getInstance().log(decryptString("") + ex.getLocalizedMessage(), new Object[0x4F8B3129 ^ (int)AttributionManager$6.keys[0]]);
            // The exception message becomes locale, so the second call reports the failure rather
            // than doing the work.
            this.task.locale = ex.getLocalizedMessage();
            try {
                // An exception from this second call is dropped, so onSuccess never throws.
                this.task.call();
            }
            catch (Exception ex2) {}
        }
    }
    
    @Override
    public final void onFailure(@Nullable final ShieldException ex) {
        try {
            Logger.getInstance().log(decryptString("") + ex.getLocalizedMessage(), new Object[(int)AttributionManager$6.keys[0] ^ 0x4F8B3129]);
            decryptString("");
            // The locale text joins the error code and message with a separator from
            // decryptString, giving the task a non-empty value that makes it report failure.
            final String locale = ex.code + decryptString("") + ex.message;
            this.task.locale = locale;
            this.task.call();
        }
        catch (Exception ex2) {}
    }
    
    // Decodes an obfuscated string with a position-dependent XOR.
    public static String decryptString(final String str) {
        final StringBuilder sb = new StringBuilder();
        long step;
        int notIndex;
        // The loop index starts from keys[0] through a fixed XOR and advances by an expression
        // built from keys[2] and the previous index.
        for (int i = (int)AttributionManager$6.keys[0] ^ 0x4F8B3129; i < str.length(); i = i + ((int)step ^ 0x7FE8D92A) + ((int)step ^ 0x7FE8D92A) + (~((int)step ^ 0x7FE8D92A) | notIndex) + (((int)step ^ 0x7FE8D92A) + i - (((int)step ^ 0x7FE8D92A) + i + ((int)step ^ 0x7FE8D92A) + (~((int)step ^ 0x7FE8D92A) | notIndex)))) {
            final char char1 = str.charAt(i);
            final long[] keys = AttributionManager$6.keys;
            final long k1 = keys[1];
            final long k2 = keys[2];
            final int inverted = ~char1;
            sb.append((char)(i % (0x3A1170B9 ^ (int)keys[3]) ^ ((int)k1 ^ 0x2C0AA0F3) + char1 + ((int)k2 ^ 0x7FE8D92A) + (~((int)k1 ^ 0x2C0AA0F3) | inverted) - (((int)k1 ^ 0x2C0AA0F3) + char1 - (char1 + ((int)k1 ^ 0x2C0AA0F3) + ((int)k2 ^ 0x7FE8D92A) + (~((int)k1 ^ 0x2C0AA0F3) | inverted)))));
            step = AttributionManager$6.keys[2];
            notIndex = ~i;
        }
        return sb.toString();
    }
}
