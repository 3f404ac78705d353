/*
 * Fetches stock photos, either plain or by search, through the REST service from BaseRepository,
 * and returns its NetworkResponse unchanged.
 */
package com.nordavan.callin.data.repository

import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.models.PhotosResult
import com.nordavan.callin.data.repository.baserepository.BaseUnsplashRepository
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import javax.inject.Inject

class UnsplashRepository @Inject constructor(): BaseRepository(), BaseUnsplashRepository {

    /**
     * Page size is fixed at 20 here and in searchPhotos, so callers choose only the page number.
     */
    override suspend fun photos(pageNumber: Int): NetworkResponse<List<PhotoItem>, Any> =
        unsplashService().photos(
            pageNumber = pageNumber,
            pageSize = 20
        )

    /**
     * Passes the query string through unchanged, with the same fixed page size.
     */
    override suspend fun searchPhotos(query: String, pageNumber: Int): NetworkResponse<PhotosResult, Any> =
        unsplashService().searchPhotos(
            query = query,
            pageNumber = pageNumber,
            pageSize = 20
        )
}
