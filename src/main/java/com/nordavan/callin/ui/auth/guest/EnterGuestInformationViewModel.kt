/*
 * Holds the guest's chosen image Uri and display-name text as Compose state. Callers read the
 * values through read-only State views and change them only through the two setters. The image
 * starts null and the name starts as an empty TextFieldValue.
 */
package com.nordavan.callin.ui.auth.guest

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.hide
import javax.inject.Inject

class EnterGuestInformationViewModel @Inject constructor() : BaseViewModel() {

    private val _imageUri: MutableState<Uri?> = mutableStateOf<Uri?>(null)
    val imageUri: State<Uri?> = _imageUri.hide()

    private val _displayName: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    val displayName: State<TextFieldValue> = _displayName.hide()

    fun setImageUri(uri: Uri?) {
        _imageUri.value = uri
    }

    /**
     * Storing the whole TextFieldValue keeps the cursor and selection along with the text.
     */
    fun setDisplayName(value: TextFieldValue) {
        _displayName.value = value
    }
}
