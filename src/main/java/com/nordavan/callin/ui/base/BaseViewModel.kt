/*
 * Holds error and success messages as Compose state for a screen to show. Each message has a
 * setter and a clear that sets it to null, and AppPreferences is field-injected.
 */
package com.nordavan.callin.ui.base

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.hide
import javax.inject.Inject

/**
 * Base view model that handles showing errors and success messages
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * A lateinit field, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: AppPreferences

    private val _errorUIText = mutableStateOf<UIText?>(null)
    val errorUIText = _errorUIText.hide()

    private val _successUIText = mutableStateOf<UIText?>(null)
    val successUIText = _successUIText.hide()

    /**
     * Null hides the message, which is exactly what clearErrorUiText passes.
     */
    fun setErrorUIText(uiText: UIText?) {
        _errorUIText.value = uiText
    }

    fun clearErrorUiText() {
        setErrorUIText(null)
    }

    fun setSuccessUIText(uiText: UIText?) {
        _successUIText.value = uiText
    }

    fun clearSuccessUIText() {
        setSuccessUIText(null)
    }

    /**
     * A separate success channel for styled text, independent of successUIText, so both can hold
     * values at once.
     */
    private val _successAnnotatedString = mutableStateOf<AnnotatedString?>(null)
    val successAnnotatedString = _successAnnotatedString.hide()

    fun setSuccessAnnotatedString(uiText: AnnotatedString?) {
        _successAnnotatedString.value = uiText
    }

    fun clearSuccessAnnotatedString() {
        setSuccessAnnotatedString(null)
    }
}
