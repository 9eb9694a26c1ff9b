/*
 * Registers a new DeviceInfoModule for each React context as the package's only native module, and
 * adds no view managers.
 */
package `in`.swiggy.partnerapp.deviceInfo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class DeviceInfoPackage : ReactPackage{
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return listOf(
            DeviceInfoModule(reactContext) as NativeModule
        ).toMutableList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf()
    }


}
