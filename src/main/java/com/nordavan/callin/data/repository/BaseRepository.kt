/*
 * Gives every repository one place to reach the network: two GraphQL clients and two REST
 * services. Each is read from its holder on every call rather than being stored in the repository.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.ApolloClient
import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.data.restapi.api.Api
import com.nordavan.callin.data.restapi.api.RumbleUploadService
import com.nordavan.callin.data.restapi.api.UnsplashService

abstract class BaseRepository {

    /**
     * Used for queries and mutations, while subscriptions go through apolloWebSocketClient
     * instead.
     */
    fun apolloClient(): ApolloClient = ApolloClientManager.apolloClient

    fun apolloWebSocketClient(): ApolloClient =
        ApolloClientManager.apolloWebSocketClient

    fun rumbleUploadService(): RumbleUploadService = Api.rumbleUploadService()

    fun unsplashService(): UnsplashService = Api.unsplashService()

}
