/*
 * Builds two Retrofit services that share one Moshi instance and the NetworkResponse call adapter
 * but each get their own OkHttp client. Each service is created on first access and then reused.
 * Only the upload client carries an interceptor. It reads authToken on every request, so a token
 * set after the service was built still applies to later calls.
 */
package com.nordavan.callin.data.restapi.api

import com.nordavan.callin.data.network.apiAddress
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the REST services: uploads to the studio API and photos from Unsplash.
 */
object RetroFitClient {

    private const val UPLOAD_BASE_URL = "https://api.studio.example/core/"
    private const val UNSPLASH_BASE_URL = "https://api.unsplash.com/"

    /**
     * Sent as the Authorization header of upload requests that carry none of their own.
     */
    var authToken: String? = null

    /**
     * A single Moshi instance serves both services. KotlinJsonAdapterFactory lets it map Kotlin
     * classes by reflection, honouring their nullability and default values.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Every service method may return NetworkResponse thanks to the adapter factory. The base URL
     * passes through apiAddress before Retrofit sees it.
     */
    private fun retrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiAddress(baseUrl))
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    val rumbleUploadService: RumbleUploadService by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // The var is read once, so the null check and the header see the same value even
                // if another thread changes authToken. A header already set on the request is
                // kept.
                val token = authToken
                chain.proceed(
                    if (token == null || request.header("Authorization") != null) request
                    else request.newBuilder().header("Authorization", token).build()
                )
            }
            // A video of up to 250 MB goes up in one request.
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()
        retrofit(UPLOAD_BASE_URL, okHttpClient).create(RumbleUploadService::class.java)
    }

    val unsplashService: UnsplashService by lazy {
        // A plain client with OkHttp's default timeouts and no interceptor, so this code adds no
        // Authorization header to these requests.
        retrofit(UNSPLASH_BASE_URL, OkHttpClient()).create(UnsplashService::class.java)
    }
}
