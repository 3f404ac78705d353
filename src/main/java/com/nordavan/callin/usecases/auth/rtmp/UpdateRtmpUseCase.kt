/*
 * Updates the RTMP entry with the given id using the supplied input, following the same flow as
 * creation: success carries the updated item, and Apollo failures become UI error text.
 */
package com.nordavan.callin.usecases.auth.rtmp

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.type.UpdateRtmpInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateRtmpUseCase(private val repository: BaseAuthRepository) : BaseUseCase() {
        suspend operator fun invoke(id : String, input: UpdateRtmpInput) : Resource<CustomRtmpItem> {
            return try {
                val response = repository.updateRtmp(id, input)

                // dataAssertNoErrors throws an ApolloException on GraphQL errors or absent data,
                // which lands in the catch rather than returning a partial item.
                val result = response.dataAssertNoErrors.updateRtmp.fragments.customRtmpItem
                Resource.Success(result)

            }catch (e: ApolloException){
                // getApolloError is inherited and turns the exception into the text carried by
                // ErrorUIText.
                Resource.ErrorUIText(getApolloError(e))
            }
        }
}
