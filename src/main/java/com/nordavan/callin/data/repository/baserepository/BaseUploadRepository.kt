/*
 * Declares one suspend call that uploads the bytes of an InputStream, with an explicit auth token
 * and an upload and resource type. It returns a NetworkResponse wrapping UploadMediaResult.
 */
package com.nordavan.callin.data.repository.baserepository

import com.nordavan.callin.data.models.UploadMediaResult
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType

import java.io.InputStream

interface BaseUploadRepository {

    suspend fun uploadMedia(
        authToken: String,
        inputStream: InputStream,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType
    ): NetworkResponse<UploadMediaResult, Any>
}
