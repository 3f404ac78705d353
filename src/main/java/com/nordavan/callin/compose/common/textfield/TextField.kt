/*
 * Builds two text inputs on top of BasicTextField, each drawn inside the Material outlined
 * decoration box. TextField stacks an optional label row, helper text, the input itself, and an
 * animated row that holds an error message and a character counter. Its enabled flag and error
 * text decide the colours, which pieces show, and the accessibility semantics on the input. The
 * label, helper and error texts hide their own semantics, and the input's content description and
 * error carry them instead, so a screen reader announces them once on the field. SearchTextField
 * is a fixed-style single-line search box with a leading icon and a clear button.
 */
package com.nordavan.callin.compose.common.textfield

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility

/**
 * TextField
 *
 * Combines an internal BasicTextField along with a label and optional supporting text,
 * managing all states of the view in one composable and providing accessibility semantics.
 *
 * example:
 ```
 TextField(
     value = value,
     onValueChange = { value = it },
     modifier = Modifier,
     errorText = if (showErrors && value.text.isBlank()) stringResource(R.string.validation_error) else null,
     labelText = stringResource(id = R.string.textfield_label),
     labelSupportText = stringResource(id = R.string.optional_support_text),
     helperText = stringResource(id = R.string.textfield_helper_text),
     labelTrailingIcon = R.drawable.ic_mute,
     placeholderText = stringResource(id = R.string.textfield_placeholder),
  )
 ```
 *
 * @param value value of the TextField.
 * @param onValueChange the callback that is triggered when the input service updates the text.
 * @param modifier modifiers for the column containing the field
 * @param errorText message to be displayed as supporting content with error semantics when enabled.
 * @param labelText primary label for the TextField
 * @param helperText informational text to be displayed as supporting content when enabled.
 * @param labelTrailingIcon a trailing icon to display at the right of the label.
 * @param trailingIcon icon to display as trailing icon within the input field portion of the TextField.
 * @param onFocusChange set the callback function to listen on focus changes.
 * @param textFieldColors text field colors.
 * @param shape sets the shape of the background of the text field.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = CallinTheme.typography.mini,
    labelText: String? = null,
    labelSupportText: String? = null,
    @DrawableRes labelTrailingIcon: Int? = null,
    labelTrailingIconUrls: List<String> = emptyList(),
    helperText: String? = null,
    errorText: String? = null,
    placeholderText: String? = null,
    @DrawableRes trailingIcon: Int? = null,
    showCounter: Boolean = false,
    minCharacters: Int = 0,
    maxCharacters: Int = Int.MAX_VALUE,
    onFocusChange: ((FocusState) -> Unit)? = null,
    textFieldColors: TextFieldColorsInternal = TextFieldDefaultsInternal.textFieldColorsInternal(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = CallinTheme.shapes.large,
) {
    // A disabled field never counts as in error, even when errorText is set. This single flag
    // drives the text, label, container and cursor colours, the trailing-icon choice and the error
    // row below.
    val isError = enabled && !errorText.isNullOrBlank()
    // Converts the internal colour set into Material TextFieldColors. The decoration box and
    // TextFieldContainer both need them, so the field's outline follows the same palette as its
    // own background.
    val colors = TextFieldDefaultsInternal.materialTextFieldColors(textFieldColors)
    // A colour set explicitly on textStyle wins. Only an Unspecified colour falls back to the
    // state-dependent colour, looked up for the enabled, error and interaction state.
    val textColor = textStyle.color.takeOrElse {
        textFieldColors.textColor(
            enabled = enabled,
            error = isError,
            interactionSource = interactionSource,
        ).value
    }
    // Merging keeps every other attribute of the caller's style and only pins the resolved colour.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Applies only to the label's trailing icons, which fade to half opacity when disabled. The
    // texts rely on their state colours instead.
    val alpha = if (enabled) 1f else 0.5f

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank label removes the whole label row, including the label icons and the
        // support text.
        if (!labelText.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = CallinTheme.dimensions.paddingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // FlowRow takes the leftover width beside the icons, so a long label and its
                // support text wrap onto further lines instead of pushing the icons out.
                FlowRow(
                    modifier = Modifier.weight(1f, fill = true),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Semantics are cleared here because the same label is read through the
                    // input's content description built at modifierSetup.
                    Text(
                        modifier = Modifier.clearAndSetSemantics { },
                        text = labelText,
                        color = textFieldColors.labelColor(
                            enabled = enabled,
                            error = isError,
                            interactionSource = interactionSource,
                        ).value,
                        style = CallinTheme.typography.smallBold,
                    )
                    // Any non-null value is appended in parentheses with a leading space; for
                    // example, label "Name" with support "optional" renders as "Name (optional)".
                    if (labelSupportText != null) {
                        Text(
                            modifier = Modifier
                                .clearAndSetSemantics { },
                            text = " ($labelSupportText)",
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.small,
                        )
                    }
                }
                if (labelTrailingIcon != null) {
                    IconWithResource(
                        icon = labelTrailingIcon,
                        modifier = Modifier
                            .size(12.dp)
                            .alpha(alpha)
                            .align(Alignment.CenterVertically),
                    )
                }
                // URL icons are drawn after the drawable icon, if any, each at 12dp with the same
                // disabled fade, spaced by the small padding.
                if (labelTrailingIconUrls.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelTrailingIconUrls.forEach {
                            GlideDefaultImage(
                                imageUrl = it,
                                modifier = Modifier
                                    .size(12.dp)
                                    .alpha(alpha),
                            )
                        }
                    }
                }
            }
        }

        // Helper text shows only while enabled, matching the content description below, which also
        // drops the helper when disabled.
        if (enabled && !helperText.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(bottom = CallinTheme.dimensions.paddingSmall)
                    .wrapContentWidth()
                    .clearAndSetSemantics { },
                text = helperText,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.mini,
            )
        }

        // Order matters: semantics and background are applied before defaultMinSize, so the
        // painted background and the described node cover the full input area given to
        // BasicTextField.
        val modifierSetup = Modifier
            .semantics(mergeDescendants = false) {
                // The description joins the label, support text and (only when enabled) the
                // helper, standing in for the Text nodes whose semantics were cleared above.
                contentDescription = Utility.assembleContentDescription(
                    labelText,
                    labelSupportText,
                    if (enabled) helperText else null,
                )
                // Raises error semantics under the same condition as isError, so accessibility
                // services report the error even though the visible error Text hides its own
                // semantics.
                if (enabled && errorText?.isNotBlank() == true) {
                    error(errorText)
                }
            }
            .fillMaxWidth()
            .background(
                color = textFieldColors.containerColor(
                    enabled = enabled,
                    error = isError,
                    interactionSource = interactionSource,
                ).value,
                shape = shape,
            )
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = 45.dp,
            )
            .onFocusChanged { focusState -> onFocusChange?.invoke(focusState) }
        // Uses the error cursor colour whenever isError is true.
        val cursorBrush = SolidColor(textFieldColors.cursorColor(isError).value)

        // The caller owns the text: edits arrive through onValueChange, and nothing shows until
        // the caller passes the new value back. The same interactionSource is handed to the field,
        // the decoration box, the container and the colour lookups, so focus and press state drive
        // all of them together.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifierSetup,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = @Composable { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    placeholder = if (placeholderText != null) {
                        { TextFieldPlaceholder(placeholderText = placeholderText) }
                    } else {
                        // A null placeholder leaves the slot out entirely rather than rendering an
                        // empty Text.
                        null
                    },
                    trailingIcon = if (isError) {
                        {}
                    } else if (trailingIcon != null) {
                        { TextFieldTrailingIcon(trailingIcon = trailingIcon) }
                    } else {
                        null
                    },
                    colors = colors,
                    container = {
                        TextFieldContainer(
                            enabled = enabled,
                            error = isError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape,
                        )
                    },
                )
            },
        )

        // True only for an enabled field with a non-blank error, the same condition as isError.
        val displayErrorText = isError && !errorText.isNullOrBlank()
        // The row under the field animates in when there is an error to show or the counter is on,
        // and animates out when neither applies.
        AnimatedVisibility(displayErrorText || showCounter) {
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingMini)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.Top,
            ) {
                // The weighted Box takes all width not used by the counter, which keeps the
                // counter pinned to the end even when there is no error text.
                Box(
                    modifier = Modifier.weight(1f, fill = true),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The visible error hides its semantics because the input already carries it
                    // through error(errorText).
                    if (isError && !errorText.isNullOrBlank()) {
                        Text(
                            modifier = Modifier.clearAndSetSemantics { },
                            text = errorText,
                            color = CallinTheme.colors.error,
                            style = CallinTheme.typography.mini,
                        )
                    }
                }
                if (showCounter) {
                    // Counts the raw text length in value, not the text after
                    // visualTransformation.
                    val count = value.text.length
                    // A count equal to maxCharacters still counts as within the limit; only a
                    // count above it switches to the exceeded description.
                    val isBelowLimit = count <= maxCharacters
                    val counterDescription = if (isBelowLimit) {
                        stringResource(
                            R.string.character_entered_count,
                            count,
                            maxCharacters,
                        )
                    } else {
                        stringResource(
                            R.string.character_limit_exceeded,
                            count,
                            maxCharacters,
                        )
                    }
                    // The spoken description replaces the visual "count/max" text with a full
                    // sentence built from the same two numbers.
                    Text(
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            contentDescription = counterDescription
                        },
                        text = with(AnnotatedString.Builder()) {
                            pushStyle(
                                SpanStyle(
                                    color = when {
                                        // Colour check order: with minCharacters 3 and
                                        // maxCharacters 10, a count of 0 is ocean, 2 is error, 5
                                        // is primary and 11 is error. If minCharacters exceeds
                                        // maxCharacters the range is empty, so every non-zero
                                        // count shows the error colour.
                                        count == 0 -> CallinTheme.colors.ocean
                                        count in minCharacters..maxCharacters -> CallinTheme.colors.primary
                                        else -> CallinTheme.colors.error
                                    },
                                ),
                            )
                            // Only the current count gets the state colour; the "/max" part pushed
                            // next is always ocean. For example, 11 characters with a maximum of
                            // 10 renders "11/10" with "11" in the error colour.
                            append("$count")
                            pop()
                            pushStyle(
                                SpanStyle(
                                    color = CallinTheme.colors.ocean,
                                ),
                            )
                            append("/$maxCharacters")
                            pop()
                            toAnnotatedString()
                        },
                        style = CallinTheme.typography.mini,
                    )
                }
            }
        }
    }
}

/**
 * A search box with a magnifier-style leading slot, a clear button and fixed colours. It has no
 * enabled, error or label states, and the caller owns both the text and clearing it.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholderText: String,
    onClearText: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.light,
) {
    // Read again here for the trailing icon colour; the containerColor default makes the same dark
    // or light choice.
    val isDarkMode = isSystemInDarkTheme()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept local and shared only by the decoration box and the container, so callers cannot
    // observe it.
    val interactionSource = remember { MutableInteractionSource() }
    val focusedTrailingIconColor = if (isDarkMode) CallinTheme.colors.light else CallinTheme.colors.ocean
    val focusedErrorTrailingIconColor = focusedTrailingIconColor
    val placeholderTextColor = CallinTheme.colors.ocean
    val focusedLeadingIconColor = CallinTheme.colors.onBackground
    val focusedTextColor = CallinTheme.colors.onBackground
    val focusedErrorTextColor = focusedTextColor
    val focusedContainerColor = containerColor
    val unfocusedContainerColor = containerColor

    // Every border colour is transparent, so only the container fill marks the field. The error
    // colours repeat the normal ones, which makes the error state look identical.
    val colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = focusedTextColor,
        errorTextColor = focusedErrorTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        errorContainerColor = containerColor,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        errorBorderColor = Color.Transparent,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = focusedLeadingIconColor,
        errorLeadingIconColor = focusedLeadingIconColor,
        focusedTrailingIconColor = focusedTrailingIconColor,
        unfocusedTrailingIconColor = focusedTrailingIconColor,
        errorTrailingIconColor = focusedErrorTrailingIconColor,
        focusedPlaceholderColor = placeholderTextColor,
        unfocusedPlaceholderColor = placeholderTextColor,
        errorPlaceholderColor = placeholderTextColor,
    )
    val mergedTextStyle = CallinTheme.typography.small.copy(color = CallinTheme.colors.onBackground)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // With no label, the placeholder text is the only source of the spoken
                // description.
                contentDescription = Utility.assembleContentDescription(placeholderText)
            }
            .fillMaxWidth()
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = 38.dp,
            ),
        textStyle = mergedTextStyle,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
            },
        ),
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        cursorBrush = SolidColor(CallinTheme.colors.primary),
        decorationBox = @Composable { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = { SearchTextFieldPlaceholder(placeholderText = placeholderText) },
                leadingIcon = { SearchTextFieldLeadingIcon() },
                trailingIcon = if (value.text.isNotEmpty()) {
                    {
                        SearchTextFieldTrailingIcon {
                            onClearText()
                        }
                    }
                } else {
                    null
                },
                colors = colors,
                contentPadding = PaddingValues(
                    horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingSmall,
                ),
                container = {
                    SearchTextFieldContainer(
                        interactionSource = interactionSource,
                        colors = colors,
                    )
                },
            )
        },
    )
}

// Placeholder, trailing icon and container slots of the fields above. Colours come from the
// decoration box, which sets LocalContentColor for each slot.
@Composable
private fun TextFieldPlaceholder(placeholderText: String) {
    // Uses the same mini typography as the default TextField style, so the placeholder matches the
    // entered text size unless the caller overrides textStyle.
    Text(text = placeholderText, style = CallinTheme.typography.mini)
}

@Composable
private fun TextFieldTrailingIcon(@DrawableRes trailingIcon: Int) {
    // Drawn at 16dp; the tint follows the trailing icon colour of the current state.
    IconWithResource(
        icon = trailingIcon,
        modifier = Modifier.size(16.dp),
        tint = LocalContentColor.current
    )
}

@Composable
private fun TextFieldContainer(
    enabled: Boolean,
    error: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape,
) {
    // Draws the outlined container with the shape passed to TextField, on top of the background
    // painted by the field's own modifier.
    OutlinedTextFieldDefaults.ContainerBox(
        enabled = enabled,
        isError = error,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
    )
}

@Composable
private fun SearchTextFieldPlaceholder(placeholderText: String) {
    // Uses the small typography to match the search field's text style.
    Text(text = placeholderText, style = CallinTheme.typography.small)
}

@Composable
private fun SearchTextFieldLeadingIcon() {
    ComposableSingletonsTextFieldKt.searchIcon()
}

@Composable
private fun SearchTextFieldTrailingIcon(onClick: () -> Unit) {
    // Clipping to a circle before clickable keeps the press ripple round. The content description
    // makes the clear action announceable, unlike TextField's trailing icon, which has none.
    IconWithResource(
        icon = R.drawable.ic_cancel,
        modifier = Modifier
            .size(16.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentDescription = stringResource(R.string.clear_text),
        tint = LocalContentColor.current
    )
}

@Composable
private fun SearchTextFieldContainer(
    interactionSource: InteractionSource,
    colors: TextFieldColors,
) {
    // Always enabled and never in error, since the search field has neither state. The shape is
    // fixed to the theme's large shape.
    OutlinedTextFieldDefaults.ContainerBox(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = colors,
        shape = CallinTheme.shapes.large,
    )
}
