/*
 * Builds one Retrofit proxy for a given API interface and base URL when constructed, and returns
 * it from getClient. Its OkHttp client logs full bodies, then runs RequestInterceptor and
 * ResponseInterceptor, with one-minute read, write and connect timeouts, and parses replies with
 * Gson.
 */
package com.valdanix.foodsdk.base.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class BaseApiClient<Api>(private val BASE_URL: String, api: Class<Api>) {

    private val builder: Api

    init {

        val builder = Retrofit.Builder()
            .baseUrl(BASE_URL)

        val httpClient = OkHttpClient.Builder()

        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        // The logging interceptor is added first, so it logs each request before
        // RequestInterceptor adds its headers.
        httpClient.addInterceptor(logging)

        httpClient.let {
            it.addInterceptor(RequestInterceptor())
            it.addInterceptor(ResponseInterceptor())
        }

        httpClient.readTimeout(1, TimeUnit.MINUTES) // read timeout
        httpClient.writeTimeout(1, TimeUnit.MINUTES) // write timeout
        httpClient.connectTimeout(1, TimeUnit.MINUTES)

        builder.client(httpClient.build())
        builder.addConverterFactory(GsonConverterFactory.create())

        val retrofit = builder.build()
        // The proxy is created once per instance, so every getClient call returns the same object.
        this.builder = retrofit.create(api)

    }

    fun getClient() = builder
}
