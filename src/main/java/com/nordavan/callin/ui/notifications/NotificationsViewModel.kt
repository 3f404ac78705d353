/*
 * Holds two Compose state slots, for today's and for earlier notifications, each starting as
 * Resource.Empty. Public properties expose them typed as read-only State, and only the private
 * setters here write them. dummyNotifications fills both with Success lists, the only path in this
 * class to a non-empty state.
 */
package com.nordavan.callin.ui.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.hide
import javax.inject.Inject

class NotificationsViewModel @Inject constructor(

) : BaseViewModel() {

    private val _todayNotificationsListResponse: MutableState<Resource<List<Notification>>> =
        mutableStateOf<Resource<List<Notification>>>(Resource.Empty)
    /**
     * Composables read this property, and writes through the private MutableState make them
     * recompose.
     */
    val todayNotificationListResponse: State<Resource<List<Notification>>> = _todayNotificationsListResponse.hide()
    private fun setTodayNotificationListResponse(result: Resource<List<Notification>>) {
        _todayNotificationsListResponse.value = result
    }

    private val _beforeNotificationListResponse = mutableStateOf<Resource<List<Notification>>>(Resource.Empty)
    val beforeNotificationListResponse: State<Resource<List<Notification>>> = _beforeNotificationListResponse.hide()
    private fun setBeforeNotificationListResponse(result: Resource<List<Notification>>) {
        _beforeNotificationListResponse.value = result
    }


    /**
     * Overwrites both states with fixed sample lists: two unexpired entries for today and three
     * expired ones for before. Calling it again sets equal content.
     */
    fun dummyNotifications() {
        val dummyTodayList = listOf(
            Notification("A", "now", isExpired = false),
            Notification("B", "10 mins ago", isExpired = false)
        )
        setTodayNotificationListResponse(Resource.Success(dummyTodayList))

        val dummyBeforeList = listOf(
            Notification("C", "3 days ago", isExpired = true),
            Notification("D", "1 week ago", isExpired = true),
            Notification("E", "2 weeks ago", isExpired = true)
        )
        setBeforeNotificationListResponse(Resource.Success(dummyBeforeList))
    }
}
