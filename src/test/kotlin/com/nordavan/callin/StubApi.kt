/*
 * Holds one stub server and one signed-in token for each JVM, both created lazily. Reading server
 * starts it and sets the API address property. token reads server first, so any test that touches
 * token has the address set before the auth repository or any client is built. token then runs the
 * full login once and puts the session token into both network clients.
 */
package com.nordavan.callin

import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.RetroFitClient
import com.nordavan.callin.di.AppModule
import com.nordavan.callin.di.AuthModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.api.StubServer

/**
 * The API stand-in, started once for the whole test run, with the app's API address setting
 * pointed at it before any client is built; and a sign-in as the app makes it.
 */
object StubApi {
    /**
     * The server starts on first access only, and every later read returns the same running
     * instance.
     */
    val server: StubServer by lazy {
        StubServer().start().also { System.setProperty("callin.api.url", it.baseUrl.toString().trimEnd('/')) }
    }

    /** Follows the login page to its auth redirect, as the browser does, and returns the code. */
    fun loginCode(loginUrl: String): String {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val location = client.newCall(Request.Builder().url(loginUrl).build()).execute().use { it.header("Location")!! }
        // The code is whatever follows "code=" up to the next & or the end of the string. The !!
        // fails if the redirect carries no code.
        return Regex("code=([^&]+)").find(location)!!.groupValues[1]
    }

    /** Signs in through the auth use cases and hands the token to the clients, as MainActivity does. */
    val token: String by lazy {
        // This bare read forces the lazy server to start, and the address to be set, before
        // AppModule builds the repository.
        server
        val auth = AuthModule().provideAuthUseCases(AppModule.provideAuthRepository())
        runBlocking {
            val url = (auth.createLoginUrlUseCase("auth://rumblestudio") as Resource.Success).data
            // The code from the login page is exchanged for a session. Either cast fails the whole
            // lazy initialisation if a step does not succeed.
            val session = (auth.createSessionUseCase(loginCode(url)) as Resource.Success).data
            ApolloClientManager.authToken = session.token
            RetroFitClient.authToken = session.token
            ApolloClientManager.init()
            session.token
        }
    }
}
