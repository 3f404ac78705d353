/*
 * Declares the suspend template operations: a list query paged by limit and nullable cursor with
 * an optional filter, plus create, update and delete mutations. Each operation returns its
 * ApolloResponse.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.template.CreateTemplateMutation
import com.nordavan.callin.mutation.content.template.DeleteTemplateMutation
import com.nordavan.callin.mutation.content.template.UpdateTemplateMutation
import com.nordavan.callin.query.content.template.TemplatesQuery
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.type.UpdateTemplateInput

interface BaseTemplateRepository {

    /**
     * fetchPolicy has no default here, so every caller must choose one.
     */
    suspend fun templates(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<TemplatesQuery.Data>

    suspend fun createTemplate(
        input: CreateTemplateInput
    ): ApolloResponse<CreateTemplateMutation.Data>

    /**
     * The templateId picks the template and is passed apart from the UpdateTemplateInput values.
     */
    suspend fun updateTemplate(
        templateId: String,
        input: UpdateTemplateInput
    ): ApolloResponse<UpdateTemplateMutation.Data>

    /**
     * Needs only the id; no input object is sent.
     */
    suspend fun deleteTemplate(
        templateId: String
    ): ApolloResponse<DeleteTemplateMutation.Data>
}
