/*
 * Fetches the Rumble channels list through the auth repository and unwraps each entry to its
 * RumbleChannelItem fragment inside a Resource.
 */
package com.nordavan.callin.usecases.auth.platforms

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.usecases.BaseUseCase

class RumbleChannelsUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {
    suspend operator fun invoke(): Resource<List<RumbleChannelItem>> {
        return try {
            val response = repository.rumbleChannels()
            // The list is mapped directly without a null check, and failures reach the caller only
            // through the ApolloException catch as a UI error text.
            val channels = response.dataAssertNoErrors.rumbleChannels
                .map { it.fragments.rumbleChannelItem }
            Resource.Success(channels)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
