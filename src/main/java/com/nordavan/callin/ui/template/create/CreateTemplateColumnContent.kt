/*
 * Builds the scrollable form for creating or editing a template, reading every field from state
 * objects exposed by the view model so the form recomposes whenever one of them changes. In create
 * mode it adds a thumbnail picker, a placeholder video picker and a channel dropdown above the
 * title and description fields. In edit mode it shows only the text fields and a save button. User
 * events go to the view model through action and handler objects built here with the view model
 * and current values. The final button's enabled flag repeats the field limits, so the flag and
 * the fields must be changed together.
 */
package com.nordavan.callin.ui.template.create

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.exposeddropdownmenu.ExposedDropdownMenu
import com.nordavan.callin.compose.common.images.GlideImagePicker
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.video.VideoPicker
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RumbleChannelItem

/**
 * Scrollable form content of the create/edit template bottom sheet.
 * Thumbnail, placeholder video and channel are only editable when creating a template.
 */
@Composable
internal fun ColumnScope.CreateTemplateColumnContent(
    viewModel: CreateTemplateViewModel,
    isEditMode: Boolean,
    launchImagePicker: () -> Unit,
    rumbleChannelList: List<RumbleChannelItem>,
    updateTemplateResponse: Resource<Boolean>,
    createTemplateResponse: Resource<Boolean>,
    templateId: String?,
    context: Context
) = Column(
    modifier = Modifier
        .padding(top = CallinTheme.dimensions.paddingLarge)
        .nestedScroll(rememberNestedScrollInteropConnection())
        .verticalScroll(rememberScrollState())
        .padding(horizontal = CallinTheme.dimensions.paddingLarge),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Each `by` delegate reads the state's value during composition, so a change to any of these
    // view model states recomposes this content with the new value.
    val title by viewModel.title
    val description by viewModel.description
    val imageUri by viewModel.imageUri
    val videoUri by viewModel.videoUri
    val rumbleChannel by viewModel.rumbleChannel
    val imagePickError by viewModel.imagePickError
    val videoPickError by viewModel.videoPickError
    val showDescriptionLengthError by viewModel.showDescriptionLengthError
    val isDescriptionFocusedOnce by viewModel.isDescriptionFocusedOnce
    val valuesUpdated by viewModel.valuesUpdated
    // Thumbnail, video and channel are shown only when creating. `remember` calls inside this
    // branch leave the composition when the branch is skipped, so the dropdown's expanded flag
    // starts again at false each time the branch comes back.
    if (!isEditMode) {
        // The "optional" label is resolved once and then placed in parentheses after the thumbnail
        // title, styled in a separate colour.
        val optional = stringResource(R.string.optional)
        Row(
            Modifier
                .padding(top = CallinTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.thumbnail),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.smallBold,
            )
            Text(
                text = " ($optional)",
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.small,
            )
        }
        val addThumbnail = stringResource(R.string.add_thumbnail)
        val editThumbnail = stringResource(R.string.edit_thumbnail)
        // Keying `remember` on `launchImagePicker` keeps the same click lambda across
        // recompositions and builds a new one only when the caller passes a different launcher.
        GlideImagePicker(
            imageModel = imageUri,
            onClick = remember(launchImagePicker) {
                { launchImagePicker() }
            },
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingSmall)
                .fillMaxWidth(),
            error = imagePickError,
            onImageRemove = ClearImageAction(viewModel),
            addContentDescription = addThumbnail,
            editContentDescription = editThumbnail
        )

        // The spacing of 40.dp separates the video section from the thumbnail picker above it.
        val placeholderVideo = stringResource(R.string.placeholder_video)
        Text(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            text = placeholderVideo,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.smallBold
        )
        val addPlaceholderVideo = stringResource(R.string.add_placeholder_video)
        val editPlaceHolderVideo = stringResource(R.string.edit_placeholder_video)
        // `videoPickError` is passed to the picker here and also blocks the create button further
        // down, so a failed pick both shows the error and prevents submitting.
        VideoPicker(
            videoUri = videoUri,
            onVideoSelect = VideoPickResultAction(viewModel),
            onVideoRemove = ClearVideoAction(viewModel),
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingSmall)
                .fillMaxWidth(),
            error = videoPickError,
            addContentDescription = addPlaceholderVideo,
            editContentDescription = editPlaceHolderVideo
        )

        // `expanded` holds the dropdown's open flag and is kept only in this composable, not in
        // the view model.
        val expanded = remember {
            mutableStateOf(false)
        }
        // The option count is computed once here and passed to the options content together with
        // the list.
        val launchListSize = rumbleChannelList.size
        // With no channel selected, the dropdown's value is the empty string.
        val name = rumbleChannel?.name ?: ""
        val selectChannel = stringResource(R.string.select_a_channel)
        val rumbleChannelLabel = stringResource(R.string.rumble_channel)
        // The expanded flag is read and written only through the two private extensions at the end
        // of the file. `onExpandedChange` and `onDismissRequest` are remembered per `expanded`
        // instance, so they stay the same between recompositions. The menu content builds
        // `RumbleChannelOptionsContent` and immediately applies it to the menu's receiver scope.
        // It passes `expanded` so the options share the same open flag as the dropdown.
        ExposedDropdownMenu(
            value = name,
            expanded = expanded.isDropdownExpanded(),
            onExpandedChange = remember(expanded) {
                { isExpanded: Boolean -> expanded.setDropdownExpanded(isExpanded) }
            },
            onDismissRequest = remember(expanded) {
                { expanded.setDropdownExpanded(false) }
            },
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            labelText = rumbleChannelLabel,
            labelTrailingIcon = R.drawable.ic_rumble,
            placeholderText = selectChannel,
            dropdownMenuContent = {
                RumbleChannelOptionsContent(
                    rumbleChannelList = rumbleChannelList,
                    rumbleChannel = rumbleChannel,
                    rumbleChannelsCount = launchListSize,
                    viewModel = viewModel,
                    showRumbleChannelOptions = expanded
                )(this)
            }
        )
    }
    // The title field uses 5 to 100 characters. These match the `5..100` range checked on the
    // trimmed title in both button conditions. The focus handler receives the title value from the
    // current composition.
    TextField(
        value = title,
        onValueChange = TitleChangeAction(viewModel),
        modifier = Modifier
            .padding(top = CallinTheme.dimensions.paddingLarge)
            .fillMaxWidth(),
        labelText = stringResource(R.string.stream_name),
        placeholderText = stringResource(R.string.stream_name_hint),
        showCounter = true,
        minCharacters = 5,
        maxCharacters = 100,
        onFocusChange = CreateTemplateTitleFocusHandler(viewModel, title),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        )
    )

    val streamDescription = stringResource(R.string.stream_description)
    val streamDescriptionHint = stringResource(R.string.stream_description_hint)
    // Both the change handler and the focus handler get `isDescriptionFocusedOnce` from this
    // composition, so they use the value from the last recomposition, not a live read.
    TextField(
        value = description,
        onValueChange = CreateTemplateDescriptionChangeHandler(
            viewModel,
            isDescriptionFocusedOnce
        ),
        modifier = Modifier
            .padding(top = CallinTheme.dimensions.paddingLarge)
            .fillMaxWidth(),
        labelText = streamDescription,
        placeholderText = streamDescriptionHint,
        errorText = if (showDescriptionLengthError) {
            // The number 5 filled into the error message matches `minCharacters` below. If either
            // value changes, the other should match it.
            stringResource(R.string.stream_description_min_length_error, 5)
        } else {
            null
        },
        showCounter = true,
        minCharacters = 5,
        maxCharacters = 5000,
        onFocusChange = CreateTemplateDescriptionFocusHandler(
            viewModel,
            description,
            isDescriptionFocusedOnce
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        singleLine = false,
        maxLines = 6,
        minLines = 3
    )

    // Save is enabled only if `valuesUpdated` is true, the title is not blank and its trimmed
    // length is between 5 and 100, the description is not blank, and no description length error
    // is shown. For example, the title "  abcd  " trims to 4 characters, so the button stays
    // disabled.
    if (isEditMode) {
        val save = stringResource(R.string.save)
        Button(
            text = save,
            onClick = CreateTemplateUpdateClickHandler(
                templateId = templateId,
                viewModel = viewModel,
                title = title,
                description = description
            ),
            modifier = Modifier
                .padding(vertical = 40.dp)
                .fillMaxWidth(),
            loading = updateTemplateResponse is Resource.Loading,
            enabled = valuesUpdated &&
                title.text.isNotBlank() &&
                title.text.trim().length in 5..100 &&
                description.text.isNotBlank() &&
                showDescriptionLengthError.not()
        )
    } else {
        val create = stringResource(R.string.create)
        // Create uses the same title and description checks as save. It also requires a selected
        // channel, a chosen video and no video pick error. The thumbnail is not checked, so a
        // template can be created without one.
        Button(
            text = create,
            onClick = CreateTemplateSubmitAction(
                videoUri = videoUri,
                rumbleChannel = rumbleChannel,
                viewModel = viewModel,
                context = context,
                imageUri = imageUri,
                title = title,
                description = description
            ),
            modifier = Modifier
                .padding(vertical = 40.dp)
                .fillMaxWidth(),
            loading = createTemplateResponse.isLoading(),
            enabled = title.text.isNotBlank() &&
                title.text.trim().length in 5..100 &&
                description.text.isNotBlank() &&
                showDescriptionLengthError.not() &&
                rumbleChannel != null &&
                videoUri != null &&
                videoPickError == null
        )
    }
}

/**
 * Reads the current open state of the dropdown; used only for the dropdown's `expanded` argument.
 */
private fun State<Boolean>.isDropdownExpanded() = value

/**
 * Writes the dropdown's open flag. The writes trigger recomposition of the `ExposedDropdownMenu`
 * that reads it.
 */
private fun MutableState<Boolean>.setDropdownExpanded(newState: Boolean) {
    value = newState
}
