/*
 * Gson data holder for app configuration: service URLs, app name, id and version strings, and a
 * config name. Each public String is bound by @SerializedName to a JSON key spelled the same, so
 * renaming a Java field does not change the JSON key it reads or writes. Missing keys stay null.
 */
package in.swiggy.partnerapp.asyncStorage.tables;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

    @SerializedName("HelpcenterV1Url")
    public String HelpcenterV1Url;

    @SerializedName("VasUrl")
    public String VasUrl;

    @SerializedName("swiggyPortalUrl")
    public String swiggyPortalUrl;

    @SerializedName("apiUrl")
    public String apiUrl;

    @SerializedName("HelpcenterUrl")
    public String HelpcenterUrl;

    @SerializedName("appVersionName")
    public String appVersionName;

    @SerializedName("VMSUrl")
    public String VMSUrl;

    @SerializedName("appName")
    public String appName;

    @SerializedName("applicationId")
    public String applicationId;

    @SerializedName("graphQlUrl")
    public String graphQlUrl;

    @SerializedName("appVersionCode")
    public String appVersionCode;

    @SerializedName("vhcRestUrl")
    public String vhcRestUrl;

    @SerializedName("configName")
    public String configName;

}
