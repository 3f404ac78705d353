/*
 * Declares the suspend GraphQL operations for three kinds of saved canvas content: themes, text
 * and media. Each kind has a paged saved-list query plus create, update and delete mutations.
 * Every call returns the ApolloResponse of its generated operation, so callers read both data and
 * errors from that response themselves. Update calls take the target id apart from the input
 * object, and delete calls take only the id. Media splits create and update into image, sound and
 * video variants but has one delete for all three.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaImageMutation
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaSoundMutation
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaVideoMutation
import com.nordavan.callin.mutation.content.room.canvas.media.DeleteCanvasMediaMutation
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaImageMutation
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaSoundMutation
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaVideoMutation
import com.nordavan.callin.mutation.content.room.canvas.text.CreateCanvasTextMutation
import com.nordavan.callin.mutation.content.room.canvas.text.DeleteCanvasTextMutation
import com.nordavan.callin.mutation.content.room.canvas.text.UpdateCanvasTextMutation
import com.nordavan.callin.mutation.content.room.canvas.theme.CreateCanvasThemeMutation
import com.nordavan.callin.mutation.content.room.canvas.theme.DeleteCanvasThemeMutation
import com.nordavan.callin.mutation.content.room.canvas.theme.UpdateCanvasThemeMutation
import com.nordavan.callin.query.content.canvas.media.SavedCanvasMediaQuery
import com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery
import com.nordavan.callin.query.content.canvas.theme.SavedCanvasThemeQuery
import com.nordavan.callin.type.CreateCanvasMediaImageInput
import com.nordavan.callin.type.CreateCanvasMediaSoundInput
import com.nordavan.callin.type.CreateCanvasMediaVideoInput
import com.nordavan.callin.type.CreateCanvasTextInput
import com.nordavan.callin.type.CreateCanvasThemeInput
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.type.UpdateCanvasThemeInput

interface BaseCanvasRepository {

    /**
     * Takes its page size as a Double. Under Apollo's NetworkFirst default the server is asked
     * first, and the normalized cache is used only when the network request fails. A page that was
     * cached earlier can therefore still come back while offline.
     */
    suspend fun savedCanvasThemes(
        limit: Double,
        cursor: String?,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
    ): ApolloResponse<SavedCanvasThemeQuery.Data>

    suspend fun createCanvasTheme(
        input: CreateCanvasThemeInput
    ): ApolloResponse<CreateCanvasThemeMutation.Data>

    suspend fun updateCanvasTheme(
        canvasThemeId: String,
        input: UpdateCanvasThemeInput
    ): ApolloResponse<UpdateCanvasThemeMutation.Data>

    suspend fun deleteCanvasTheme(
        canvasThemeId: String
    ): ApolloResponse<DeleteCanvasThemeMutation.Data>

    /**
     * The limit is an Int, unlike savedCanvasThemes.
     */
    suspend fun savedCanvasText(
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
    ): ApolloResponse<SavedCanvasTextQuery.Data>

    suspend fun createCanvasText(
        input: CreateCanvasTextInput
    ): ApolloResponse<CreateCanvasTextMutation.Data>

    suspend fun updateCanvasText(
        canvasTextId: String,
        input: UpdateCanvasTextInput
    ): ApolloResponse<UpdateCanvasTextMutation.Data>

    suspend fun deleteCanvasText(
        canvasTextId: String
    ): ApolloResponse<DeleteCanvasTextMutation.Data>

    /**
     * Uses the same Int limit and NetworkFirst default as savedCanvasText.
     */
    suspend fun savedCanvasMedia(
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
    ): ApolloResponse<SavedCanvasMediaQuery.Data>

    /**
     * Each media type has its own create method with its own input type, so the caller picks the
     * method that matches the media being added.
     */
    suspend fun createCanvasMediaImage(
        input: CreateCanvasMediaImageInput
    ): ApolloResponse<CreateCanvasMediaImageMutation.Data>

    suspend fun createCanvasMediaSound(
        input: CreateCanvasMediaSoundInput
    ): ApolloResponse<CreateCanvasMediaSoundMutation.Data>

    suspend fun createCanvasMediaVideo(
        input: CreateCanvasMediaVideoInput
    ): ApolloResponse<CreateCanvasMediaVideoMutation.Data>

    /**
     * The update variants mirror the create ones. Choose the method by media type, and pass the
     * existing canvasMediaId plus that type's update input.
     */
    suspend fun updateCanvasMediaImage(
        canvasMediaId: String,
        input: UpdateCanvasMediaImageInput
    ): ApolloResponse<UpdateCanvasMediaImageMutation.Data>

    suspend fun updateCanvasMediaSound(
        canvasMediaId: String,
        input: UpdateCanvasMediaSoundInput
    ): ApolloResponse<UpdateCanvasMediaSoundMutation.Data>

    suspend fun updateCanvasMediaVideo(
        canvasMediaId: String,
        input: UpdateCanvasMediaVideoInput
    ): ApolloResponse<UpdateCanvasMediaVideoMutation.Data>

    /**
     * A single delete serves every media type. Only the canvasMediaId is needed, and there is no
     * type-specific variant.
     */
    suspend fun deleteCanvasMedia(
        canvasMediaId: String
    ): ApolloResponse<DeleteCanvasMediaMutation.Data>
}
