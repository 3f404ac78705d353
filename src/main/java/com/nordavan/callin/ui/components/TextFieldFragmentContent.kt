/*
 * Shows one text field with switches for its label, helper and error texts.
 * TextFieldFragmentContent is an object implementing the composable function type. Each
 * composition reads four remembered values, the typed text and three nullable strings, and passes
 * them to TextField. The setters at the end only assign a value to the state they are given, so
 * the object itself holds no state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Text input screen content: options for the label, helper and error texts above one text field.
 * The state setters below are the ones the option callbacks (SetErrorTextLambda and the like) call.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object TextFieldFragmentContent : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // TextFieldValue carries the cursor and selection along with the text, and it starts
            // empty.
            val text = remember { mutableStateOf(TextFieldValue()) }
            // Only the label starts non-null, so Label, No helper and No error are the options
            // selected at first.
            val labelText = remember { mutableStateOf<String?>("Label") }
            val helperText = remember { mutableStateOf<String?>(null) }
            val errorText = remember { mutableStateOf<String?>(null) }

            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                // Each pair tests one string for null, so exactly one option of the pair is
                // selected at a time.
                RadioButtonWithLabel(labelText.value != null, SetLabelText(labelText), "Label")
                RadioButtonWithLabel(labelText.value == null, ClearLabelTextLambda(labelText), "No label")
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                RadioButtonWithLabel(helperText.value != null, SetHelperTextLambda(helperText), "Helper")
                RadioButtonWithLabel(helperText.value == null, ClearHelperTextLambda(helperText), "No helper")
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                RadioButtonWithLabel(errorText.value != null, SetErrorTextLambda(errorText), "Error")
                RadioButtonWithLabel(errorText.value == null, ClearErrorTextLambda(errorText), "No error")
            }

            Separator(modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault))

            // The text and all three option strings are read here, so changing any of them
            // recomposes the field.
            TextField(
                value = text.value,
                onValueChange = TextChangeLambda(text),
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                labelText = labelText.value,
                helperText = helperText.value,
                errorText = errorText.value,
                placeholderText = "Placeholder"
            )
        }
    }

    /**
     * Each setter replaces the whole value of the state it is given, which recomposes whatever
     * reads that state.
     */
    fun setText(text: MutableState<TextFieldValue>, value: TextFieldValue) {
        text.value = value
    }

    /**
     * Passing null here moves the label pair to No label.
     */
    fun setLabelText(labelText: MutableState<String?>, value: String?) {
        labelText.value = value
    }

    fun setHelperText(helperText: MutableState<String?>, value: String?) {
        helperText.value = value
    }

    /**
     * Passing null selects No error, and any string selects Error.
     */
    fun setErrorText(errorText: MutableState<String?>, value: String?) {
        errorText.value = value
    }
}
