package in.swiggy.partnerapp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "in.swiggy.partnerapp";
  public static final int VERSION_CODE = 281;
  public static final String VERSION_NAME = "6.5.2";
  public static final String API_URL = "https://rms.vendor.example";
  public static final String ENV_NAME = "production";
  public static final String GRAPH_QL_URL = "https://vhc-composer.vendor.example/query";
  public static final String HELPCENTER_URL = "https://partner-helpcenter.vendor.example";
  public static final String HELPCENTER_V1_URL = "https://vhc-app.vendor.example";
  public static final boolean IS_PLAYSTORE_BUILD = ${playstore.build};
  public static final String VAS_URL = "https://vas-portal.vendor.example";
  public static final String VHC_REST_URL = "https://vhc-composer.vendor.example";
  public static final String VMS_URL = "https://partner.vendor.example";
  public static final String SWIGGY_PORTAL_URL = "https://vendor.example";
}
