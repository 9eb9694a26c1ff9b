/*
 * Hosts the React Native component "swiggyApp" and passes it a fixed bundle of service URLs and
 * version values as launch options. Creation installs a boot splash theme and lets the window show
 * over the lock screen and keep the screen on. Link data goes to the Branch module on start and on
 * each new intent. On resume, a "landingActivity" extra is stored in the application object and
 * rebroadcast inside the package. Configuration changes are rebroadcast as an
 * "onConfigurationChanged" intent.
 */
package `in`.swiggy.partnerapp

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash
import `in`.swiggy.partnerapp.util.AppPerfContext
import io.branch.rnbranch.RNBranchModule

class MainActivity : ReactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so the boot theme is set before any content is created.
        RNBootSplash.init(this, R.style.BootTheme)
        // Passing null discards any saved state, so a recreated activity starts fresh instead of
        // restoring views.
        super.onCreate(null)
        AppPerfContext.getInstance().setStartTime(System.currentTimeMillis())

        // API 27 and above offer activity methods for lock-screen display; older levels use window
        // flags. Those three flags are distinct single bits, so adding them equals a bitwise or.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        } else {
            // previous to O_MR1
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start with the current intent's URI, which onNewIntent keeps up to date.
        RNBranchModule.initSession(intent.data, this)
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String? {
        return "swiggyApp"
    }

    /**
     * Returns the instance of the [ReactActivityDelegate]. Here we use a util class [DefaultReactActivityDelegate] which allows you to easily enable Fabric and Concurrent React
     * (aka React 18) with two boolean flags.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        // The !! cannot throw, because getMainComponentName always returns a literal.
        return object : DefaultReactActivityDelegate(
            this, mainComponentName!!,
            DefaultNewArchitectureEntryPoint.getFabricEnabled(), DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled()
        ) {
            override fun getLaunchOptions(): Bundle {
                val appName: String = context.getString(R.string.app_name)
                val configName: String = "production".lowercase()
                // The version code comes from BuildConfig, while appVersionName below is a fixed
                // literal.
                val appVersionCode: String = BuildConfig.VERSION_CODE.toString()
                val bundle = Bundle()
                bundle.putString("apiUrl", "https://rms.restaurant-partner.example")
                bundle.putString("appName", appName)
                bundle.putString("VMSUrl", "https://partner.restaurant-partner.example")
                bundle.putString("HelpcenterUrl", "https://partner-helpcenter.restaurant-partner.example")
                bundle.putString("HelpcenterV1Url", "https://vhc-app.restaurant-partner.example")
                bundle.putString("VasUrl", "https://vas-portal.restaurant-partner.example")
                bundle.putString("graphQlUrl", "https://vhc-composer.restaurant-partner.example/query")
                bundle.putString("vhcRestUrl", "https://vhc-composer.restaurant-partner.example")
                bundle.putString("swiggyPortalUrl", "https://restaurant-partner.example")
                bundle.putString("configName", configName)
                bundle.putString("applicationId", "in.swiggy.partnerapp")
                bundle.putString("appVersionName", "6.5.2")
                bundle.putString("appVersionCode", appVersionCode)
                return bundle
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onStart and onResume read the new intent's data and
        // extras.
        setIntent(intent)
        RNBranchModule.onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        val mIntent = intent
        val extras = mIntent.extras
        if (extras != null && extras.containsKey("landingActivity")) {
            val mContext = MainApplication.getmContext() as MainApplication
            // Bundle.getString gives null for a non-string value, which toString turns into
            // "null".
            mContext.activityPathValue = extras.getString("landingActivity").toString()
            val localElBroadcast = Intent()
            localElBroadcast.action = "notify_notification_tapped"
            localElBroadcast.setPackage(packageName)
            // This copies every extra, including landingActivity, since the key is removed only
            // afterwards.
            localElBroadcast.putExtras(intent)
            MainApplication.getmContext()?.sendBroadcast(localElBroadcast)
            // Removing the key makes later resumes on the same intent skip the broadcast.
            intent.removeExtra("landingActivity")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration is Parcelable, so it travels whole as an extra.
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        this.sendBroadcast(intent)
    }

    companion object {
        private val TAG = MainActivity::class.java.simpleName
    }
}
