/*
 * Shows the notifications screen as Compose UI hosted in a fragment. The fragment fills its view
 * model with sample data in onCreate. onCreateView then returns a ComposeView whose content reads
 * the view model's two State values. Each list in the Success state becomes a header followed by
 * one row per notification, today's section first, then earlier ones. Rows show the sender, the
 * date text, and a Join button only for unexpired entries.
 */
package com.nordavan.callin.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.data.network.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the
     * fragment lives.
     */
    private val viewModel: NotificationsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, resetting both lists to the same
        // sample values before the first composition reads them.
        viewModel.dummyNotifications()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The returned ComposeView is the fragment's view; its content recomposes from the view
        // model's State values.
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeWithBottomNav {
                    // The controller is passed in so the top bar's navigation icon can pop the
                    // back stack.
                    NotificationsScreen(findNavController(), viewModel)
                }
            }
        }
    }
}

@Composable
private fun NotificationsScreen(
    controller: NavController,
    model: NotificationsViewModel
) {
    ScaffoldLayout(
        title = "Notifications",
        onNavigationIconClick = {
            controller.popBackStack()
        }
    ) { innerPadding ->
        val todayList = model.todayNotificationListResponse.value
        val beforeList = model.beforeNotificationListResponse.value
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(CallinTheme.dimensions.paddingDefault)
        ) {
            // A section appears only in the Success state; under Resource.Empty, the initial
            // value, no header or rows are emitted. With the sample data, today gives a header
            // plus 2 rows and before a header plus 3.
            if (todayList is Resource.Success) {
                item(content = ComposableSingletonsNotificationsFragment.todayHeader)
                // The index is ignored, and with no key given, rows are keyed by position.
                itemsIndexed(todayList.data) {
                    _, item ->
                    NotificationInviteItem(
                        notification = item
                    )
                }
            }
            if (beforeList is Resource.Success) {
                item(content = ComposableSingletonsNotificationsFragment.beforeHeader)
                itemsIndexed(beforeList.data) {
                    _, item ->
                    NotificationInviteItem(
                        notification = item
                    )
                }
            }
        }
    }
}

@Composable
private fun NotificationInviteItem(
    notification: Notification
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        IconWithResource(
            icon = R.drawable.ic_user,
            modifier = Modifier
                .size(36.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "User " + notification.username + " invited to you to join their stream",
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.body
            )
            Text(
                text = notification.date,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nanoBold
            )
            // Expired notifications get no button, so in the sample data only today's two rows
            // show one.
            if (notification.isExpired.not()) {
                Button(
                    text = "Join now",
                    buttonType = ButtonType.PRIMARY,
                    buttonSize = ButtonSize.SMALL,
                    onClick = {

                    }
                )
            }
        }
    }
}
