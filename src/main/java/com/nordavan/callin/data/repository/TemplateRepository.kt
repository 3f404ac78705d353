/*
 * Lists, creates, updates and deletes templates through the Apollo client from BaseRepository,
 * returning each raw ApolloResponse. The list query has the same paging shape as the clip list and
 * uses a fetch policy chosen by the caller. The three mutations send their arguments as given,
 * with no fetch policy. Nothing is stored between calls.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.mutation.content.template.CreateTemplateMutation
import com.nordavan.callin.mutation.content.template.DeleteTemplateMutation
import com.nordavan.callin.mutation.content.template.UpdateTemplateMutation
import com.nordavan.callin.query.content.template.TemplatesQuery
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.type.UpdateTemplateInput
import javax.inject.Inject

class TemplateRepository @Inject constructor(): BaseRepository(), BaseTemplateRepository {

    /**
     * A null or empty filter is omitted, so both mean no filter. A null cursor is also left out,
     * while limit is always sent.
     */
    override suspend fun templates(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<TemplatesQuery.Data> =
        apolloClient().query(
            query = TemplatesQuery(
                filter = if(!filter.isNullOrEmpty()) Optional.present(filter) else Optional.absent(),
                limit = limit,
                cursor = Optional.presentIfNotNull(cursor)
            )
        ).fetchPolicy(fetchPolicy).execute()

    /**
     * The generated mutation names its argument id, so templateId is passed under that name;
     * updateTemplate does the same.
     */
    override suspend fun deleteTemplate(templateId: String): ApolloResponse<DeleteTemplateMutation.Data> =
        apolloClient().mutation(
            mutation = DeleteTemplateMutation(
                id = templateId
            )
        ).execute()

    /**
     * Sends the caller's CreateTemplateInput unchanged.
     */
    override suspend fun createTemplate(input: CreateTemplateInput): ApolloResponse<CreateTemplateMutation.Data> =
        apolloClient().mutation(
            mutation = CreateTemplateMutation(
                input = input
            )
        ).execute()

    override suspend fun updateTemplate(
        templateId: String,
        input: UpdateTemplateInput
    ): ApolloResponse<UpdateTemplateMutation.Data> =
        apolloClient().mutation(
            mutation = UpdateTemplateMutation(
                id = templateId,
                input = input
            )
        ).execute()
}
