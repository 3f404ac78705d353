/*
 * Uploads media from a stream through the upload repository and reduces the result to the uploaded
 * item's id, or null when the response is not a success or an exception is thrown.
 */
package com.nordavan.callin.usecases.upload

import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.usecases.BaseUseCase
import java.io.InputStream

class UploadMediaUseCase (private val repository: BaseUploadRepository) :
    BaseUseCase() {

    suspend operator fun invoke(authToken: String, inputStream : InputStream, uploadType: UploadType, uploadResourceType: UploadResourceType): String? {
        return try {
            val uploadResult = repository.uploadMedia(authToken, inputStream, uploadType, uploadResourceType)
            // Only a NetworkResponse.Success has a body with an id, so every other response maps
            // to null and callers cannot tell failure kinds apart.
            if (uploadResult is NetworkResponse.Success) uploadResult.body.id else null
        } catch (e: java.lang.Exception) {
            null
        }
    }

}
