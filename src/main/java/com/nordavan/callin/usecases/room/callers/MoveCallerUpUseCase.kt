/*
 * Moves a caller up the queue via the repository and maps the outcome to a Resource, with both
 * thrown Apollo exceptions and a false answer becoming UI error text.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.type.MoveCallerUpInput
import com.nordavan.callin.usecases.BaseUseCase

class MoveCallerUpUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    suspend operator fun invoke(input: MoveCallerUpInput): Resource<Boolean> {
        return try {
            val response = repository.moveCallerUp(input)
            // A false answer only reaches this point after the errors check has passed, so
            // response.errors here is null or empty.
            if (response.dataAssertNoErrors.moveCallerUp) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
