package in.swiggy.partnerapp.api;

import android.os.Bundle;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends JSON to the debug loggers over the app's HTTP client.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface ApiCallback {
        void onSuccess(String responseString);

        void onFailure(String exception);
    }

    /**
     * Each bundle key becomes a property holding the value's string form; a null value stays null.
     */
    public JsonObject bundleToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.addProperty(key, value == null ? null : value.toString());
        }
        return json;
    }

    /**
     * PATCHes the JSON body to the url in the background. A status outside 2xx is a failure.
     */
    public void patchApiRequest(String url, String jsonBody, final ApiCallback callback) {
        Request request = new Request.Builder().url(url).patch(RequestBody.create(JSON, jsonBody)).build();
        OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(response.code() + " " + body);
                }
                response.close();
            }
        });
    }
}
