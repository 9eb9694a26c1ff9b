/*
 * Prepares the manager's shared request object, reached through access$6100, then may dispatch it
 * with collected context. It sets the user agent, the module URL, the endpoint and a one-entry
 * params map holding appId. If the module name is not in tags and the activity still exists, it
 * asks the module for context. It then submits a job on the queue from access$6200 that adds the
 * label to that context and dispatches the request. The inherited fields must be set before
 * call().
 */
package com.calveria.android.attribution;

import android.app.Activity;

import com.calveria.android.common.ShieldModule;
import com.calveria.android.internal.CallableTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class AttributionManager$14 extends CallableTask
{
    private AttributionManager owner;
    private ShieldModule module;
    private WeakReference contextRef;
    private String label;
    private static long[] keys;
    
    static {
        AttributionManager$14.keys = new long[] { 20386225L, 498669548L, 2032007415L, 1066972343L, 1220843263L, 1391315337L };
    }
    
    AttributionManager$14(final AttributionManager owner, final ShieldModule module, final WeakReference contextRef, final String label) {
        super();
        this.owner = owner;
        this.module = module;
        this.contextRef = contextRef;
        this.label = label;
    }
    
    @Override
    public final Void call() throws Exception {
        return this.execute();
    }
    
    /**
     * Every exception at each level is caught and dropped, so this always returns null and the
     * caller never sees a failure.
     */
    private Void execute() {
        try {
            // The same request object from access$6100 is changed in place by each setter and
            // later dispatched, so its state is shared with the owner.
            AttributionManager.access$6100(this.owner).setUserAgent(this.userAgent);
            AttributionManager.access$6100(this.owner).setUrl(this.module.getUrl());
            AttributionManager.access$6100(this.owner).setEndpoint(this.endpoint);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            // The params map holds only appId, under a key produced by decryptString.
            hashMap.put(decryptString(""), this.appId);
            AttributionManager.access$6100(this.owner).setParams(hashMap);
            // Context is only collected for modules not in the excluded set and while the activity is alive
            if (!this.tags.contains(this.module.getModuleName())) {
                // The activity is held weakly; once it has been collected, get() returns null and
                // no context is gathered or dispatched.
                final Activity activity = (Activity)this.contextRef.get();
                if (activity != null) {
                    final ShieldModule module = this.module;
                    final WeakReference contextRef = this.contextRef;
                    final String label = this.label;
                    // Context arrives later through this callback, so the dispatch happens after
                    // execute() has already returned.
                    module.getContext(contextRef, contextParams -> {
                        try {
                            // The payload work is submitted to the owner's task queue rather than
                            // run inside the module callback.
                            AttributionManager.access$6200(this.owner).submit(() -> {
                                try {
                                    final HashMap payload = new HashMap<>();
                                    payload.put(decryptString(""), label);
                                    // putAll runs after the label entry, so a context entry with
                                    // the same key replaces the label.
                                    payload.putAll(contextParams);
                                    AttributionManager.access$6100(this.owner).setContext(payload);
                                    this.owner.getDispatcher().dispatch(AttributionManager.access$6100(this.owner));
                                }
                                catch (Exception ex) {}
                            });
                        }
                        catch (Exception ex) {}
                    });
                }
            }
        }
        catch (Exception ex) {}
        return null;
    }
    
    // Decodes an obfuscated string with a 16-bit LFSR keystream.
    public static String decryptString(final String str) {
        // The register is seeded from keys[0] through a fixed XOR.
        int state = (int)AttributionManager$14.keys[0] ^ 0x13721E2;
        final StringBuilder sb = new StringBuilder();
        long step;
        int notIndex;
        for (int i = (int)AttributionManager$14.keys[1] ^ 0x1DB917EC; i < str.length(); i = i + ((int)step ^ 0x48C496FE) + ((int)step ^ 0x48C496FE) + (~((int)step ^ 0x48C496FE) | notIndex) + (((int)step ^ 0x48C496FE) + i - (((int)step ^ 0x48C496FE) + i + ((int)step ^ 0x48C496FE) + (~((int)step ^ 0x48C496FE) | notIndex)))) {
            final long[] keys = AttributionManager$14.keys;
            // The feedback bit is the XOR of the register shifted by four amounts, three of them
            // taken from keys.
            final int feedback = state >> ((int)keys[1] ^ 0x1DB917EC) ^ state >> (0x791DF8F5 ^ (int)keys[2]) ^ state >> (0x3F98B4B4 ^ (int)keys[3]) ^ state >> 5;
            final long n3 = keys[4];
            // Shifts the register right and places the feedback bit at the top; the char cast
            // keeps the register to 16 bits.
            state = (char)(state >> ((int)n3 ^ 0x48C496FE) | (char)(feedback & ((int)n3 ^ 0x48C496FE)) << ((int)keys[5] ^ 0x52EDC986));
            final char char1 = str.charAt(i);
            final int sum = char1 + state;
            final long n4 = AttributionManager$14.keys[4];
            final int mask = ~char1 | ~state;
            // Each input character is mixed with the register through additions and a bitwise
            // mask, then cast to char before it is appended.
            sb.append((char)(((int)n4 ^ 0x48C496FE) + sum + mask - (sum - (((int)n4 ^ 0x48C496FE) + sum + mask))));
            step = AttributionManager$14.keys[4];
            notIndex = ~i;
        }
        return sb.toString();
    }
}
