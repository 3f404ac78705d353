/*
 * Builds the body of the pre-join screen inside a caller's ConstraintLayout. It is a scrollable
 * column with a header, a black preview box holding the camera view and a name tag, and one row
 * each for camera and microphone access. Title and description are read from MutableState during
 * composition, so they follow changes. The permission flags and the join request stay as given
 * until the caller builds a new instance. Clicks on a row go through AskCameraPermission or
 * AskMicrophonePermission, which launch the matching request launcher.
 */
package com.nordavan.callin.ui.permission

import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.util.User

/**
 * layout must be a reference from constraintLayoutScope, because the column is attached to it with
 * constrainAs inside that scope. title and description hold string resource ids, not text.
 */
class PermissionsContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val layout: ConstrainedLayoutReference,
    private val joinRequestItem: Resource<JoinRequestItem>,
    private val title: MutableState<Int>,
    private val description: MutableState<Int>,
    private val cameraPermissionsEnabled: Boolean,
    private val microphonePermissionsEnabled: Boolean,
    private val displayName: String?,
    private val cameraPreviewLayout: View,
    private val context: Context,
    private val cameraRequestPermissionsLauncher: ActivityResultLauncher<String>,
    private val microphoneRequestPermissionsLauncher: ActivityResultLauncher<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // constrainAs can only be called as a member of ConstraintLayoutScope, so the column has
        // to be built inside this receiver.
        with(constraintLayoutScope) {
            // The column fills the parent through ConstrainToParent and scrolls vertically, so the
            // preview and permission rows stay reachable on short screens. The 80 dp bottom
            // padding leaves space below the last row when the column is scrolled to the end.
            Column(
                modifier = Modifier
                    .constrainAs(layout, ConstrainToParent)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 80.dp)
            ) {
                // Header
                if (joinRequestItem.toData()?.status == JoinRequestStatus.REJECTED) {
                    // The error icon shows only when the join request data has status REJECTED. If
                    // toData() yields null, the safe call makes the comparison false and no icon
                    // is drawn.
                    IconButtonGeneric(
                        icon = R.drawable.ic_error_fill,
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                        iconTint = CallinTheme.colors.highlight,
                        backgroundTint = CallinTheme.colors.highlight.copy(alpha = 0.2f),
                        buttonSize = 40.dp
                    )
                }
                // Reading title.value and description.value during composition subscribes to them,
                // so storing a new string resource id in either one recomposes the header with the
                // new text.
                Text(
                    text = stringResource(title.value),
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.hero
                )
                Text(
                    text = stringResource(description.value),
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.body
                )
                // Preview
                Box(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth()
                        .height(192.dp)
                        .clip(CallinTheme.shapes.large)
                        .background(Color.Black)
                ) {
                    // Without camera permission, the preview is left out and only the black box
                    // shows. The name below falls back to User.displayName when displayName
                    // is null.
                    if (cameraPermissionsEnabled) {
                        // The factory hands back cameraPreviewLayout itself, so the box shows
                        // whatever that view already renders. As the first child of the Box, it
                        // sits under the name tag. The tag's modifier chain (padding, clip,
                        // background, padding) first insets the pill from the box corner, then
                        // pads the text inside the half-transparent black pill.
                        AndroidView(
                            factory = CameraPreviewFactory(cameraPreviewLayout),
                        )
                    }
                    // User name
                    Text(
                        text = displayName ?: User.displayName,
                        modifier = Modifier
                            .padding(
                                horizontal = CallinTheme.dimensions.paddingDefault,
                                vertical = CallinTheme.dimensions.paddingSmall
                            )
                            .clip(CallinTheme.shapes.curved)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .padding(
                                horizontal = CallinTheme.dimensions.paddingDefault,
                                vertical = CallinTheme.dimensions.paddingSmall
                            )
                            .align(Alignment.BottomStart),
                        color = CallinTheme.colors.light,
                        style = CallinTheme.typography.nanoBold
                    )
                }
                // Permissions
                PermissionItem(
                    text = stringResource(R.string.camera_permission_label),
                    icon = R.drawable.ic_video,
                    enabled = cameraPermissionsEnabled,
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    onClick = AskCameraPermission(
                        cameraPermissionsEnabled,
                        context,
                        cameraRequestPermissionsLauncher
                    )
                )
                // As in the camera row above, the handler is built anew on each recomposition from
                // the current flag. Its click can only happen while the flag is false, since
                // PermissionItem shows the Allow button only in that case. A grant turns the row
                // to Allowed only once a new instance receives true.
                PermissionItem(
                    text = stringResource(R.string.mic_permission_label),
                    icon = R.drawable.ic_mic,
                    enabled = microphonePermissionsEnabled,
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    onClick = AskMicrophonePermission(
                        microphonePermissionsEnabled,
                        context,
                        microphoneRequestPermissionsLauncher
                    )
                )
            }
        }
    }
}

/**
 * A permission row: icon and label, then an Allow button, or the word Allowed once granted.
 */
@Composable
private fun PermissionItem(
    text: String,
    icon: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clipping before the background rounds the surface fill to the large shape, and padding after
    // the background keeps the fill under the padded area. spacedBy puts the same gap between
    // icon, label and status.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            .background(CallinTheme.colors.surface)
            .padding(CallinTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(24.dp),
            tint = CallinTheme.colors.onSurface
        )
        // weight(1f) gives the label all the width left after the icon and status, which pushes
        // the status to the end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold
        )
        // enabled alone chooses between the Allowed label and the Allow button. onClick is wired
        // only to the button, so a granted row has no click action.
        if (enabled) {
            Text(
                text = stringResource(R.string.allowed),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.miniBold
            )
        } else {
            Button(
                text = stringResource(R.string.allow),
                onClick = onClick,
                buttonSize = ButtonSize.SMALL
            )
        }
    }
}
