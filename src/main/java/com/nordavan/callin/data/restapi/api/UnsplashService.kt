/*
 * Declares two paged photo queries. The plain listing returns a bare list, while search returns a
 * PhotosResult wrapper.
 */
package com.nordavan.callin.data.restapi.api

import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.models.PhotosResult
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UnsplashService {

    @GET("photos")
    suspend fun photos(
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int,
    ): NetworkResponse<List<PhotoItem>, Any>

    /**
     * Page number and size go out unchanged as the page and per_page query parameters.
     */
    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") pageNumber: Int,
        @Query("per_page") pageSize: Int,
    ): NetworkResponse<PhotosResult, Any>
}
