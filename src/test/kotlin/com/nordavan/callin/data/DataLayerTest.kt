/*
 * Checks the repositories and use cases directly against the stub server, with no screen involved.
 * The token property is read when each test instance is created. That starts the server, sets the
 * API address and stores a session in the clients before the room repository is built on the next
 * line, so the declaration order matters. The tests create and read back a room and a template,
 * upload bytes, and map Apollo failures to UIText messages.
 */
package com.nordavan.callin.data

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.di.AppModule
import com.nordavan.callin.di.RoomModule
import com.nordavan.callin.di.TemplatesModule
import com.nordavan.callin.di.UploadModule
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.usecases.room.live.RoomUseCase
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DataLayerTest {
    /**
     * This must come before the repository field, so the address and token are in place when the
     * repository is built.
     */
    private val token = StubApi.token
    private val roomRepository = AppModule.provideRoomRepository()

    @Test
    fun aCreatedRoomIsReadBack() = runBlocking {
        val created = RoomModule().provideCreateRoomUseCases(roomRepository, AppModule.provideUploadRepository()).createRoomUseCase(
            CreateRoomInput(title = "Morning show", description = Optional.Present("News and guests"))
        )
        val room = (created as Resource.Success).data
        // NetworkOnly makes the read go to the server instead of being answered from the
        // normalized cache.
        val read = RoomModule().provideRoomUseCases(roomRepository).roomUseCase(room.id, FetchPolicy.NetworkOnly)
        assertEquals("Morning show", (read as Resource.Success).data.title)
        assertEquals("News and guests", read.data.description)
    }

    @Test
    fun aSavedTemplateIsListed() = runBlocking {
        val repository = AppModule.provideTemplateRepository()
        val saved = TemplatesModule().provideCreateTemplateUseCases(repository).createTemplateUseCase(
            CreateTemplateInput(title = "Weekly", description = "Every Friday", placeholderVideoId = "v1")
        )
        // Saving a template returns Success(true), not the template, so the list is fetched to
        // find it.
        assertEquals(Resource.Success(true), saved)
        val listed = TemplatesModule().provideTemplateUseCases(repository).templatesUseCase(fetchPolicy = FetchPolicy.NetworkOnly)
        assertTrue((listed as Resource.Success).data.templates.any { it.fragments.templateItem.title == "Weekly" })
    }

    @Test
    fun anUploadedFileGetsAnId() = runBlocking {
        // The okio Buffer supplies the text's bytes as an InputStream.
        val bytes = Buffer().writeUtf8("image bytes").inputStream()
        val id = UploadModule().provideUploadMediaUseCase(AppModule.provideUploadRepository())
            .invoke(token, bytes, UploadType.IMAGE, UploadResourceType.THUMBNAIL)
        assertNotNull(id)
    }

    @Test
    fun aGraphQlErrorGivesTheGenericMessage() = runBlocking {
        // An unknown id gets a GraphQL error back, which the use case turns into the generic
        // message.
        val result = RoomUseCase(roomRepository)("no-such-room", FetchPolicy.NetworkOnly)
        assertEquals(Resource.ErrorUIText(UIText.StringResource(R.string.generic_error)), result)
    }

    @Test
    fun httpAndNetworkFailuresMapToTheirMessages() {
        val useCase = RoomUseCase(roomRepository)
        // A 401 with no body maps to the unauthorised message, and a 500 maps to the generic one.
        assertEquals(UIText.StringResource(R.string.unauthorised), useCase.getApolloError(ApolloHttpException(401, emptyList(), null, "")))
        assertEquals(UIText.StringResource(R.string.generic_error), useCase.getApolloError(ApolloHttpException(500, emptyList(), null, "")))
        val body = Buffer().writeUtf8("""{"errors":[{"message":"Session expired"}]}""")
        // When a body is present, its first error message is used as a dynamic string, even on a
        // 401.
        assertEquals(UIText.DynamicString("Session expired"), useCase.getApolloError(ApolloHttpException(401, emptyList(), body, "")))
        // A network failure maps to the network error message.
        assertEquals(UIText.StringResource(R.string.network_error), useCase.getApolloError(ApolloNetworkException("down")))
    }
}
