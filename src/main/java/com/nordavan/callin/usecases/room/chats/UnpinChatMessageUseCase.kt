/*
 * Unpins the room's chat message through the repository and turns the mutation result into a
 * Resource, with the same error handling as the pin use case.
 */
package com.nordavan.callin.usecases.room.chats

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class UnpinChatMessageUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    suspend operator fun invoke(
        roomId: String
    ): Resource<Boolean> {
        return try {
            val response = repository.unpinChatMessage(roomId)
            // A false result gives API error text, while transport failures and responses with
            // errors arrive as ApolloException.
            return if (response.dataAssertNoErrors.unpinChatMessage) Resource.Success(true)
            else Resource.ErrorUIText(getApiError(response.errors))
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
