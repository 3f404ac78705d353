/*
 * Passes each live chat event item from the chat subscription to the view model through
 * updateLiveChatEvents. Only the liveChatEventItem fragment is handed on, and responses where any
 * link in that chain is null are ignored.
 */
package com.nordavan.callin.ui.room.live

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.subscription.LiveChatEventSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class LiveChatEventCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<ApolloResponse<LiveChatEventSubscription.Data>> {

    override suspend fun emit(value: ApolloResponse<LiveChatEventSubscription.Data>) {
        value.data?.liveChatEvent?.fragments?.liveChatEventItem?.let {
            Log.d(viewModel.TAG, "New chat event")
            viewModel.updateLiveChatEvents(it)
        }
    }
}
