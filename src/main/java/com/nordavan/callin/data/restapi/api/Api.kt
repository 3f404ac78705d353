/*
 * Both accessors forward to RetroFitClient's lazy properties, so every call returns the same
 * shared service instance.
 */
package com.nordavan.callin.data.restapi.api

/**
 * Hands the repositories the REST services that RetroFitClient builds.
 */
object Api {

    fun rumbleUploadService(): RumbleUploadService = RetroFitClient.rumbleUploadService

    fun unsplashService(): UnsplashService = RetroFitClient.unsplashService
}
