/*
 * Turns GraphQL failures into UIText messages for the use cases that extend it. Plain error
 * strings and lists of Apollo Error become dynamic text. An ApolloException is unwrapped first: a
 * composite one is reduced to a single network or HTTP failure. An HTTP failure's body is then
 * parsed for an "errors" array, and if none is found, an unauthorised status code picks its own
 * resource. Anything unrecognised falls back to the generic error string.
 */
package com.nordavan.callin.usecases

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.nordavan.callin.R
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.util.Constants.UNAUTHORISED_CODE
import com.nordavan.callin.util.readErrorsFromBody

abstract class BaseUseCase {

    val genericError = R.string.generic_error
    val networkError = R.string.network_error


    /**
     * A null message gives the generic resource, while any non-null string, even a blank one, is
     * shown as given.
     */
    fun getApiError(error: String?): UIText {
        return if (error != null) {
            UIText.DynamicString(error)
        } else {
            UIText.StringResource(genericError)
        }
    }


    /**
     * Only the first error's message is used, and a null list, an empty list or a first error
     * without a message all give the generic resource.
     */
    fun getApiError(error: List<Error>?): UIText {
        return if (error != null) {
            error.firstOrNull()?.message?.let { UIText.DynamicString(it) }
                ?: UIText.StringResource(genericError)
        } else {
            UIText.StringResource(genericError)
        }
    }

    fun getApolloError(exception: ApolloException): UIText {
        return if (exception is ApolloCompositeException) {
            // A network failure takes precedence over an HTTP failure
            var error: ApolloException? = null
            // Later items overwrite earlier ones of the same kind, so [Http, Network, Http] ends
            // as Network; if nothing matches, error stays null and maps to the generic text.
            exception.suppressedExceptions.forEach {
                if (it is ApolloNetworkException) {
                    error = it
                } else if (it is ApolloHttpException && error !is ApolloNetworkException) {
                    error = it
                }
            }
            getApolloSuppressedError(error)
        } else {
            getApolloSuppressedError(exception)
        }
    }

    private fun getApolloSuppressedError(exception: ApolloException?): UIText {
        return when (exception) {
            is ApolloNetworkException -> {
                UIText.StringResource(networkError)
            }
            is ApolloHttpException -> {
                // A null body leaves errors null, so the status code alone decides the message.
                val jsonReader = exception.body?.jsonReader()
                val errors = jsonReader?.let { getErrors(jsonReader) }
                return if (errors.isNullOrEmpty()) {
                    if (exception.statusCode == UNAUTHORISED_CODE)
                        UIText.StringResource(R.string.unauthorised)
                    else
                        UIText.StringResource(genericError)
                } else {
                    getApiError(errors)
                }
            }
            else -> {
                UIText.StringResource(genericError)
            }
        }
    }

    /**
     * Scans the top-level JSON object for an "errors" key, reads it with readErrorsFromBody and
     * skips every other key, with use closing the reader. Any exception while parsing, such as a
     * body that is not a JSON object, makes the result null so the caller uses status-code text.
     */
    private fun getErrors(jsonReader: JsonReader): List<Error>? {
        return try {
            jsonReader.use { reader ->
                var errors: List<Error>? = null
                reader.beginObject()
                while (jsonReader.hasNext()) {
                    when (reader.nextName()) {
                        "errors" -> errors = jsonReader.readErrorsFromBody()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                errors
            }
        } catch (t: Exception) {
            null
        }
    }

}
