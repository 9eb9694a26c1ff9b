/*
 * Keeps one shared, lazily created instance that holds a raw HashMap and a page index for push
 * notification data. Callers write values with the setters and read them back later through
 * getIntance().
 */
package in.swiggy.partnerapp.util;

import java.util.HashMap;

public class PushNotificationMetaContext {
    private static PushNotificationMetaContext mPushNotificationMetaContext = null;
    private HashMap mHashMap;
    /**
     * Stays -1 until setPageIndex is called.
     */
    private int mPageIndex = -1;

    public static PushNotificationMetaContext getIntance() {
        if (mPushNotificationMetaContext == null) {
            mPushNotificationMetaContext = new PushNotificationMetaContext();
        }
        return mPushNotificationMetaContext;
    }

    /**
     * Stores the given reference and replaces any earlier map; getHashMap returns null until this
     * runs.
     */
    public void setHashMap(HashMap hashmap) {
        this.mHashMap = hashmap;
    }

    public HashMap getHashMap() {
        return this.mHashMap;
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public int getPageIndex() {
        return mPageIndex;
    }
}
