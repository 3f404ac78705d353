/*
 * Represents a load's state for the UI: data, paging in progress or failed with earlier data kept,
 * empty, error text, or loading. The helpers turn these states into flags or extract the data,
 * loading payload or message, giving null where a state has none.
 */
package com.nordavan.callin.data.network

import android.content.Context
import com.nordavan.callin.data.util.UIText

sealed class Resource<out T> {
    data class Success<out T : Any> constructor(
        val data: T,
        val secondaryData: Any? = null
    ) : Resource<T>()

    data class LoadingNextPage<out T : Any>(val data: T) : Resource<T>()

    data class ErrorLoadingNextPage<out T : Any>(val data: T) : Resource<T>()

    object Empty : Resource<Nothing>()

    data class ErrorUIText(val uiText: UIText, val data: Any? = null) : Resource<Nothing>()

    data class Loading(val data: Any? = null) : Resource<Nothing>()

    fun isLoading() = this is Loading || this is LoadingNextPage

    /**
     * An error state also counts as not loaded.
     */
    fun isDataNotLoaded() = this is Empty || this is ErrorUIText

    /**
     * Loading's untyped payload is not returned here; toLoadingData gives it instead.
     */
    fun toData(): T? {
        return when (this) {
            is Success -> data
            is LoadingNextPage -> data
            is ErrorLoadingNextPage -> data
            else -> null
        }
    }

    fun toLoadingData(): Any? {
        return when (this) {
            is Loading -> data
            else -> null
        }
    }

    fun toError(context: Context? = null): String? {
        return when (this) {
            is ErrorUIText -> uiText.asString(context)
            else -> null
        }
    }
}
