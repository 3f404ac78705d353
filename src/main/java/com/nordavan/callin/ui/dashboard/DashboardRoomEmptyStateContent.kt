/*
 * Renders the empty-state entry of the dashboard list and wires its two actions. Creating a new
 * room goes through DashboardStreamActionHandler, which picks a sheet by whether any templates
 * exist, and joining as a participant opens the enter-slug screen. Premiere availability is read
 * from the main view model when composed.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.util.Utility

internal class DashboardRoomEmptyStateContent(
    private val mainViewModel: MainViewModel,
    private val templateList: List<TemplateItem>,
    private val showCreateRoomSheet: (Utility.StreamAction) -> Unit,
    private val showSelectTemplateSheet: (Utility.StreamAction) -> Unit,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        RoomEmptyState(
            canUsePremiere = mainViewModel.canUsePremiere.value,
            onCreateNewRoom = DashboardStreamActionHandler(
                templateList = templateList,
                showCreateRoomSheet = showCreateRoomSheet,
                showSelectTemplateSheet = showSelectTemplateSheet,
            ),
            onJoinAsParticipant = DashboardOpenEnterSlugAction(navController),
        )
    }
}
