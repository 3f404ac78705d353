/*
 * Text-change callback that stores each new string in the shared state, so composables reading it
 * recompose.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(private val searchText: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        searchText.value = p1
    }
}
