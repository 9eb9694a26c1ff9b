/*
 * Gives a root verdict from public flags that start false, plus two lists of hits. check fills
 * them by blocking the calling thread until RootCheckTask has run. hasRootAccess reads them
 * afterwards, so it should be called after check.
 */
package com.calveria.android.detection

import com.calveria.android.internal.NativeUtils
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The root and tamper verdict of this device. [check] runs [RootCheckTask]: the native detector's
 * checks where its library is loaded, then files and system properties that rooting leaves.
 */
class SecurityChecker(val detector: NativeUtils = NativeUtils()) {
    var detectedDevKeys = false
    var detectedTestKeys = false
    var notFoundReleaseKeys = false
    var foundDangerousProps = false
    var permissiveSelinux = false
    var suExists = false
    var accessedSuperuserApk = false
    var foundSuBinary = false
    var foundBusyboxBinary = false
    var foundResetprop = false
    var foundWrongPathPermission = false
    var foundZygote = false
    var foundXposed = false
    var suspiciousFiles: List<String> = emptyList()
    var suspiciousProps: List<String> = emptyList()

    /**
     * runBlocking holds the calling thread until the task ends, and apply returns this checker so
     * results can be read in a chain.
     */
    fun check(): SecurityChecker = apply { runBlocking { RootCheckTask(this@SecurityChecker)(this) } }

    /**
     * A path counts when File.exists sees it; a path the app may not stat reads as absent.
     */
    fun findSuspiciousFiles(): List<String> = ROOT_FILES.filter { File(it).exists() }

    /**
     * Each prop whose live value equals the listed one is reported as "key=value", e.g.
     * "ro.secure=0".
     */
    fun findSuspiciousProps(): List<String> = DANGEROUS_PROPS.filter { (key, value) -> property(key) == value }
        .map { (key, value) -> "$key=$value" }

    /**
     * foundXposed is left out, so an Xposed hit alone doesn't make this true.
     */
    fun hasRootAccess(): Boolean = detectedDevKeys || detectedTestKeys || notFoundReleaseKeys || foundDangerousProps ||
        permissiveSelinux || suExists || accessedSuperuserApk || foundSuBinary || foundBusyboxBinary || foundResetprop ||
        foundWrongPathPermission || foundZygote || suspiciousFiles.isNotEmpty() || suspiciousProps.isNotEmpty()

    fun scanForXposed(): Boolean = try {
        // Looks the class up by name through the app's class loader, so only a framework visible
        // to this process is found.
        Class.forName("de.robv.android.xposed.XposedBridge")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    private fun property(key: String): String = try {
        // Reads the prop through reflection on the hidden SystemProperties.get; any failure yields
        // "", so that prop never counts as found.
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    } catch (e: Exception) {
        ""
    }

    private companion object {
        val ROOT_FILES = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su", "/system/app/Superuser.apk",
            "/system/xbin/busybox", "/sbin/magisk"
        )
        val DANGEROUS_PROPS = mapOf("ro.debuggable" to "1", "ro.secure" to "0")
    }
}
