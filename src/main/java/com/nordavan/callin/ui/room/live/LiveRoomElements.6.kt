package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.JoinRequestItem

// Snackbar for pending join requests, offering allow, reject, dismiss and view-all actions.
@Composable
fun JoinRequestsSnackbar(
    joinRequests: List<JoinRequestItem>,
    participantCount: Int,
    onReject: (JoinRequestItem) -> Unit,
    onAllow: (JoinRequestItem) -> Unit,
    onDismiss: () -> Unit,
    onViewAll: () -> Unit,
) {
    var firstButtonText = ""
    var secondButtonText = ""
    var onFirstButtonClicked: () -> Unit = {}
    var onSecondButtonClicked: () -> Unit = {}

    // Nothing is drawn without requests, and the return comes before any of the messages below are
    // looked up.
    if (joinRequests.isEmpty()) return
    // At 9 or more participants a single request loses its allow and reject actions and gets view
    // all and dismiss instead.
    val participantsLimitReached = participantCount >= 9

    // A single request can be allowed or rejected unless the participant limit is reached;
    // otherwise the actions are view all or dismiss
    val message = if (joinRequests.size == 1) {
        if (participantsLimitReached) {
            firstButtonText = stringResource(R.string.view_all)
            secondButtonText = stringResource(R.string.dismiss)
            onFirstButtonClicked = onViewAll
            onSecondButtonClicked = onDismiss
        } else {
            firstButtonText = stringResource(R.string.allow)
            secondButtonText = stringResource(R.string.reject)
            // The lambdas read the first request only when clicked, so a one-element list is
            // assumed to be unchanged by then.
            onFirstButtonClicked = { onAllow(joinRequests.first()) }
            onSecondButtonClicked = { onReject(joinRequests.first()) }
        }
        stringResource(R.string.user_wants_to_join_stream, joinRequests.first().name)
    } else {
        // With two or more requests the actions are always view all and dismiss, whatever the
        // participant count.
        firstButtonText = stringResource(R.string.view_all)
        secondButtonText = stringResource(R.string.dismiss)
        onFirstButtonClicked = onViewAll
        onSecondButtonClicked = onDismiss

        if (joinRequests.size == 2) {
            stringResource(
                R.string.two_users_want_to_join_stream,
                joinRequests[0].name,
                joinRequests[1].name
            )
        } else {
            // The count excludes the named first request: 5 requests give the first name plus 4.
            stringResource(
                R.string.multiple_users_want_to_join_stream,
                joinRequests[0].name,
                joinRequests.size - 1
            )
        }
    }

    CallinTheme {
        Column(
            modifier = Modifier
                .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = 0.dp)
                .fillMaxWidth()
                .clip(CallinTheme.shapes.large)
                .background(CallinTheme.colors.surface)
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // The negative spacing makes the avatars overlap by 8dp each.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy((-8).dp)
                ) {
                    // Shows at most three avatars; with 2 requests the loop draws indices 0 and 1,
                    // then breaks at 2.
                    for (i in 0..2) {
                        if (joinRequests.size - 1 < i) break
                        GlideCircularImageDefault(
                            model = joinRequests[i].photo,
                            modifier = Modifier.size(24.dp),
                            placeholder = R.drawable.ic_user,
                            contentColor = CallinTheme.colors.onSurface
                        )
                    }
                }

                Text(
                    text = message,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.nanoBold
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // The second action is laid out first, on the left as a tertiary button, so the
                // primary first action sits on the right.
                Button(
                    text = secondButtonText,
                    onClick = onSecondButtonClicked,
                    modifier = Modifier.widthIn(min = 80.dp),
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.SMALL
                )

                // Both buttons share a minimum width of 80dp, so short labels still give
                // equal-sized targets.
                Button(
                    text = firstButtonText,
                    onClick = onFirstButtonClicked,
                    modifier = Modifier.widthIn(min = 80.dp),
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.SMALL
                )
            }
        }
    }
}
