/*
 * Carries the result of a storage read back to its caller: either the entries read or an error
 * message.
 */
package in.swiggy.partnerapp.asyncStorage;

import com.reactnativecommunity.asyncstorage.next.Entry;

import java.util.List;

public interface AsyncStorageCallback {
    void onDataReceived(List<Entry> dataList);
    void onError(String error);
}
