/*
 * Sends an UpdateInboxLinkInput through the inbox repository and maps the mutation's boolean
 * result to a Resource: Success(true), or an ErrorUIText built from the response errors or from a
 * caught ApolloException.
 */
package com.nordavan.callin.usecases.library

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository
import com.nordavan.callin.type.UpdateInboxLinkInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateInboxUseCase(
    private val repository: BaseInboxRepository
) : BaseUseCase() {

    suspend operator fun invoke(input: UpdateInboxLinkInput): Resource<Boolean> {
        return try {
            val response =
                repository.updateInboxLink(input)
            val data = response.dataAssertNoErrors.updateInboxLink
            // Only a true result counts as success, and false is reported as an error.
            if (data) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
