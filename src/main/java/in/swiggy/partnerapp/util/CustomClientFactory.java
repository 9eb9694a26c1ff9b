/*
 * Builds the OkHttp client that React Native's networking module uses, with fixed timeouts,
 * certificate pinning and a React cookie jar. The stored context is read at build time to decide
 * whether CustomDns resolves hosts. Request logging and Stetho inspection are added only when
 * Utils.debugNetwork() returns true.
 */
package in.swiggy.partnerapp.util;

import android.content.Context;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CustomClientFactory implements OkHttpClientFactory {

    private Context context;


    /**
     * In OkHttp, a "*." pattern matches exactly one subdomain label, so the bare domain and deeper
     * subdomains are not pinned.
     */
    private static String hostname = "*.partnerapp.example";

    public CustomClientFactory(Context ctx){
        context = ctx;
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        // The pinner is built and attached to the client
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(hostname, "sha256/fzJTCdDbhHg7Ss3jsGVcD8t1Coh2rleiXakuTe1SqXw=")
                .add(hostname, "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .build();

        // Reads get 60 seconds, twice the 30 seconds for connecting and writing.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .cookieJar(new ReactCookieJarContainer());

        // A null context skips the flag check and keeps the default system DNS.
        if (context != null && SharedUtils.getCustomDomainEnabled(context)) {
            builder.dns(new CustomDns());
        }

        // BODY level logs full request and response bodies, and as a network interceptor Stetho
        // sees each request as actually sent on the wire.
        if ( Utils.debugNetwork() ) {
            // Add logging interceptor
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        return builder.build();
    }

}
