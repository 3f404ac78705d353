/*
 * Deletes one template by id through the repository and maps the outcome to a Resource:
 * Success(true) when the server confirms the delete, otherwise ErrorUIText.
 */
package com.nordavan.callin.usecases.templates

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteTemplateUseCase(
    private val repository: BaseTemplateRepository
) : BaseUseCase() {
    suspend operator fun invoke(templateId: String): Resource<Boolean> {
        return try {
            val response = repository.deleteTemplate(templateId)
            // Throws ApolloException when the response has errors or no data, so those replies
            // reach the catch below rather than the flag check.
            val data = response.dataAssertNoErrors
            if (data.deleteTemplate) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
    }
}
