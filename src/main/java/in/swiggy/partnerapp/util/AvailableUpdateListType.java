/*
 * Captures the generic type List<AvailableUpdate> for Gson's TypeToken lookups.
 */
package in.swiggy.partnerapp.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableUpdateListType extends TypeToken<List<AvailableUpdate>> {
}
