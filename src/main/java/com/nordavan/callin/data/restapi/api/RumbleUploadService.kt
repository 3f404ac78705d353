/*
 * Declares the single multipart upload call. The caller supplies the Authorization value
 * explicitly, while type and resourceType travel as query parameters beside the multipart body.
 */
package com.nordavan.callin.data.restapi.api

import com.nordavan.callin.data.models.UploadMediaResult
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Results come back as NetworkResponse, so a failed upload arrives as a value; the error body type
 * is left as Any.
 */
interface RumbleUploadService {

    /**
     * Uploads one file as the multipart part "file"; the result holds the new asset's id.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadMedia(
        @Header("Authorization") authToken: String,
        @Part file: MultipartBody.Part,
        @Query("type") type: String,
        @Query("resourceType") resourceType: String,
    ): NetworkResponse<UploadMediaResult, Any>
}
