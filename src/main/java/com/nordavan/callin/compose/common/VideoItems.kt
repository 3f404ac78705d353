/*
 * Renders one video as a rounded card row with a thumbnail, text details and an options menu, and
 * carries out that menu's actions. VideoListItem places three ConstraintLayout references
 * (thumbnail, info column and options button) and hosts VideoOptionsPopUp. It passes the popup
 * wrapped callbacks that close the menu before acting. Downloads go through Utility.downloadFile.
 * Before Android 10, a missing storage permission parks the URL in remembered state, and a
 * recomposition after the grant starts the download.
 */
package com.nordavan.callin.compose.common

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getFormattedDate
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.openUrl

/**
 * A null itemUrl makes the card unclickable, and a null downloadUrl makes both the download and
 * clip entries only close the menu; the optional callbacks decide which extra menu entries exist.
 */
@Composable
fun VideoListItem(
    title: String,
    thumbnailUrl: String?,
    description: String?,
    createdAt: Long,
    duration: Double,
    itemUrl: String?,
    downloadUrl: String?,
    onDownloadStarted: () -> Unit,
    isPrivate: Boolean = false,
    onStatsClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onClipClick: ((downloadUrl: String) -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
) {
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    // Shared by the options button, which opens the menu, and every popup callback, each of which
    // sets it back to false before doing its work.
    var menuExpanded by remember { mutableStateOf(false) }

    // URL of a download waiting for the storage permission; null means nothing is pending.
    var downloadRequested by remember { mutableStateOf<String?>(null) }

    val storagePermission = rememberPermissionState(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Clearing downloadRequested after starting is what stops the pending check below from
    // starting the same download again on the next recomposition.
    val downloadVideo = { videoUrl: String ->
        Utility.downloadFile(
            context = context,
            url = videoUrl,
            onDownloadStarted = onDownloadStarted
        )
        downloadRequested = null
    }

    // A download waiting for the storage permission starts once it is granted
    downloadRequested?.let { url ->
        if (storagePermission.status.isGranted) {
            // This runs during composition, so it fires on the first recomposition after the
            // grant; the state write inside downloadVideo triggers one more pass, where the let
            // sees null. If the permission is not granted, the URL simply stays pending.
            downloadVideo(url)
        }
    }

    val backgroundColor = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.light

    // Modifier order matters: the first padding acts as an outer margin, clip comes before
    // background and clickable so both colour and ripple follow the rounded shape, and the last
    // padding insets the content.
    ConstraintLayout(
        modifier = Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            .background(backgroundColor)
            .clickable(itemUrl != null) {
                // The click is enabled only for a non-null itemUrl; the let still supplies the
                // null check the type needs.
                itemUrl?.let { context.openUrl(it) }
            }
            .padding(CallinTheme.dimensions.paddingMedium)
    ) {
        // The three references link to each other, so the info column's width depends on both
        // neighbours.
        val (thumbnail, info, optionsButton) = createRefs()

        GlideRoundedImageDefault(
            imageUrl = thumbnailUrl,
            modifier = Modifier.constrainAs(thumbnail) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)

                // A fixed 120.dp width with a 16:9 ratio gives a height of 120 × 9 / 16 = 67.5.dp,
                // and the card's height follows from this.
                width = Dimension.value(120.dp)
                height = Dimension.ratio("16:9")
            }
        )
        val detailsMargin = CallinTheme.dimensions.paddingDefault
        Column(
            modifier = Modifier.constrainAs(info) {
                // Linked to the thumbnail on the left and the options button on the right, each
                // with detailsMargin, so the column takes whatever width remains between them.
                start.linkTo(thumbnail.end, detailsMargin)
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
                end.linkTo(optionsButton.start, detailsMargin)

                // With fillToConstraints, a long title is ellipsized inside the remaining width
                // instead of pushing the options button off the card.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold
            )
            // The description line is left out when it is null or empty, and SpaceEvenly then
            // spreads the title and meta row over the same height.
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.mini
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = createdAt.getFormattedDate(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    color = CallinTheme.colors.ocean,
                    style = CallinTheme.typography.nano
                )

                // The duration badge is clipped before its background is drawn, so the fill takes
                // the curved shape; padding inside the background makes the fill larger than the
                // text.
                Text(
                    text = duration.getRemainingDuration(),
                    modifier = Modifier
                        .clip(CallinTheme.shapes.curved)
                        .background(
                            if (isDarkTheme) {
                                CallinTheme.colors.midnight
                            } else {
                                CallinTheme.colors.cloud
                            },
                        )
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingSmall,
                            vertical = CallinTheme.dimensions.paddingNano
                        ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.tinyBold
                )

                // The lock icon appears only for private videos, at a fixed 12.dp beside the date
                // and duration.
                if (isPrivate) {
                    IconWithResource(
                        icon = R.drawable.ic_lock_alt,
                        modifier = Modifier.size(12.dp),
                        contentDescription = stringResource(id = R.string.private_),
                        tint = CallinTheme.colors.onSurface
                    )
                }
            }
        }
        Box(
            modifier = Modifier.constrainAs(optionsButton) {
                // Its start is linked to info.end while info's end is linked back to this box,
                // pairing the two; wrapContent keeps the button at its own size so info absorbs
                // the leftover space.
                start.linkTo(info.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)

                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(
                onClick = {
                    menuExpanded = true
                },
                buttonType = ButtonType.GHOST,
                buttonSize = ButtonSize.MEDIUM,
                icon = R.drawable.ic_more,
                contentDescription = stringResource(R.string.more_actions)
            )

            VideoOptionsPopUp(
                expanded = menuExpanded,
                onDismissRequest = {
                    menuExpanded = false
                },
                onDownloadClick = {
                    menuExpanded = false
                    downloadUrl?.let { url ->
                        // Writing to shared storage needs the permission only before Android 10
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (storagePermission.status.isGranted) {
                                downloadVideo(url)
                            } else {
                                // The URL is stored before the request is launched, so the
                                // composition-time check above can resume the download once the
                                // grant arrives.
                                downloadRequested = url
                                storagePermission.launchPermissionRequest()
                            }
                        } else {
                            downloadVideo(url)
                        }
                    }
                },
                onStatsClick = onStatsClick?.let {
                    {
                        menuExpanded = false
                        it.invoke()
                    }
                },
                onEditClick = onEditClick?.let {
                    {
                        menuExpanded = false
                        it.invoke()
                    }
                },
                onClipClick = onClipClick?.let { clipClick ->
                    {
                        menuExpanded = false
                        // The clip callback receives the video's downloadUrl; when that is null,
                        // the click only closes the menu.
                        downloadUrl?.let { url -> clipClick.invoke(url) }
                    }
                },
                onDeleteClick = onDeleteClick?.let {
                    {
                        menuExpanded = false
                        it.invoke()
                    }
                },
            )
        }
    }
}

