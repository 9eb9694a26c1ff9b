/*
 * Reads each response body and throws ServerException for error payloads. Because ServerException
 * is an IOException, the error surfaces from the Retrofit call. A top-level status other than 200
 * is checked first. Otherwise a JSON object under data with a status other than 200 fails. The
 * HTTP code is checked only when there is no data key. Bodies that are not a JSON object are
 * reported to analytics and passed through.
 */
package com.valdanix.foodsdk.base.network

import com.newrelic.agent.android.instrumentation.Instrumented
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

@Instrumented
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // Throw Error as exception
        if (response.body != null) {
            // Calling string() consumes the body, so each path below must install a new body built
            // from bodyString.
            var bodyString = response.body!!.string()
            val mediaType = response.body!!.contentType()

            try {
                // Anything that is not a JSON object, including an array or empty text, throws
                // JSONException here and goes to the analytics branch.
                val jsonObject = JSONObject(bodyString)

                val responseBody =
                    bodyString.toResponseBody(
                        mediaType
                    )

                response = response.newBuilder()
                    .body(responseBody)
                    .build()

                // For example, {"status":401,"message":"Expired"} throws ServerException(401,
                // "Expired") even when the HTTP code was 200.
                if (jsonObject.has("status")) {
                    if (jsonObject.getInt("status") != 200)
                        throw ServerException(
                            jsonObject.getInt("status"),
                            jsonObject.optString("message"),
                            jsonObject.toString()
                        )
                }

                if (jsonObject.has("data")) {
                    // Rethrown with the nested status if it was read, otherwise 500
                    var errorCode = 500
                    // Any exception here is rethrown with errorCode. For example, a data status of
                    // 404 gives 404. A data status that getInt cannot read fails before errorCode
                    // is set, so it gives 500.
                    try {
                        if (jsonObject.get("data") is JSONObject) {
                            val dataObject = jsonObject.getJSONObject("data")
                            if (dataObject.has("status")) {
                                if (dataObject.getInt("status") != 200) {
                                    errorCode = dataObject.getInt("status")
                                    throw ServerException(
                                        dataObject.getInt("status"),
                                        jsonObject.getString("message"),
                                        jsonObject.toString()
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        throw ServerException(
                            errorCode,
                            jsonObject.optString("message"),
                            jsonObject.toString()
                        )
                    }
                } else {
                    // A 201 reply with no data or status key is therefore thrown as an error.
                    if (response.code != 200) {
                        throw ServerException(
                            response.code,
                            jsonObject.optString("message"),
                            jsonObject.toString()
                        )
                    }
                }
            } catch (e: JSONException) {
                // Sends the request URL and raw text as a JSON_RESPONSE event, then rebuilds the
                // body from bodyString.
                val params = HashMap<String, Any?>()
                params["api"] = response.request.url
                params["response"] = bodyString

                BaseApplication.context.captureEvent(
                    Events.JSON_RESPONSE,
                    params
                )
                response = response.newBuilder()
                    .body(
                        bodyString.toResponseBody(
                            mediaType
                        )
                    )
                    .build()
            }
        }
        return response
    }
}
