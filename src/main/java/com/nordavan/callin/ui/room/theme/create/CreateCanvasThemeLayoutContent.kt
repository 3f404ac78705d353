/*
 * Builds the scrollable form for creating or editing a canvas theme, covering name, background
 * image, color, font, overlay toggles and user-info toggles. Every form value lives in the view
 * model: the form reads each one as Compose state and writes edits back through the matching
 * setter. Only the color-picker dialog's visibility is kept locally. The bottom button sends a
 * create or update request, and the observed response is handed to the sheet through setResult and
 * then cleared on the view model, so each finished request is reported once.
 */
package com.nordavan.callin.ui.room.theme.create

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ColorPickerDialog
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideImagePicker
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.common.toggle.ToggleRowTransparent
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.models.CanvasThemeData
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.type.CreateCanvasThemeInput
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.type.UpdateCanvasThemeInput
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isValidColorHex

/**
 * Holds the collaborators and fixed flags for one form instance. isEditMode and
 * shouldSaveToLibrary decide which sections and which button appear. The function parameters are
 * callbacks into the hosting sheet, for the image picker, info sheets and font picker, so the form
 * opens no other screens itself. canvasThemeId is used only by the edit-mode Save button, and
 * roomId only by the create request.
 */
class CreateCanvasThemeLayoutContent(
    private val viewModel: CreateCanvasThemeViewModel,
    private val sheet: CreateCanvasThemeBottomSheet,
    private val launchImageGifPicker: () -> Unit,
    private val dirty: Int,
    private val shouldSaveToLibrary: Boolean,
    private val isEditMode: Boolean,
    private val showInfoSheet: (title: String, desc: String) -> Unit,
    private val darkTheme: Boolean,
    private val showSelectFontSheet: (currentFont: CanvasFont?) -> Unit,
    private val canvasThemeId: String?,
    private val context: Context,
    private val roomId: String?
) {

    /**
     * Extension on ColumnScope, so it must be called from inside a Column's content. It still
     * places its own inner Column, which does the scrolling.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.Content() {
        // nestedScroll comes before verticalScroll so that scroll deltas left over by this column
        // reach the View-based host through the interop connection. Because padding comes after
        // verticalScroll, the horizontal padding sits inside the scrolling content.
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Request state for create and update, starting at Resource.Empty until the view model
            // emits. Success and ErrorUIText are handled just below. Loading only drives the
            // spinner on the matching button.
            val createThemeResponse by viewModel.createCanvasThemeResponse.collectAsStateLifecycleAware(Resource.Empty)
            val updateThemeResponse by viewModel.updateCanvasThemeResponse.collectAsStateLifecycleAware(Resource.Empty)
            // These delegated reads subscribe this composition to each view model State, so any
            // setter call below recomposes the form with the new value. themeName and colorHex are
            // TextFieldValues, which is why their .text is checked later.
            val themeName by viewModel.themeName
            val colorHex by viewModel.colorHex
            val selectedColor by viewModel.selectedColor
            val imageUri by viewModel.imageUri
            val imageUpdated by viewModel.imageUpdated
            val imagePickError by viewModel.imagePickError
            val currentFont by viewModel.currentFont
            val showLiveChat by viewModel.showLiveChat
            val showDonationBanner by viewModel.showDonationBanner
            val showNames by viewModel.showName
            val showMuteIndicators by viewModel.showMuteIndicator
            val isSaved by viewModel.isSaved
            val canvasThemeValuesUpdated by viewModel.themeValuesUpdated
            // Plain remember, not rememberSaveable, so an open color dialog is closed again if the
            // composition is recreated, for example after a configuration change.
            val enableColorPicker = remember { mutableStateOf(false) }

            // Hand a finished create/update request to the sheet result, then reset the response
            if (createThemeResponse is Resource.Success) {
                // An explicit cast is needed because a delegated property cannot be smart cast
                // after the is-check.
                val result = (createThemeResponse as Resource.Success<CanvasThemeItem>).data

                // Copies the server item field by field into CanvasThemeData. The font enum
                // becomes its name string, and the ids and timestamps pass through unchanged.
                sheet.setResult(
                    CreateCanvasThemeActions.CREATE_THEME_SUCCESS, CanvasThemeData(
                        id = result.id,
                        color = result.color,
                        font = result.font.name,
                        name = result.name,
                        isSaved = result.isSaved,
                        shouldShowLiveChat = result.shouldShowLiveChat,
                        shouldShowDonationBanners = result.shouldShowDonationBanners,
                        shouldShowNames = result.shouldShowNames,
                        shouldShowMuteIndicators = result.shouldShowMuteIndicators,
                        backgroundImgUrl = result.backgroundImgUrl,
                        createdAt = result.createdAt,
                        updatedAt = result.updatedAt
                    )
                )
                // Clearing after setResult keeps the next recomposition from seeing the same
                // Success and reporting the theme to the sheet a second time.
                viewModel.clearCreateCanvasThemeResponse()
            } else if (createThemeResponse is Resource.ErrorUIText) {
                // A create failure is passed to the sheet as an ERROR result that carries only the
                // UI text. No theme data goes with it.
                sheet.setResult(
                    CreateCanvasThemeActions.ERROR,
                    errorUIText = (createThemeResponse as Resource.ErrorUIText).uiText
                )
                // Cleared for the same reason as the success branch, so one error produces one
                // ERROR result.
                viewModel.clearCreateCanvasThemeResponse()
            }

            // Mirrors the create handling, but reports UPDATE_THEME_SUCCESS, so the sheet can tell
            // an edited theme from a new one.
            if (updateThemeResponse is Resource.Success) {
                val result = (updateThemeResponse as Resource.Success<CanvasThemeItem>).data

                // Builds the same CanvasThemeData mapping as the create branch, from the updated
                // item.
                sheet.setResult(
                    CreateCanvasThemeActions.UPDATE_THEME_SUCCESS, CanvasThemeData(
                        id = result.id,
                        color = result.color,
                        font = result.font.name,
                        name = result.name,
                        isSaved = result.isSaved,
                        shouldShowLiveChat = result.shouldShowLiveChat,
                        shouldShowDonationBanners = result.shouldShowDonationBanners,
                        shouldShowNames = result.shouldShowNames,
                        shouldShowMuteIndicators = result.shouldShowMuteIndicators,
                        backgroundImgUrl = result.backgroundImgUrl,
                        createdAt = result.createdAt,
                        updatedAt = result.updatedAt
                    )
                )
                // Resets the update response so this success is not delivered again on the next
                // recomposition.
                viewModel.clearUpdateCanvasThemeResponse()
            } else if (updateThemeResponse is Resource.ErrorUIText) {
                // An update failure is reported with the same ERROR action as a create failure.
                sheet.setResult(
                    CreateCanvasThemeActions.ERROR,
                    errorUIText = (updateThemeResponse as Resource.ErrorUIText).uiText
                )
                // Cleared so the same update error is not reported again.
                viewModel.clearUpdateCanvasThemeResponse()
            }

            // ---------------------------------------------------------------//
            // NAME
            TextField(
                value = themeName,
                onValueChange = { viewModel.setThemeName(it) },
                modifier = Modifier.fillMaxWidth(),
                labelText = stringResource(R.string.theme_name),
                placeholderText = stringResource(R.string.theme_name_hint),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)

            )

            // ---------------------------------------------------------------//
            // BACKGROUND
            Row(
                modifier = Modifier
                    .padding(
                        top = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingSmall
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // Section heading. The info button beside it opens the explanation for the
                // background field.
                Text(
                    text = stringResource(id = R.string.background),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.smallBold
                )

                // Both strings are resolved here in composable scope because stringResource cannot
                // be called from inside the non-composable onClick lambda.
                val backgroundTitle = stringResource(R.string.background)
                val backgroundInfo = stringResource(R.string.background_info)
                // Delegates to the host's showInfoSheet with the background title and text
                // resolved above.
                IconButtonGeneric(
                    icon = R.drawable.ic_info,
                    buttonSize = 16.dp,
                    iconSize = 16.dp,
                    contentDescription = stringResource(R.string.info),
                    iconTint = CallinTheme.colors.ocean,
                    onClick = { showInfoSheet(backgroundTitle, backgroundInfo) }
                )
            }

            // Shows the current imageUri, or the add state when it is null. Tapping the picker
            // asks the host to launch its image/GIF picker. Removal does three things: it clears
            // the uri, sets imageUpdated so an edit request knows the image changed even though
            // the uri is now null, and clears imagePickError, which otherwise keeps both submit
            // buttons disabled.
            GlideImagePicker(
                imageModel = imageUri,
                onClick = { launchImageGifPicker() },
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingSmall)
                    .fillMaxWidth(),
                error = imagePickError,
                onImageRemove = {
                    viewModel.setImageUri(null)
                    viewModel.setImageUpdated(true)
                    viewModel.setImagePickError(null)
                },
                addContentDescription = stringResource(R.string.add_background),
                editContentDescription = stringResource(R.string.edit_background)
            )

            // ---------------------------------------------------------------//
            // COLOR
            Text(
                text = stringResource(R.string.color),
                modifier = Modifier
                    .padding(
                        top = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingSmall
                    ),
                color = TextFieldDefaultsInternal.textFieldColorsInternal().unfocusedLabelColor,
                style = CallinTheme.typography.smallBold
            )

            // Swatch and hex field share one row. Both edit the same color through the view model.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // Resolved outside the semantics block, which is not a composable scope.
                val colorPickerDescription = stringResource(id = R.string.color_picker)
                // clip comes before border and background so that both are drawn circular. A null
                // selectedColor draws as transparent, leaving only the ring. A tap opens the color
                // dialog at the bottom of the form.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .border(
                            BorderStroke(
                                width = (1.dp),
                                color =
                                if (darkTheme) {
                                    // Ring color for the dark theme.
                                    CallinTheme.colors.indigo
                                } else {
                                    // Ring color for the light theme.
                                    CallinTheme.colors.cloud
                                }
                            ),

                            shape = (CircleShape)
                        )
                        .background(selectedColor ?: Color.Transparent)
                        .clickable { enableColorPicker.value = true }
                        .semantics { contentDescription = colorPickerDescription })

                // Free-typed hex value. The submit buttons stay disabled until it is non-blank and
                // passes isValidColorHex.
                TextField(
                    value = colorHex,
                    onValueChange = { viewModel.setColorHex(it) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholderText = stringResource(R.string.color_hint),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                )
            }

            // ---------------------------------------------------------------//
            // FONT
            Text(
                text = stringResource(R.string.font),
                modifier = Modifier
                    .padding(
                        top = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingSmall
                    ),
                color = TextFieldDefaultsInternal.textFieldColorsInternal().unfocusedLabelColor,
                style = CallinTheme.typography.smallBold
            )

            // The menu is never expanded in place. A tap calls showSelectFontSheet instead, with
            // the font read from viewModel.currentFont.value at tap time (null when none is
            // selected yet).
            ExposedDropdownMenuBox(
                expanded = false,
                onExpandedChange = {
                    showSelectFontSheet(viewModel.currentFont.value)
                },
                content = {
                    Text(
                        text = currentFont?.name.orEmpty(),
                        modifier = Modifier
                            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                            .fillMaxWidth()
                    )
                }
            )

            // Divides the name, background, color and font fields from the overlay toggles.
            Separator(
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault,
                    bottom = CallinTheme.dimensions.paddingLarge
                ),
            )

            // ---------------------------------------------------------------//
            // OVERLAYS
            Text(
                text = stringResource(R.string.overlays),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold
            )

            // Every toggle in the overlay and user-info sections follows the same pattern: checked
            // comes from view model state and each change goes to its setter. The four values are
            // sent unchanged in the create or update input.
            ToggleRow(
                text = stringResource(R.string.create_theme_live_chats_label),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                checked = showLiveChat,
                onCheckedChanged = { viewModel.setShowLiveChat(it) },
                description = stringResource(R.string.create_theme_live_chats_desc)
            )

            // Its value is wrapped in Optional.present in both the create and the update input,
            // unlike the other three toggles on create.
            ToggleRow(
                text = stringResource(R.string.create_theme_donation_banners_label),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                checked = showDonationBanner,
                onCheckedChanged = { viewModel.setShowDonationBanner(it) },
                description = stringResource(R.string.create_theme_donation_banners_desc)
            )

            // Divides the overlay toggles from the user-info toggles.
            Separator(
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault,
                    bottom = CallinTheme.dimensions.paddingLarge
                )
            )

            // ---------------------------------------------------------------//
            // USER INFO
            Text(
                text = stringResource(R.string.user_information),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold
            )

            // Controls whether participant names are shown. Its value goes to shouldShowNames in
            // both requests.
            ToggleRow(
                text = stringResource(R.string.create_theme_names_label),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                checked = showNames,
                onCheckedChanged = { viewModel.setShowName(it) },
                description = stringResource(R.string.create_theme_names_desc)
            )

            // Controls whether mute indicators are shown. Its value goes to
            // shouldShowMuteIndicators in both requests.
            ToggleRow(
                text = stringResource(R.string.create_theme_mute_indicators_label),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                checked = showMuteIndicators,
                onCheckedChanged = { viewModel.setShowMuteIndicator(it) },
                description = stringResource(R.string.create_theme_mute_indicators_desc)
            )

            // ---------------------------------------------------------------//
            // SAVE TO LIBRARY
            if (!shouldSaveToLibrary && !isEditMode) {
                // Resolved here so that the info callback below can use them outside composable
                // scope.
                val savedThemesTitle = stringResource(R.string.saved_themes)
                val savedThemesInfo = stringResource(R.string.saved_themes_info)
                // Appears only in the plain create flow. In the library flow the create request
                // forces isSaved to true, and edit mode sends no isSaved field at all, so the
                // toggle would have no effect in either case.
                ToggleRowTransparent(
                    text = stringResource(R.string.save_to_library),
                    checked = isSaved,
                    onCheckedChanged = { viewModel.setIsSaved(it) },
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    showInfoSheet = { showInfoSheet(savedThemesTitle, savedThemesInfo) },
                )
            }

            // ---------------------------------------------------------------//
            // CREATE THEME
            if (isEditMode) {
                // Edit-mode Save is enabled only when canvasThemeValuesUpdated is true and the
                // name, color, font and image checks all pass. For example, a name of three spaces
                // makes themeName.text.isNotBlank() false, and "zz" fails isValidColorHex. If
                // canvasThemeId is null, the ?.let skips the request and the click does nothing.
                Button(
                    text = stringResource(R.string.save),
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp)
                        .fillMaxWidth(),
                    enabled = canvasThemeValuesUpdated && themeName.text.isNotBlank() &&
                            colorHex.text.isNotBlank() && colorHex.text.isValidColorHex() &&
                            currentFont != null && imagePickError == null,
                    onClick = {
                        canvasThemeId?.let {
                            // Passes the image separately from the input, together with
                            // imageUpdated, so the view model can tell whether the image changed.
                            // Every input field is sent as Optional.present. The name is trimmed
                            // and the color is sent as typed. currentFont cannot be null here
                            // because the enabled check requires it.
                            viewModel.updateCanvasTheme(
                                context, it, imageUri, imageUpdated,
                                UpdateCanvasThemeInput(
                                    name = Optional.present(themeName.text.trim()),
                                    color = Optional.present(colorHex.text),
                                    font = Optional.present(currentFont?.name),
                                    shouldShowNames = Optional.present(showNames),
                                    shouldShowMuteIndicators = Optional.present(showMuteIndicators),
                                    shouldShowLiveChat = Optional.present(showLiveChat),
                                    shouldShowDonationBanners = Optional.present(showDonationBanner)
                                )
                            )
                        }
                    },
                    loading = updateThemeResponse is Resource.Loading,
                    buttonSize = ButtonSize.MEDIUM,
                )
            } else {
                // Label is add_to_library in the library flow and create_theme otherwise. The
                // enabled rule is the edit rule without canvasThemeValuesUpdated, so a new theme
                // can be submitted once its fields are valid. roomId is sent only when non-null,
                // through presentIfNotNull.
                Button(
                    text = if (shouldSaveToLibrary) stringResource(R.string.add_to_library) else stringResource(
                        R.string.create_theme
                    ),
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge, bottom = 40.dp)
                        .fillMaxWidth(),
                    enabled = themeName.text.isNotBlank() &&
                            colorHex.text.isNotBlank() && colorHex.text.isValidColorHex() &&
                            currentFont != null && imagePickError == null,
                    onClick = {
                        viewModel.createCanvasTheme(
                            context, imageUri,
                            CreateCanvasThemeInput(
                                name = themeName.text.trim(),
                                color = colorHex.text,
                                font = currentFont?.name.orEmpty(),
                                // The library flow always saves the theme.
                                isSaved = shouldSaveToLibrary || isSaved,
                                shouldShowNames = showNames,
                                shouldShowMuteIndicators = showMuteIndicators,
                                shouldShowLiveChat = showLiveChat,
                                shouldShowDonationBanners = Optional.present(showDonationBanner),
                                roomId = Optional.presentIfNotNull(roomId)
                            )
                        )
                    },
                    loading = createThemeResponse is Resource.Loading,
                    buttonSize = ButtonSize.MEDIUM,
                )
            }

            // ---------------------------------------------------------------//
            // ---------------------------------------------------------------//
            // ---------------------------------------------------------------//
            // Color picker
            if (enableColorPicker.value) {
                // Opens with the current color, or onBackground when none is set. A picked color
                // is written through setColorHex, the same path as typing, so the hex field shows
                // the new value and the same validity check applies. The dialog closes after a
                // pick and on dismiss.
                ColorPickerDialog(
                    onDismissRequest = { enableColorPicker.value = false },
                    initialColor = selectedColor ?: CallinTheme.colors.onBackground,
                    onColorSelected = {
                        viewModel.setColorHex(TextFieldValue(it))
                        enableColorPicker.value = false
                    }
                )
            }
        }
    }
}
