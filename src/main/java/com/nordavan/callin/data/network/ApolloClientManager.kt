/*
 * Keeps two GraphQL clients aimed at one endpoint that a system property can redirect: one for
 * ordinary requests and one for subscriptions over a graphql-ws websocket. The initializer builds
 * bare clients, and init() then swaps in a request client whose OkHttp stack adds the auth header
 * and which keeps an in-memory normalized cache. Assigning a new non-null authToken rebuilds the
 * websocket client with that token in its connection payload. HTTP requests pick up the token
 * through the interceptor on each call.
 */
package com.nordavan.callin.data.network

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.nordavan.callin.data.BuildConfig
import kotlinx.coroutines.delay
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * The system property "callin.api.url" (e.g. http://127.0.0.1:8080), read when the clients are
 * first built, points every API address (GraphQL and REST) at that server; unset, each keeps its own.
 */
fun apiAddress(url: String): String = System.getProperty("callin.api.url")
    ?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

object ApolloClientManager {

    private val BASE_URL = apiAddress("https://api.studio.example/core/graphql")

    val endPointUrl: String
        get() = BASE_URL

    var apolloClient: ApolloClient
        private set

    var apolloWebSocketClient: ApolloClient
        private set

    /**
     * Acts only on a real change. Null just clears the field, so HTTP requests go out without the
     * header, while the websocket client keeps the token it was built with.
     */
    var authToken: String? = null
        set(value) {
            if (value != field) {
                field = value
                value?.let {
                    initHttpClient().apply {
                        initApolloWebSocketClient(okHttpClient = this, token = it)
                    }
                }
            }
        }

    /**
     * Caps the cache of the client built by init() at 5 MiB.
     */
    private val cacheFactory = MemoryCacheFactory(maxSizeBytes = 5 * 1024 * 1024)

    /**
     * Builds bare clients with no auth or cache, so both properties hold a value before init()
     * runs or a token arrives.
     */
    init {
        apolloClient = ApolloClient.Builder()
            .serverUrl(BASE_URL)
            .build()
        apolloWebSocketClient = ApolloClient.Builder()
            .serverUrl(BASE_URL)
            .webSocketServerUrl(BASE_URL)
            .wsProtocol(GraphQLWsProtocol.Factory())
            .build()
    }

    private fun initHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        addInterceptor(AuthorizationInterceptor())
        if (BuildConfig.DEBUG_MODE) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            // Debug builds log full bodies, with the token header masked.
            logging.redactHeader("Authorization")
            addInterceptor(logging)
        }
    }
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .build()

    fun init() {
        initHttpClient().also { okHttpClient ->
            initApolloClient(okHttpClient = okHttpClient)
        }
    }

    private fun initApolloClient(okHttpClient: OkHttpClient) {
        apolloClient =
            ApolloClient.Builder()
                .serverUrl(BASE_URL)
                .httpExposeErrorBody(true)
                .okHttpClient(okHttpClient = okHttpClient)
                .normalizedCache(cacheFactory)
                .build()
    }

    private fun initApolloWebSocketClient(okHttpClient: OkHttpClient, token: String) {
        apolloWebSocketClient = ApolloClient.Builder()
            .serverUrl(BASE_URL)
            .webSocketServerUrl(BASE_URL)
            .wsProtocol(
                GraphQLWsProtocol.Factory(
                    connectionPayload = {
                        mapOf("Authorization" to token)
                    }
                )
            )
            .webSocketReopenWhen { throwable, attempt ->
                val delayMillis = min(attempt * 1_000, 10_000L)
                // The delay grows one second per attempt, capped at ten: attempt 3 waits 3000 ms
                // and attempt 12 waits 10000 ms. Returning true keeps reconnecting without limit.
                Log.d(
                    "ApolloClientManager",
                    "Failed websocket connection: ${throwable.message} ${throwable.cause?.message}" +
                            ". Retrying in $delayMillis ms"
                )
                delay(delayMillis)
                true
            }
            .okHttpClient(okHttpClient = okHttpClient)
            .build()
    }

    private class AuthorizationInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            // Reading the token on each request lets a change reach the existing client without a
            // rebuild. With no token, the request goes out unchanged.
            authToken?.let { requestBuilder.addHeader("Authorization", it) }
            return chain.proceed(requestBuilder.build())
        }
    }
}
