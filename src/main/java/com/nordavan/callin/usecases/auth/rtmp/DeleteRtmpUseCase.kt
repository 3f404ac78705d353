/*
 * Deletes an RTMP entry by id and reports the outcome as a Resource: Success(true) when the server
 * confirms the deletion, otherwise a UI error text.
 */
package com.nordavan.callin.usecases.auth.rtmp

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteRtmpUseCase(private val repository : BaseAuthRepository) : BaseUseCase() {

    suspend operator fun invoke(id: String) : Resource<Boolean> {
        return try {
            val response = repository.deleteRtmp(id = id)

            // The mutation yields a boolean; false takes the else branch, while GraphQL errors or
            // missing data make dataAssertNoErrors throw into the catch.
            if (response.dataAssertNoErrors.deleteRtmp){
                Resource.Success(true)
            } else{
                Resource.ErrorUIText(getApiError(response.errors))
            }

        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
