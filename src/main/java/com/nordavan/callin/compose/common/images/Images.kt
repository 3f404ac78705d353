/*
 * Provides Jetpack Compose image helpers built on landscapist's GlideImage, plus an image picker
 * layout. GlideDefaultImage is the base display composable: it adds an optional click handler and
 * a loading placeholder icon. The rounded and circular variants only clip the caller's modifier
 * with a shape before delegating to it, and their second overloads turn a failure drawable
 * resource into a failure slot. CircularThumbnail shows capitalized text in a coloured circle
 * while the image loads or after it fails. GlideImagePicker forwards to MediaPickerLayout, which
 * shows the picked image, an add icon when nothing is picked, optional Add, Edit and Remove
 * buttons, and an error line.
 */
package com.nordavan.callin.compose.common.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.text.AutoSizeText
import com.nordavan.callin.compose.common.text.ErrorText
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.capitalize
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Only forwards to MediaPickerLayout, renaming onImageRemove to onRemove. The action buttons
 * appear only when onImageRemove is non-null. The two content description defaults come from
 * stringResource, so they are resolved in composition and follow the current locale.
 */
@Composable
fun GlideImagePicker(
    imageModel: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    aspectRatio: Float = RATIO_16_9,
    onImageRemove: (() -> Unit)? = null,
    @DrawableRes
    placeholder: Int = R.drawable.ic_add,
    pickerShape: Shape = CallinTheme.shapes.medium,
    addContentDescription: String = stringResource(id = R.string.add_image),
    editContentDescription: String = stringResource(id = R.string.edit_image),
) {
    MediaPickerLayout(
        imageModel = imageModel,
        onClick = onClick,
        onRemove = onImageRemove,
        placeholder = placeholder,
        pickerShape = pickerShape,
        addContentDescription = addContentDescription,
        editContentDescription = editContentDescription,
        modifier = modifier,
        error = error,
        aspectRatio = aspectRatio,
    )
}

/**
 * Base image composable that the rounded and circular variants delegate to. A null failure is
 * passed to GlideImage unchanged, so no app-specific failure content is drawn.
 */
