/*
 * Lets code pass text around without a Context; a resource is looked up only when asString gets
 * one.
 */
package com.nordavan.callin.data.util

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Text for the UI: either a string known at run time or a string resource read with a Context.
 * Parcelable, as screens hand it back to each other in fragment result bundles.
 */
sealed class UIText : Parcelable {
    /**
     * asString returns this value whatever Context it gets, even null.
     */
    @Parcelize
    data class DynamicString(val value: String) : UIText()

    /**
     * id is an Android string resource id, parcelled as a plain Int.
     */
    @Parcelize
    data class StringResource(val id: Int) : UIText()

    /**
     * Without a Context a string resource reads as an empty string.
     */
    fun asString(context: Context?): String = when (this) {
        is DynamicString -> value
        is StringResource -> context?.getString(id) ?: ""
    }
}
