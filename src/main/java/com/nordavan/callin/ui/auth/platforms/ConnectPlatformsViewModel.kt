/*
 * Holds the connect-platforms screen's list of streaming platforms and custom RTMP destinations as
 * Compose state, and derives the connected-platform and custom-RTMP lists from it on every
 * successful update. Every list edit copies the current successful list, changes the copy and
 * publishes it again through setPlatformListResponse, so the derived lists stay in step. Deletions
 * remove the entry from the list before the network call and put it back at its old position if
 * the call returns ErrorUIText. A sign-in event subscription patches the changed platform, raises
 * the new-connection flag and reloads the list.
 */
package com.nordavan.callin.ui.auth.platforms

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.query.auth.platform.PlatformsQuery
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.auth.platforms.PlatformUseCases
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases
import com.nordavan.callin.util.Constants.REDIRECT_URI
import com.nordavan.callin.util.hide
import com.nordavan.callin.util.isFacebook
import com.nordavan.callin.util.isRumble
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConnectPlatformsViewModel @Inject constructor(
    private val platformUseCases: PlatformUseCases,
    private val rtmpUseCases: RtmpUseCases
) : BaseViewModel() {

    private val TAG = "ConnectPlatformsViewModel"

    /**
     * Starts as Resource.Empty; while it holds no data, toData() gives null and every list-editing
     * method below does nothing.
     */
    private val _platformListResponse: MutableState<Resource<List<PlatformsQuery.Platform>>> = mutableStateOf(Resource.Empty)
    val platformListResponse: State<Resource<List<PlatformsQuery.Platform>>> = _platformListResponse.hide()

    /**
     * Stays empty until rumbleChannels succeeds; a failed fetch keeps the previous list.
     */
    private val _rumbleChannelList: MutableState<List<RumbleChannelItem>> = mutableStateOf(listOf())
    val rumbleChannelList: State<List<RumbleChannelItem>> = _rumbleChannelList.hide()

    /**
     * Filled only through facebookPages, which runs whenever a successful platform list contains a
     * connected Facebook entry.
     */
    private val _facebookPageList: MutableState<List<FacebookPageItem>> = mutableStateOf(listOf())
    val facebookPageList: State<List<FacebookPageItem>> = _facebookPageList.hide()

    /**
     * Never set directly by callers; it is rebuilt from the platform list on each Success passed
     * to setPlatformListResponse.
     */
    private val _connectedPlatforms: MutableState<List<PlatformAuthItem>> = mutableStateOf(listOf())
    val connectedPlatforms: State<List<PlatformAuthItem>> = _connectedPlatforms.hide()

    private val _connectedCustomRtmps: MutableState<List<CustomRtmpItem>> = mutableStateOf(listOf())
    val connectedCustomRtmps: State<List<CustomRtmpItem>> = _connectedCustomRtmps.hide()

    /**
     * A StateFlow rather than Compose state; setting it to true also calls
     * updateLastReviewPromptTimeOnPrompt on the base class preferences.
     */
    private val _newPlatformConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val newPlatformConnected: StateFlow<Boolean> = _newPlatformConnected.hide()

    /**
     * Holds the one live sign-in event collector, so it can be cancelled before a new one starts.
     */
    private var platformSignInEventJob: Job? = null

    fun setNewPlatformConnected(value: Boolean) {
        _newPlatformConnected.value = value

        // Only true triggers the preferences call; resetting the flag to false touches nothing
        // else.
        if (value) {
            viewModelScope.launch {
                preferences.updateLastReviewPromptTimeOnPrompt()
            }
        }
    }

    /**
     * Non-Success values (errors and the like) replace the response but leave the derived
     * connected lists as they were.
     */
    private fun setPlatformListResponse(value: Resource<List<PlatformsQuery.Platform>>) {
        _platformListResponse.value = value

        if (value is Resource.Success) {
            // Keeps entries that are connected, plus every Rumble entry whether connected or not,
            // e.g. [Facebook connected, YouTube not connected, Rumble not connected, CustomRtmp]
            // gives [Facebook, Rumble]; the filter leaves only non-null fragments, so the !!
            // holds.
            setConnectedPlatforms(value.data.filter {
                it.fragments.platformAuthItem?.connected == true || it.fragments.platformAuthItem?.isRumble() == true
            }.map { it.fragments.platformAuthItem!! })

            // Custom RTMP entries count as connected just by being in the list.
            setConnectedCustomRtmps(value.data.filter {
                it.fragments.customRtmpItem != null
            }.map { it.fragments.customRtmpItem!! })
        }
    }

    private fun setRumbleChannelList(list: List<RumbleChannelItem>) {
        _rumbleChannelList.value = list
    }

    private fun setFacebookPageList(list: List<FacebookPageItem>) {
        _facebookPageList.value = list
    }

    private fun setConnectedPlatforms(list: List<PlatformAuthItem>) {
        _connectedPlatforms.value = list

        // Runs on every Success, including the local edits below, so each edit with a connected
        // Facebook entry starts another page fetch.
        if (list.firstOrNull { it.isFacebook()  && it.connected } != null) {
            facebookPages()
        }
    }

    private fun setConnectedCustomRtmps(list: List<CustomRtmpItem>) {
        _connectedCustomRtmps.value = list
    }

    fun cancelPlatformSignInEventSubscription() {
        platformSignInEventJob?.cancel()
    }

    /**
     * Matches by platformAuthItem id and rebuilds the entry as PlatformAuth; when no entry
     * matches, nothing is published.
     */
    fun updatePlatformInPlatformList(platform: PlatformAuthItem) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            val updateIndex = it.indexOfFirst { platform.id == it.fragments.platformAuthItem?.id }

            if (updateIndex != -1) {
                it[updateIndex] = PlatformsQuery.Platform(
                    __typename = "PlatformAuth",
                    PlatformsQuery.Platform.Fragments(
                        platformAuthItem = platform,
                        customRtmpItem = null
                    )
                )
                setPlatformListResponse(Resource.Success(it))

            }
        }
    }

    /**
     * Tries the index the caller passed first, but removes there only if the id matches; otherwise
     * it searches by id. With index 3 on a two-item list, the search path runs.
     */
    private fun removeFromPlatformList(index: Int, rtmp: CustomRtmpItem) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            var removed = false

            if (it.size > index) {
                val item = it[index]

                if (item.fragments.customRtmpItem?.id == rtmp.id) {
                    it.removeAt(index)
                    removed = true
                }
            }

            if (!removed) {
                val updateIndex = it.indexOfFirst { rtmp.id == it.fragments.customRtmpItem?.id }
                if (updateIndex != -1) {
                    it.removeAt(updateIndex)
                }
            }

            // Publishes even when nothing was removed, which still reruns the derived-list update.
            setPlatformListResponse(Resource.Success(it))
        }
    }

    /**
     * Reinserts at the old index when it is inside the list, else appends; on a two-item list,
     * index 5 (or 2) puts the item at the end.
     */
    private fun addToPlatformList(index: Int, rtmp: CustomRtmpItem) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            val newItem = PlatformsQuery.Platform(
                __typename = "CustomRtmp",
                PlatformsQuery.Platform.Fragments(
                    platformAuthItem = null,
                    customRtmpItem = rtmp
                )
            )

            if (it.size > index) {
                it.add(index, newItem)
            } else {
                it.add(newItem)
            }

            setPlatformListResponse(Resource.Success(it))
        }
    }

    /**
     * Same index-then-id removal as the RTMP overload, matching on platformAuthItem id instead.
     */
    private fun removeFromPlatformList(index: Int, platform: PlatformAuthItem) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            var removed = false

            if (it.size > index) {
                val item = it[index]

                if (item.fragments.platformAuthItem?.id == platform.id) {
                    it.removeAt(index)
                    removed = true
                }
            }

            if (!removed) {
                val updateIndex = it.indexOfFirst { platform.id == it.fragments.platformAuthItem?.id }
                if (updateIndex != -1) {
                    it.removeAt(updateIndex)
                }
            }

            setPlatformListResponse(Resource.Success(it))
        }
    }

    /**
     * Used to restore a platform after a failed delete; positions follow the same rule as the RTMP
     * overload.
     */
    private fun addToPlatformList(index: Int, platform: PlatformAuthItem) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            val newItem = PlatformsQuery.Platform(
                __typename = "PlatformAuth",
                PlatformsQuery.Platform.Fragments(
                    platformAuthItem = platform,
                    customRtmpItem = null
                )
            )

            if (it.size > index) {
                it.add(index, newItem)
            } else {
                it.add(newItem)
            }

            setPlatformListResponse(Resource.Success(it))
        }
    }

    /**
     * Always appends at the end, copying the five RTMPData fields into a new CustomRtmpItem; no id
     * check is made, so an id already in the list is added a second time.
     */
    fun addCustomRtmpToPlatformList(rtmp: RTMPData) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            it.add(PlatformsQuery.Platform(
                __typename = "CustomRtmp",
                PlatformsQuery.Platform.Fragments(
                    platformAuthItem = null,
                    customRtmpItem = CustomRtmpItem(
                        id = rtmp.id,
                        name = rtmp.name,
                        icon = rtmp.icon,
                        url = rtmp.url,
                        streamKey = rtmp.streamKey
                    )
                )
            ))

            setPlatformListResponse(Resource.Success(it))
        }
    }

    /**
     * Replaces the entry whose customRtmpItem id matches; with no match the list is left
     * unpublished.
     */
    fun updateCustomRtmpInPlatformList(rtmp: RTMPData) {
        platformListResponse.value.toData()?.toMutableList()?.let {
            val updateIndex = it.indexOfFirst { rtmp.id == it.fragments.customRtmpItem?.id }

            if (updateIndex != -1) {
                it[updateIndex] = PlatformsQuery.Platform(
                    __typename = "CustomRtmp",
                    PlatformsQuery.Platform.Fragments(
                        platformAuthItem = null,
                        customRtmpItem = CustomRtmpItem(
                            id = rtmp.id,
                            name = rtmp.name,
                            icon = rtmp.icon,
                            url = rtmp.url,
                            streamKey = rtmp.streamKey
                        )
                    )
                )
                setPlatformListResponse(Resource.Success(it))
            }
        }
    }

    fun platforms() {
        // Skips a new request while the current response is Loading; platformsSuspended itself has
        // no such check.
        if (platformListResponse.value is Resource.Loading) {
            return
        }

        viewModelScope.launch {
            platformsSuspended()
        }
    }

    suspend fun platformsSuspended() {
        // NetworkOnly makes Apollo skip its normalized cache, so each load reflects the server
        // state.
        setPlatformListResponse(platformUseCases.platformsUseCase(REDIRECT_URI, FetchPolicy.NetworkOnly))
    }

    fun rumbleChannels() {
        viewModelScope.launch {
            rumbleChannelsSuspended()
        }
    }

    /**
     * Only Success changes the list; ErrorUIText is logged and any other result is ignored,
     * keeping the old channels.
     */
    suspend fun rumbleChannelsSuspended() {
        when (val value = platformUseCases.rumbleChannelsUseCase()) {
            is Resource.Success -> setRumbleChannelList(value.data)
            is Resource.ErrorUIText -> Log.d(TAG, value.uiText.toString())
            else -> return
        }
    }

    private fun facebookPages() {
        viewModelScope.launch {
            facebookPagesSuspended()
        }
    }

    /**
     * Same handling as the Rumble fetch: Success replaces the pages, errors are only logged.
     */
    suspend fun facebookPagesSuspended() {
        when (val value = platformUseCases.facebookPagesUseCase()) {
            is Resource.Success -> setFacebookPageList(value.data)
            is Resource.ErrorUIText -> Log.d(TAG, value.uiText.toString())
            else -> return
        }
    }

    fun deletePlatform(index: Int, platform: PlatformAuthItem) {
        viewModelScope.launch {
            deletePlatformSuspended(index, platform)
        }
    }

    /**
     * The entry is removed before the request so the screen updates at once; success then reloads
     * the whole list, while ErrorUIText puts the entry back at index and reports the message. Any
     * other result leaves it removed with no reload.
     */
    suspend fun deletePlatformSuspended(index: Int, platform: PlatformAuthItem) {
        removeFromPlatformList(index, platform)
        val response = platformUseCases.deletePlatformUseCase(platform.id)
        if (response is Resource.Success) {
            platformsSuspended()
        } else if (response is Resource.ErrorUIText) {
            addToPlatformList(index, platform)
            setErrorUIText(response.uiText)
        }
    }

    fun deleteRtmp(index: Int, rtmp: CustomRtmpItem) {
        viewModelScope.launch {
            deleteRtmpSuspended(index, rtmp)
        }
    }

    /**
     * Unlike platform deletion, success does not reload the list; the local removal is what
     * remains.
     */
    suspend fun deleteRtmpSuspended(index: Int, rtmp: CustomRtmpItem) {
        removeFromPlatformList(index, rtmp)
        val response = rtmpUseCases.deleteRtmpUseCase(rtmp.id)
        if (response is Resource.ErrorUIText) {
            addToPlatformList(index, rtmp)
            setErrorUIText(response.uiText)
        }
    }

    fun subscribeToPlatformSignInEvent() {
        // Cancelling first keeps repeated calls from stacking collectors that would each patch the
        // list and reload it.
        cancelPlatformSignInEventSubscription()

        platformSignInEventJob = viewModelScope.launch {
            // Events with no data or no platformAuthItem fragment are skipped.
            platformUseCases.platformSignInEventUseCase().collect { response ->
                response.data?.let { data ->
                    data.onPlatformSignInEvent?.fragments?.platformAuthItem?.let {
                        Log.d(TAG, "Platform Sign In Event")
                        // The entry is patched in place before the reload so the screen shows the
                        // new state while platforms() fetches from the network.
                        updatePlatformInPlatformList(it)
                        setNewPlatformConnected(true)
                        platforms()
                    }
                }
            }
        }
    }
}
