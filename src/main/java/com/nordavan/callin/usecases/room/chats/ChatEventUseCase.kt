/*
 * Exposes the repository's live chat event subscription for one room as a flow of Apollo
 * responses, passed straight through with no filtering or mapping.
 */
package com.nordavan.callin.usecases.room.chats

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.subscription.LiveChatEventSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class ChatEventUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {

    operator fun  invoke(roomId: String): Flow<ApolloResponse<LiveChatEventSubscription.Data>> {
        return repository.subscribeToLiveChatEvents(roomId)
    }
}
