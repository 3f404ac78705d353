/*
 * Dagger module, declared as an object, that supplies video playback: an ExoPlayer and a
 * disk-caching DataSource.Factory, both built from the Application context.
 */
package com.nordavan.callin.di

import android.app.Application

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer

import com.nordavan.callin.util.videoplayback.CacheDataSourceFactory

import dagger.Module
import dagger.Provides

@Module
object VideoPlayerModule {

    /**
     * This provider is unscoped, so each injection gets its own ExoPlayer, which its holder has to
     * release.
     */
    @Provides
    fun provideVideoPlayer(application: Application): ExoPlayer {
        return ExoPlayer.Builder(application).build()
    }

    @Provides
    fun provideCacheDataSourceFactory(application: Application): DataSource.Factory {
        // Cache size = 100 MiB, max file size = 5 MiB.
        return CacheDataSourceFactory(
            application,
            100 * 1024 * 1024L,
            5 * 1024 * 1024L
        )
    }
}
