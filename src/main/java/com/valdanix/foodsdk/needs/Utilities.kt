package com.valdanix.foodsdk.needs

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences (one private file) and its one progress dialog.
 */
object Utilities {

    private var progressDialog: ProgressDialog? = null

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("foodsdk_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPreference(context: Context?, key: String): String? =
        context?.let { prefs(it).getString(key, null) }

    @JvmStatic
    fun savePrefrence(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(context: Context, key: String, default: Int = 0): Int = prefs(context).getInt(key, default)

    @JvmStatic
    fun saveInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getBool(context: Context?, key: String, default: Boolean): Boolean =
        context?.let { prefs(it).getBoolean(key, default) } ?: default

    @Suppress("DEPRECATION")
    @JvmStatic
    fun showProgressDialog(context: Context) {
        hideProgressDialog()
        progressDialog = ProgressDialog(context).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun hideProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }
}
