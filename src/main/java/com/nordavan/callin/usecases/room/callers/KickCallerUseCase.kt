/*
 * Kicks a caller through the repository and reports the mutation as a Resource: Success(true) when
 * the server answers true, otherwise UI error text.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.type.KickCallerInput
import com.nordavan.callin.usecases.BaseUseCase

class KickCallerUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    suspend operator fun invoke(input: KickCallerInput): Resource<Boolean> {
        return try {
            val response = repository.kickCaller(input)
            // Getting past dataAssertNoErrors means the response had no errors, so a false result
            // sends a null or empty error list to getApiError.
            if (response.dataAssertNoErrors.kickCaller) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
