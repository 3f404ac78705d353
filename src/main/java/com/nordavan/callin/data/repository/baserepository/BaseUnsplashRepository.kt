/*
 * Declares two suspend photo lookups, a plain paged listing and a paged search by query text,
 * returning NetworkResponse wrappers rather than ApolloResponse.
 */
package com.nordavan.callin.data.repository.baserepository

import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.models.PhotosResult
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse

interface BaseUnsplashRepository {

    suspend fun photos(
        pageNumber: Int,
    ): NetworkResponse<List<PhotoItem>, Any>

    suspend fun searchPhotos(
        query: String,
        pageNumber: Int,
    ): NetworkResponse<PhotosResult, Any>
}
