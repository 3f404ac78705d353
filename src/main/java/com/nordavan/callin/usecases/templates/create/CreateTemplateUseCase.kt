/*
 * Creates a template from a CreateTemplateInput through the repository, returning Success(true)
 * when the server confirms creation and ErrorUIText on a false flag or an ApolloException.
 */
package com.nordavan.callin.usecases.templates.create

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateTemplateUseCase(
    private val repository: BaseTemplateRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        input: CreateTemplateInput
    ): Resource<Boolean> {
        return try {
            val response = repository.createTemplate(input)
            // Throws ApolloException for responses with errors or no data, handing them to the
            // catch below.
            val data = response.dataAssertNoErrors
            if (data.createTemplate) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            // Only ApolloException is caught, so any other exception propagates to the caller.
            return Resource.ErrorUIText(getApolloError(exception))
        }
    }
}
