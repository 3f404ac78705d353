/*
 * Looks up an invite link by slug through the repository and succeeds only when the link points at
 * a room.
 */
package com.nordavan.callin.usecases.room.join

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.mutation.content.room.InviteLinkQuery
import com.nordavan.callin.usecases.BaseUseCase

class InviteLinkUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    suspend operator fun invoke(slug: String): Resource<InviteLinkQuery.InviteLink> {
        return try {
            val data = repository.inviteLink(slug).dataAssertNoErrors
            val inviteLinkData = data.inviteLink

            // A link whose room is null comes back without GraphQL errors, so it is turned into an
            // error here; otherwise callers would get a Success with no room.
            when {
                inviteLinkData.room != null -> {
                    Resource.Success(inviteLinkData)
                }
                else -> {
                    Resource.ErrorUIText(UIText.StringResource(R.string.room_doesnt_exist))
                }
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