@Composable
fun GlideDefaultImage(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    placeHolderResource: Int? = null,
    placeHolderTintColor: Color? = null,
    requestOptions: @Composable () -> RequestOptions = { RequestOptions() },
    options: ImageOptions = ImageOptions(),
    failure: (@Composable BoxScope.(state: GlideImageState.Failure) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Without onClick, no clickable modifier is added, so the image gets no click semantics. The
    // caller's modifier, including any clip added by a wrapper, follows the click handler in the
    // chain.
    val clickModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    GlideImage(
        imageModel = { imageUrl },
        modifier = clickModifier.then(modifier),
        requestOptions = requestOptions,
        imageOptions = options,
        loading = {
            placeHolderResource?.let {
                // The loading icon reuses the caller's modifier, so it gets the same size and clip
                // as the image but not the click handler. With no placeHolderResource, the loading
                // slot is empty. Without a tint colour it passes Color.Unspecified.
                IconWithResource(
                    icon = it,
                    modifier = modifier,
                    tint = placeHolderTintColor ?: Color.Unspecified,
                )
            }
        },
        failure = failure,
    )
}

/**
 * Clips with the given shape and then delegates. The clip also reaches the loading icon, because
 * GlideDefaultImage reuses the modifier for it. requestOptions is not passed, so the default
 * RequestOptions() applies.
 */
@Composable
fun GlideRoundedImageDefault(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    placeHolderResource: Int? = null,
    placeHolderTintColor: Color = CallinTheme.colors.onBackground,
    options: ImageOptions = ImageOptions(),
    shape: Shape = CallinTheme.shapes.medium,
    failure: (@Composable BoxScope.(state: GlideImageState.Failure) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    GlideDefaultImage(
        imageUrl = imageUrl,
        modifier = modifier.clip(shape),
        placeHolderResource = placeHolderResource,
        placeHolderTintColor = placeHolderTintColor,
        options = options,
        failure = failure,
        onClick = onClick,
    )
}

/**
 * Overload that takes a drawable for the failure state instead of a failure lambda.
 */
@Composable
fun GlideRoundedImageDefault(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    placeHolderResource: Int? = null,
    placeHolderTintColor: Color = CallinTheme.colors.onBackground,
    failureResource: Int? = null,
    failureTintColor: Color = CallinTheme.colors.onBackground,
    options: ImageOptions = ImageOptions(),
    shape: Shape = CallinTheme.shapes.medium,
    onClick: (() -> Unit)? = null,
) {
    // The failure lambda passed here is always non-null. When failureResource is null, a failed
    // load therefore shows an empty failure slot.
    GlideRoundedImageDefault(
        imageUrl = imageUrl,
        modifier = modifier,
        placeHolderResource = placeHolderResource,
        placeHolderTintColor = placeHolderTintColor,
        options = options,
        shape = shape,
        failure = {
            failureResource?.let {
                // The failure icon fills the failure box and is clipped to the same shape as the
                // image, so it matches the image outline.
                IconWithResource(
                    icon = it,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape),
                    tint = failureTintColor,
                )
            }
        },
        onClick = onClick,
    )
}

/**
 * Same as the rounded variant but clipped to a circle. options is not passed on, so the default
 * ImageOptions() applies.
 */
@Composable
fun GlideCircularImageDefault(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    placeHolderResource: Int? = null,
    placeHolderTintColor: Color = CallinTheme.colors.onBackground,
    failure: (@Composable BoxScope.(state: GlideImageState.Failure) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    GlideDefaultImage(
        imageUrl = imageUrl,
        modifier = modifier.clip(CircleShape),
        placeHolderResource = placeHolderResource,
        placeHolderTintColor = placeHolderTintColor,
        failure = failure,
        onClick = onClick,
    )
}

/**
 * Overload that takes a drawable for the failure state. A null failureResource gives an empty
 * failure slot.
 */
@Composable
fun GlideCircularImageDefault(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    placeHolderResource: Int? = null,
    placeHolderTintColor: Color = CallinTheme.colors.onBackground,
    failureResource: Int? = null,
    failureTintColor: Color = CallinTheme.colors.onBackground,
    onClick: (() -> Unit)? = null,
) {
    GlideCircularImageDefault(
        imageUrl = imageUrl,
        modifier = modifier,
        placeHolderResource = placeHolderResource,
        placeHolderTintColor = placeHolderTintColor,
        failure = {
            failureResource?.let {
                // Fills the failure box and is clipped to a circle to match the clipped image.
                IconWithResource(
                    icon = it,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape),
                    tint = failureTintColor,
                )
            }
        },
        onClick = onClick,
    )
}

/**
 * The same ThumbnailText is shown while loading and after a failed load, so the circle always
 * shows the text until an image arrives.
 */
@Composable
fun CircularThumbnail(
    imageUrl: Any?,
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = CallinTheme.colors.primary,
) {
    GlideImage(
        imageModel = { imageUrl },
        modifier = modifier.clip(CircleShape),
        loading = {
            ThumbnailText(
                text,
                backgroundColor,
            )
        },
        failure = {
            ThumbnailText(
                text,
                backgroundColor,
            )
        },
    )
}

@Composable
fun ThumbnailText(
    text: String,
    backgroundColor: Color = CallinTheme.colors.background,
) {
    // Fills whatever size the caller gave CircularThumbnail. It has its own circle clip and
    // background, so the text sits on a coloured disc.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(CallinTheme.dimensions.paddingSmall),
        contentAlignment = Alignment.Center,
    ) {
        // The text is capitalized with the project's capitalize helper. copy() with no arguments
        // returns an identical style.
        AutoSizeText(
            text = text.capitalize(),
            color = CallinTheme.colors.light,
            style = CallinTheme.typography.tinyBold.copy(),
        )
    }
}

/**
 * Outer box is always imageSize, so turning the border on or off never moves the layout. The image
 * inside is centered and shrunk by borderPadding on each side. For example, imageSize 48dp and
 * borderPadding 4dp give a 40dp image with a 4dp ring where the border of width borderWidth is
 * drawn on the outer edge.
 */
