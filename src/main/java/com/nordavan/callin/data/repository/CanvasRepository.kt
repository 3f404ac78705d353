/*
 * Manages saved canvas themes, texts and media through GraphQL. Each kind has a paged query plus
 * create, update and delete mutations, and media has separate create and update operations for
 * image, video and sound but one shared delete. Every method builds the generated operation, sends
 * it on apolloClient() and returns the ApolloResponse as is. The paged queries take a nullable
 * cursor and a FetchPolicy, and the mutations set no cache policy.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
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

import javax.inject.Inject

class CanvasRepository @Inject constructor() : BaseRepository(), BaseCanvasRepository {

    /**
     * limit is a Double here, while the text and media queries take an Int, and it is passed to
     * the query unchanged. A null cursor becomes Optional.Absent, so the variable is left out of
     * the request instead of being sent as null.
     */
    override suspend fun savedCanvasThemes(
        limit: Double,
        cursor: String?,
        fetchPolicy: FetchPolicy,
    ): ApolloResponse<SavedCanvasThemeQuery.Data> =
        apolloClient().query(SavedCanvasThemeQuery(limit, Optional.presentIfNotNull(cursor)))
            .fetchPolicy(fetchPolicy)
            .execute()

    override suspend fun createCanvasTheme(input: CreateCanvasThemeInput): ApolloResponse<CreateCanvasThemeMutation.Data> =
        apolloClient().mutation(CreateCanvasThemeMutation(input)).execute()

    /**
     * Here the generated constructor takes the id before the input, matching this method's
     * parameters. Every update in this class follows the same id-then-input order.
     */
    override suspend fun updateCanvasTheme(
        canvasThemeId: String,
        input: UpdateCanvasThemeInput,
    ): ApolloResponse<UpdateCanvasThemeMutation.Data> =
        apolloClient().mutation(UpdateCanvasThemeMutation(canvasThemeId, input)).execute()

    override suspend fun deleteCanvasTheme(canvasThemeId: String): ApolloResponse<DeleteCanvasThemeMutation.Data> =
        apolloClient().mutation(DeleteCanvasThemeMutation(canvasThemeId)).execute()

    /**
     * Paged like the themes query, but with an Int limit.
     */
    override suspend fun savedCanvasText(
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy,
    ): ApolloResponse<SavedCanvasTextQuery.Data> =
        apolloClient().query(SavedCanvasTextQuery(limit, Optional.presentIfNotNull(cursor)))
            .fetchPolicy(fetchPolicy)
            .execute()

    override suspend fun createCanvasText(input: CreateCanvasTextInput): ApolloResponse<CreateCanvasTextMutation.Data> =
        apolloClient().mutation(CreateCanvasTextMutation(input)).execute()

    override suspend fun updateCanvasText(
        canvasTextId: String,
        input: UpdateCanvasTextInput,
    ): ApolloResponse<UpdateCanvasTextMutation.Data> =
        apolloClient().mutation(UpdateCanvasTextMutation(canvasTextId, input)).execute()

    override suspend fun deleteCanvasText(canvasTextId: String): ApolloResponse<DeleteCanvasTextMutation.Data> =
        apolloClient().mutation(DeleteCanvasTextMutation(canvasTextId)).execute()

    /**
     * A cache-first read after a create or delete can return the page stored before that change,
     * since nothing here updates the cached list. Pass a network policy to pick up the change.
     */
    override suspend fun savedCanvasMedia(
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy,
    ): ApolloResponse<SavedCanvasMediaQuery.Data> =
        apolloClient().query(SavedCanvasMediaQuery(limit, Optional.presentIfNotNull(cursor)))
            .fetchPolicy(fetchPolicy)
            .execute()

    /**
     * Image, video and sound each have their own create and update mutation with a kind-specific
     * input type, while deletion for all three goes through deleteCanvasMedia.
     */
    override suspend fun createCanvasMediaImage(input: CreateCanvasMediaImageInput): ApolloResponse<CreateCanvasMediaImageMutation.Data> =
        apolloClient().mutation(CreateCanvasMediaImageMutation(input)).execute()

    override suspend fun updateCanvasMediaImage(
        canvasMediaId: String,
        input: UpdateCanvasMediaImageInput,
    ): ApolloResponse<UpdateCanvasMediaImageMutation.Data> =
        apolloClient().mutation(UpdateCanvasMediaImageMutation(canvasMediaId, input)).execute()

    override suspend fun createCanvasMediaVideo(input: CreateCanvasMediaVideoInput): ApolloResponse<CreateCanvasMediaVideoMutation.Data> =
        apolloClient().mutation(CreateCanvasMediaVideoMutation(input)).execute()

    override suspend fun updateCanvasMediaVideo(
        canvasMediaId: String,
        input: UpdateCanvasMediaVideoInput,
    ): ApolloResponse<UpdateCanvasMediaVideoMutation.Data> =
        apolloClient().mutation(UpdateCanvasMediaVideoMutation(canvasMediaId, input)).execute()

    override suspend fun createCanvasMediaSound(input: CreateCanvasMediaSoundInput): ApolloResponse<CreateCanvasMediaSoundMutation.Data> =
        apolloClient().mutation(CreateCanvasMediaSoundMutation(input)).execute()

    override suspend fun updateCanvasMediaSound(
        canvasMediaId: String,
        input: UpdateCanvasMediaSoundInput,
    ): ApolloResponse<UpdateCanvasMediaSoundMutation.Data> =
        apolloClient().mutation(UpdateCanvasMediaSoundMutation(canvasMediaId, input)).execute()

    /**
     * Takes only the id and no kind, so this one mutation serves image, video and sound entries
     * alike.
     */
    override suspend fun deleteCanvasMedia(canvasMediaId: String): ApolloResponse<DeleteCanvasMediaMutation.Data> =
        apolloClient().mutation(DeleteCanvasMediaMutation(canvasMediaId)).execute()
}
