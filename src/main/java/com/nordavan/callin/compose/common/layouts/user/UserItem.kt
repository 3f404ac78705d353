/*
 * Lays out one user entry as a horizontal row: a round avatar, a name-and-handle column, a message
 * button and a follow button. The caller owns the follow state. isFollowing only picks the label,
 * and both taps go straight to onMessage and onFollow, so the label changes only when the caller
 * recomposes with a new isFollowing.
 */
package com.nordavan.callin.compose.common.layouts.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun UserInfoRow(
    username: String,
    userHandle: String,
    onMessage: () -> Unit,
    onFollow: () -> Unit,
    isFollowing: Boolean,
    modifier: Modifier = Modifier,
) {
    // Centering vertically lines up the 52 dp avatar, the two-line text block and the buttons on
    // one midline despite their different heights.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconWithResource(
            icon = R.drawable.ic_test_image,
            modifier = Modifier
                .clip(CircleShape)
                .size(52.dp),
        )

        // weight(1f) gives the text column whatever width the avatar and buttons leave, so a long
        // name squeezes the text rather than pushing the buttons out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = CallinTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With maxLines = 1 and an ellipsis, an overlong name or handle is cut to fit the
            // weighted width instead of wrapping.
            Text(
                text = username,
                style = CallinTheme.typography.smallBold,
                color = CallinTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = userHandle,
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.ocean,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Passes no text, only the message icon, and hands taps directly to onMessage.
        Button(
            text = null,
            icon = R.drawable.ic_message,
            onClick = onMessage,
            buttonType = ButtonType.TERTIARY,
            buttonSize = ButtonSize.MEDIUM,
        )

        // The label follows isFollowing: true shows the unfollow string and false the follow
        // string.
        Button(
            text = stringResource(if (isFollowing) R.string.unfollow else R.string.follow),
            onClick = onFollow,
            modifier = Modifier.padding(start = CallinTheme.dimensions.paddingSmall),
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
        )
    }
}
