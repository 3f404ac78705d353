/*
 * Fetches one page of templates from the repository and returns the query's templates field
 * wrapped in Resource.Success, or an ErrorUIText when Apollo throws.
 */
package com.nordavan.callin.usecases.templates

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.query.content.template.TemplatesQuery
import com.nordavan.callin.usecases.BaseUseCase
import com.nordavan.callin.util.Constants

class TemplatesUseCase(
    private val repository: BaseTemplateRepository
) : BaseUseCase() {
    /**
     * fetchPolicy has no default and follows the defaulted parameters, so callers that skip limit,
     * cursor or filter must pass it by name; limit otherwise falls back to
     * Constants.BATCH_FETCH_LIMIT.
     */
    suspend operator fun invoke(
        limit: Int = Constants.BATCH_FETCH_LIMIT,
        cursor: String? = null,
        filter: String? = null,
        fetchPolicy: FetchPolicy,
    ): Resource<TemplatesQuery.Templates> {
        return try {
            val response = repository.templates(limit, cursor, filter, fetchPolicy)
            // A response with errors or no data throws here and is handled by the catch.
            val data = response.dataAssertNoErrors.templates
            Resource.Success(data)
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
    }
}
