package com.nordavan.callin.ui.settings

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.nordavan.callin.fragment.RumbleChannelItem

private class RumbleChannelsRowContent(private val rumbleChannelList: List<RumbleChannelItem>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Heading, channels, footer in that order; each item at most 230dp wide.
        lazyRow.item { RumbleChannelListHeading(Modifier.widthIn(0.dp, 230.dp)) }
        // Channels with a null id are skipped; an empty list gives heading and footer.
        lazyRow.items(rumbleChannelList.filter { it.id != null }) {
            RumbleChannelItem(modifier = Modifier.widthIn(max = 230.dp), channelName = it.name)
        }
        lazyRow.item { RumbleChannelListFooter(Modifier.widthIn(0.dp, 230.dp)) }
    }
}
