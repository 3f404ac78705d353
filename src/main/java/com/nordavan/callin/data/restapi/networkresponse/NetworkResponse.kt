/*
 * Callers branch on the four cases with a when. T is the success body type and U the error body
 * type. Both are covariant, so a Success or an error case fits any NetworkResponse<T, U>.
 */
package com.nordavan.callin.data.restapi.networkresponse

import java.io.IOException

/**
 * The result of a REST call: the parsed body on success, the parsed error body of an HTTP error,
 * the IOException of a network failure, or any other failure. Retrofit returns it through
 * NetworkResponseAdapterFactory.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /**
     * The error body is null when it is missing or does not parse as U.
     */
    data class ServerError<U : Any>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    /**
     * IOExceptions, timeouts among them, land here.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * Also carries a 2xx response with no body, as mapped in NetworkResponseCall.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
