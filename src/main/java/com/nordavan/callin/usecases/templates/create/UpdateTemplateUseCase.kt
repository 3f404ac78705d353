/*
 * Updates the template identified by templateId with an UpdateTemplateInput, mapping a confirmed
 * update to Success(true) and a false flag or an ApolloException to ErrorUIText.
 */
package com.nordavan.callin.usecases.templates.create

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.type.UpdateTemplateInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateTemplateUseCase(
    private val repository: BaseTemplateRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        templateId: String,
        input: UpdateTemplateInput
    ): Resource<Boolean> {
        return try {
            val response = repository.updateTemplate(templateId, input)
            // Throws ApolloException when the reply has errors or no data, so only error-free
            // replies that carry data reach the flag check.
            val data = response.dataAssertNoErrors
            if (data.updateTemplate) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
    }
}
