// Stand-in for the SDK's JNI bridge NativeUtils: its native library (the root and tamper detector)
// is not in the tree, so bw() reports it unloaded and each native check answers false.
package com.calveria.android.internal;

public final class NativeUtils {
    /** Whether the native library is loaded: never, here. */
    public static boolean bw() {
        return false;
    }

    public boolean isDetectedDevKeys() { return false; }
    public boolean isDetectedTestKeys() { return false; }
    public boolean isNotFoundReleaseKeys() { return false; }
    public boolean isFoundDangerousProps() { return false; }
    public boolean isPermissiveSelinux() { return false; }
    public boolean isSuExists() { return false; }
    public boolean isAccessedSuperuserApk() { return false; }
    public boolean isFoundSuBinary() { return false; }
    public boolean isFoundBusyboxBinary() { return false; }
    public boolean isFoundResetprop() { return false; }
    public boolean isFoundWrongPathPermission() { return false; }
    public boolean isFoundZygote() { return false; }
    public boolean isFoundXposed() { return false; }
}
