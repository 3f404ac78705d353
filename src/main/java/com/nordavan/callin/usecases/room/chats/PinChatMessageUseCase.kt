/*
 * Pins a chat message in a room through the repository, with an optional duration, and maps the
 * outcome to a Resource: success when the server returns true, otherwise error text for the UI.
 */
package com.nordavan.callin.usecases.room.chats

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.usecases.BaseUseCase

class PinChatMessageUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    suspend operator fun invoke(
        roomId: String,
        duration: Int?,
        input: ChatMessageInput
    ): Resource<Boolean> {
        return try {
            val response = repository.pinChatMessage(roomId, duration, input)
            // Network failures throw ApolloException, and so do responses with errors or no data
            // when dataAssertNoErrors reads them; the catch block handles all of these.
            return if (response.dataAssertNoErrors.pinChatMessage) Resource.Success(true)
            else Resource.ErrorUIText(getApiError(response.errors))
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
