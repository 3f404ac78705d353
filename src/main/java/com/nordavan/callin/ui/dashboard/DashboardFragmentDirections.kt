/*
 * Builds the navigation requests for each destination reachable from the dashboard, with each
 * companion factory returning a NavDirections that pairs an action id with an argument Bundle.
 * Actions without arguments use ActionOnlyNavDirections. The others are private data classes whose
 * arguments getter builds a new Bundle from their fields on every read. Callers can only use the
 * companion factories, because the outer constructor and the nested classes are private. The login
 * action delegates to MainNavGraphDirections, which supplies its id and arguments.
 */
package com.nordavan.callin.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R
import com.nordavan.callin.util.Utility.PermissionNav
import java.io.Serializable

/**
 * The private constructor means nothing creates an instance, and every entry point lives in the
 * companion object.
 */
class DashboardFragmentDirections private constructor() {
    /**
     * As a data class, two requests built with equal values compare equal and have the same hash.
     */
    private data class ActionDashboardFragmentToRequestPermissionFragment(
        val permissionNav: PermissionNav,
        val popPreviousScreen: Boolean = false,
        val roomId: String? = null,
        val displayName: String? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_dashboardFragment_to_requestPermissionFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The argument is stored according to the interface its type implements
                if (Parcelable::class.java.isAssignableFrom(PermissionNav::class.java)) {
                    result.putParcelable("permissionNav", this.permissionNav as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PermissionNav::class.java)) {
                    result.putSerializable("permissionNav", this.permissionNav as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PermissionNav::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null roomId or displayName is still written as a null entry, so both keys are
                // always present in the Bundle.
                result.putBoolean("popPreviousScreen", this.popPreviousScreen)
                result.putString("roomId", this.roomId)
                result.putString("displayName", this.displayName)
                return result
            }
    }

    private data class ActionDashboardFragmentToLiveRoomFragment(
        val popPreviousScreen: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_liveRoomFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, with false when the caller omits it.
                result.putBoolean("popPreviousScreen", this.popPreviousScreen)
                return result
            }
    }

    private data class ActionDashboardFragmentToVideoDetailFragment(
        val videoId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_videoDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // videoId is non-null here because the constructor parameter is non-nullable.
                result.putString("videoId", this.videoId)
                return result
            }
    }

    private data class ActionDashboardFragmentToPublishClipFragment(
        val videoUrl: String,
        val videoId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_publishClipFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings are required, so each key always holds a non-null value.
                result.putString("videoUrl", this.videoUrl)
                result.putString("videoId", this.videoId)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
         */
        fun actionDashboardFragmentToSearchClipsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_searchClipsFragment)

        fun actionDashboardFragmentToSearchVideosFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_searchVideosFragment)

        /**
         * These parameter defaults match the data class defaults, so omitting an argument gives
         * the same result either way.
         */
        fun actionDashboardFragmentToRequestPermissionFragment(
            permissionNav: PermissionNav,
            popPreviousScreen: Boolean = false,
            roomId: String? = null,
            displayName: String? = null
        ): NavDirections =
            ActionDashboardFragmentToRequestPermissionFragment(permissionNav, popPreviousScreen,
                roomId, displayName)

        fun actionDashboardFragmentToLiveRoomFragment(popPreviousScreen: Boolean = false):
                NavDirections = ActionDashboardFragmentToLiveRoomFragment(popPreviousScreen)

        fun actionDashboardFragmentToVideoDetailFragment(videoId: String): NavDirections =
            ActionDashboardFragmentToVideoDetailFragment(videoId)

        fun actionDashboardFragmentToEnterSlugFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_enterSlugFragment)

        fun actionDashboardFragmentToPublishClipFragment(videoUrl: String, videoId: String):
                NavDirections = ActionDashboardFragmentToPublishClipFragment(videoUrl, videoId)

        /**
         * The two flags are passed straight through and have the same names and false defaults as
         * the fields of DashboardFragmentArgs.
         */
        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
