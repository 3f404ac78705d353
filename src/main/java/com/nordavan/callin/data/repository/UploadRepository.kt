/*
 * Uploads a media stream to the upload service as a multipart form part and returns the service's
 * NetworkResponse unchanged. The stream is wrapped in a request body tagged with the lowercased
 * upload type. It is sent along with the upload type and resource type names, then closed on the
 * IO dispatcher once the service call returns.
 */
package com.nordavan.callin.data.repository

import com.nordavan.callin.data.models.UploadMediaResult
import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository
import com.nordavan.callin.data.restapi.api.UploadFileRequestBody
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class UploadRepository @Inject constructor() : BaseRepository(), BaseUploadRepository {

    override suspend fun uploadMedia(
        authToken: String,
        inputStream: InputStream,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType
    ): NetworkResponse<UploadMediaResult, *> {
        // Create media type based on upload type
        val immutableUploadType = uploadType.name.lowercase()

        // Create file name and media part
        val fileName = "filename"
        // The request body gets the lowercased enum name, for example "video" for VIDEO, while the
        // service call below receives the unchanged name.
        val uploadFileRequestBody = UploadFileRequestBody(inputStream, immutableUploadType)
        // The form field is always "file" and the part's file name is always the same constant,
        // whatever the stream holds.
        val file = MultipartBody.Part.createFormData("file", fileName, uploadFileRequestBody)

        val uploadMediaResponse = rumbleUploadService().uploadMedia(
            authToken = authToken,
            file = file,
            type = uploadType.name,
            resourceType = uploadResourceType.name,
        )

        // Close input stream after upload
        withContext(Dispatchers.IO) {
            // Closing comes only after the call has returned, because the request body still reads
            // the stream during the upload; the caller must not reuse the stream afterwards.
            inputStream.close()
        }

        return uploadMediaResponse
    }
}
