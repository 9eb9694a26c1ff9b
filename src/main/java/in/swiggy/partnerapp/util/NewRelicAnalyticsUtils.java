package in.swiggy.partnerapp.util;

public class NewRelicAnalyticsUtils {
}
