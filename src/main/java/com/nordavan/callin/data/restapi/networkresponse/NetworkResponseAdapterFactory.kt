/*
 * Makes every call outcome arrive as a successful Retrofit Response holding a NetworkResponse. The
 * factory inspects a service method's return type, picks out the success and error types, and
 * returns an adapter that wraps each call in NetworkResponseCall. That wrapper runs the real call
 * and maps the result: HTTP errors to ServerError, bodies to Success, IOExceptions to
 * NetworkError, and anything else to UnknownError. Cancellation, cloning and request details pass
 * straight through to the wrapped call.
 */
package com.nordavan.callin.data.restapi.networkresponse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit service methods return NetworkResponse<T, U>: the call never throws, every outcome
 * is one of NetworkResponse's cases.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // For a suspend method Retrofit asks for an adapter of Call<R>, R being the declared
        // return type. Returning null leaves any other type to the remaining factories.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        // getParameterUpperBound strips wildcards, so a type seen as NetworkResponse<? extends X,
        // ...> still yields X.
        val successType = getParameterUpperBound(0, responseType as ParameterizedType)
        // The error converter is looked up once per service method, searching the whole converter
        // list (null skips none). Here that finds the Moshi converter, the only one added, for U.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(
            null, getParameterUpperBound(1, responseType), annotations
        )
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            // Retrofit converts a successful body to T before the wrapper sees it.
            override fun responseType(): Type = successType

            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> =
                NetworkResponseCall(call, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // This wrapper, not the delegate, is handed to the callback as the call.
                callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse()))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // A failure also goes to onResponse, wrapped as NetworkError or UnknownError, so
                // the suspend caller gets a value rather than an exception.
                callback.onResponse(this@NetworkResponseCall, Response.success(t.toNetworkResponse()))
            }
        })
    }

    /**
     * The blocking path uses the same mapping. Any Throwable from the wrapped call is caught,
     * including a body that fails to convert.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> = Response.success(
        try {
            delegate.execute().toNetworkResponse()
        } catch (t: Throwable) {
            t.toNetworkResponse()
        }
    )

    /**
     * Order matters: an error response has no body(), so the status is checked first. Example: a
     * 404 whose error body parses gives ServerError(parsed, 404). A 404 whose body is empty or
     * unparsable gives ServerError(null, 404), because runCatching turns the parse failure into
     * null.
     */
    private fun Response<Any>.toNetworkResponse(): NetworkResponse<Any, Any> {
        val body = body()
        return when {
            !isSuccessful -> NetworkResponse.ServerError(
                errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() },
                code()
            )
            // A 2xx without a body, such as a 204, has a null body() and falls to UnknownError.
            body != null -> NetworkResponse.Success(body)
            else -> NetworkResponse.UnknownError(IllegalStateException("Empty response body"))
        }
    }

    /**
     * Socket timeouts and other IOExceptions become NetworkError. Any other Throwable, such as a
     * runtime error from a converter, becomes UnknownError.
     */
    private fun Throwable.toNetworkResponse(): NetworkResponse<Any, Any> =
        if (this is IOException) NetworkResponse.NetworkError(this) else NetworkResponse.UnknownError(this)

    /**
     * A Call runs only once, so cloning wraps a fresh clone of the delegate with the same
     * converter.
     */
    override fun clone(): Call<NetworkResponse<Any, Any>> =
        NetworkResponseCall(delegate.clone(), errorConverter)

    /**
     * State queries and cancel go to the delegate, which holds the real request.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
