package com.nordavan.callin.ui.room.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.util.capitalize
import kotlin.jvm.internal.Lambda

/**
 * Builds the visibility dropdown content, one PopupItem per option, in list order.
 */
internal class CreateRoomBottomSheetCreateRoomLayout312516(private val visibilityOptions: MutableState<List<Visibility>>, private val rumbleVisibility: Visibility, private val visibilityOptionsCount: Int, private val viewModel: CreateRoomViewModel, private val showVisibilityOptions: MutableState<Boolean>) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(dropdownMenu: ColumnScope, composer: Composer, changed: Int) {
        // Skip this group when recomposition finds nothing changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end share this guard, so every section that is opened also gets
            // closed.
            if (isTraceInProgress()) {
                traceEventStart(
                    1654363780,
                    changed,
                    -1,
                    "com.nordavan.callin.ui.room.create.CreateRoomBottomSheet.CreateRoomLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateRoomBottomSheet.kt:942)"
                )
            }
            // The third argument is false only at index visibilityOptionsCount - 1, for example
            // index 2 of 3 options. The fifth argument is true only for the option equal to
            // rumbleVisibility.
            this.visibilityOptions.value.forEachIndexed { index, option ->
                PopupItem(
                    capitalize(option.name),
                    CreateRoomBottomSheetCreateRoomLayout31256111(this.viewModel, option, this.showVisibilityOptions),
                    index != visibilityOptionsCount - 1,
                    true,
                    option == rumbleVisibility,
                    null,
                    composer,
                    3072,
                    32
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