/**
 * Builds the dropdown for VideoListItem in a fixed order of stats, edit, clip, download and
 * delete, showing each optional entry only when its callback is non-null.
 */
@Composable
private fun VideoOptionsPopUp(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onDownloadClick: () -> Unit,
    onStatsClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onClipClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
) {
    // Visibility is driven entirely by expanded; dismissing outside the menu goes through
    // onDismissRequest, which resets the caller's state.
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        if (onStatsClick != null) {
            PopupItem(
                text = stringResource(R.string.stats),
                onClick = onStatsClick,
                icon = R.drawable.ic_stats_secondary,
            )
        }
        if (onEditClick != null) {
            PopupItem(
                text = stringResource(R.string.edit),
                onClick = onEditClick,
                icon = R.drawable.ic_edit_secondary,
            )
        }
        if (onClipClick != null) {
            PopupItem(
                text = stringResource(R.string.clip),
                onClick = onClipClick,
                icon = R.drawable.ic_clip_secondary,
            )
        }
        // Download is the one unconditional entry, since onDownloadClick is not nullable; any
        // null-URL handling is left to the caller.
        PopupItem(
            stringResource(R.string.download),
            onDownloadClick,
            false,
            icon = R.drawable.ic_download_secondary,
        )
        // Delete comes last, after download, whenever it is provided.
        if (onDeleteClick != null) {
            PopupItem(
                stringResource(R.string.delete),
                onDeleteClick,
                false,
                icon = R.drawable.ic_delete_secondary,
            )
        }
    }
}
