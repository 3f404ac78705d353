/*
 * Builds the contents of a lazy list of channels: a heading, one card for each channel that has an
 * id, and a closing spacer. The class is passed where a LazyListScope lambda is expected, so the
 * list calls invoke to register its entries in that order.
 */
package com.nordavan.callin.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RumbleChannelItem

private class RumbleChannelsRowContent(private val rumbleChannelList: List<RumbleChannelItem>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The heading and footer share the 0 to 230 dp width bound that each card uses, so no
        // entry in the list grows wider than 230 dp.
        lazyRow.item { RumbleChannelListHeading(Modifier.widthIn(0.dp, 230.dp)) }
        // Channels with a null id are dropped, so an empty list or one with only null ids leaves
        // just the heading and footer.
        lazyRow.items(rumbleChannelList.filter { it.id != null }) {
            RumbleChannelItem(modifier = Modifier.widthIn(max = 230.dp), channelName = it.name)
        }
        lazyRow.item { RumbleChannelListFooter(Modifier.widthIn(0.dp, 230.dp)) }
    }
}

// The row's title, before the channel cards.
@Composable
private fun RumbleChannelListHeading(modifier: Modifier) {
    Text(
        text = stringResource(R.string.channel),
        style = CallinTheme.typography.smallBold,
        color = CallinTheme.colors.onBackground,
        modifier = modifier.padding(start = CallinTheme.dimensions.paddingLarge)
    )
}

// Closes the row with the same side margin as the heading.
@Composable
private fun RumbleChannelListFooter(modifier: Modifier) {
    Spacer(modifier = modifier.padding(end = CallinTheme.dimensions.paddingLarge))
}