@Composable
fun CircularImageWithBorder(
    imageUrl: Any?,
    imageSize: Dp,
    borderPadding: Dp,
    borderWidth: Dp,
    showBorder: Boolean,
) {
    Box(
        modifier = if (showBorder)
            Modifier
                .size(imageSize)
                .border(BorderStroke(borderWidth, CallinTheme.colors.primary), CircleShape)
        else Modifier.size(imageSize),
        contentAlignment = Alignment.Center,
    ) {
        // No loading placeholder is set. Only a failed load falls back to the ic_user drawable.
        GlideCircularImageDefault(
            imageUrl = imageUrl,
            modifier = Modifier.size(imageSize - (borderPadding * 2)),
            failureResource = R.drawable.ic_user,
        )
    }
}

@Composable
fun MediaPickerLayout(
    imageModel: Any?,
    onClick: () -> Unit,
    addContentDescription: String,
    editContentDescription: String,
    modifier: Modifier,
    error: String? = null,
    aspectRatio: Float = RATIO_16_9,
    onRemove: (() -> Unit)? = null,
    @DrawableRes
    placeholder: Int = R.drawable.ic_add,
    pickerShape: Shape = CallinTheme.shapes.medium,
) {
    // Once an image is picked, the picker is announced as an edit action
    val contentDescription =
        if (imageModel != null) editContentDescription else addContentDescription
    // Stacks the picker row above an optional error message.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, true) gives the image box the row width left after the action column.
            // aspectRatio then derives the height from that width; for example, ratio 2f with
            // 300dp of width gives a 150dp tall box. The background colour depends on the system
            // dark theme and shows wherever no image covers the box. clearAndSetSemantics replaces
            // the children's semantics, so the box is announced as one element with the add or
            // edit description.
            Box(
                modifier = Modifier
                    .weight(1f, true)
                    .aspectRatio(aspectRatio)
                    .clip(pickerShape)
                    .background(
                        if (isSystemInDarkTheme()) CallinTheme.colors.indigo
                        else CallinTheme.colors.cloud
                    )
                    .clickable { onClick() }
                    .clearAndSetSemantics { this.contentDescription = contentDescription },
                contentAlignment = Alignment.TopStart,
            ) {
                // Composed even when imageModel is null. Later children of the Box draw above it.
                GlideImage(
                    imageModel = { imageModel },
                    modifier = Modifier.fillMaxSize(),
                )
                if (imageModel == null) {
                    // Also calls onClick. Its own contentDescription is removed by the parent's
                    // clearAndSetSemantics.
                    IconButton(
                        icon = placeholder,
                        onClick = onClick,
                        modifier = Modifier.align(Alignment.Center),
                        contentDescription = addContentDescription,
                        buttonType = ButtonType.SECONDARY,
                        buttonSize = ButtonSize.SMALL
                    )
                }
            }
            // Actions appear only when a remove callback exists. Add and Edit both call onClick,
            // so the same picking flow serves both.
            if (onRemove != null)
                MediaPickerActions(
                    showAdd = imageModel == null,
                    onAdd = onClick,
                    onEdit = onClick,
                    onRemove = onRemove
                )
        }
        if (error != null) {
            ErrorText(
                error = error,
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
            )
        }
    }
}

/**
 * widthIn(min = 100.dp) combined with IntrinsicSize.Max makes the column as wide as its widest
 * button, and at least 100dp. Each button's fillMaxWidth then gives all buttons that shared width.
 */
@Composable
private fun MediaPickerActions(
    showAdd: Boolean,
    onAdd: () -> Unit,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
) {
    Column(
        modifier = Modifier
            .widthIn(min = 100.dp)
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no image, only Add is shown. Once an image is picked, Edit and Remove replace it.
        if (showAdd) {
            Button(
                text = stringResource(R.string.add),
                onClick = onAdd,
                buttonType = ButtonType.SECONDARY,
                buttonSize = ButtonSize.MEDIUM,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Button(
                text = stringResource(R.string.edit),
                onClick = onEdit,
                buttonType = ButtonType.SECONDARY,
                buttonSize = ButtonSize.MEDIUM,
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                text = stringResource(R.string.remove),
                onClick = onRemove,
                buttonType = ButtonType.TERTIARY,
                buttonSize = ButtonSize.MEDIUM,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
