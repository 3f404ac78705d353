/*
 * Builds media3 data sources that read media through a disk cache in the app's "media" cache
 * folder and fall back to the default source on a miss. Every createDataSource call reuses the
 * single SimpleCache held by the companion. Only the first call's maxCacheSize sets the eviction
 * limit, so factories made with other sizes share that same cache and limit.
 */
package com.nordavan.callin.util.videoplayback

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * Reads media through a disk cache of at most maxCacheSize bytes, written in cache files of at
 * most maxFileSize bytes.
 */
class CacheDataSourceFactory(
    private val context: Context,
    private val maxCacheSize: Long,
    private val maxFileSize: Long
) : DataSource.Factory {

    /**
     * The upstream for cache misses, built once per factory and asked for a fresh source on each
     * createDataSource call.
     */
    private val defaultDataSourceFactory = DefaultDataSource.Factory(context)

    override fun createDataSource(): DataSource {
        val cache = simpleCache(context, maxCacheSize)
        // FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the same span locked.
        // FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a read to the upstream source if the cache
        // fails. The last argument, null, means no event listener.
        return CacheDataSource(
            cache,
            defaultDataSourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    companion object {
        private var cache: SimpleCache? = null

        /**
         * One cache for the process: a second SimpleCache on the same folder throws.
         */
        @Synchronized
        private fun simpleCache(context: Context, maxCacheSize: Long): SimpleCache =
            cache ?: SimpleCache(
                File(context.cacheDir, "media"),
                LeastRecentlyUsedCacheEvictor(maxCacheSize),
                StandaloneDatabaseProvider(context)
            ).also { cache = it }
    }
}
