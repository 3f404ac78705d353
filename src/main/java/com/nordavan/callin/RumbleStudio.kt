/*
 * Sets up the application at start: initialises the GraphQL client, then launches four
 * IO-dispatcher coroutines that each collect one preference flow and copy every emitted value into
 * the User session or the two clients' auth token fields. The collectors run independently, so
 * their values may land in any order and after onCreate returns.
 */
package com.nordavan.callin

import android.app.Application
import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.data.restapi.api.RetroFitClient
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.User
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class RumbleStudio : Hilt_RumbleStudio() {

    override fun onCreate() {
        super.onCreate()

        // Init apollo client for GraphQL operations
        ApolloClientManager.init()

        // read app preference values into the user session
        val appPreferences = AppPreferences(this)

        CoroutineScope(Dispatchers.IO).launch {
            appPreferences.userId.collect {
                // A null id is skipped, keeping the previous User.userId, whereas a null display
                // name below is stored as an empty string.
                it?.let {
                    User.userId = it
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            appPreferences.displayName.collect {
                User.displayName = it ?: ""
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            appPreferences.authToken.collect {
                ApolloClientManager.authToken = it
                RetroFitClient.authToken = it
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            appPreferences.isLoggedIn.collect {
                User.setIsLoggedIn(it)
            }
        }
    }
}
