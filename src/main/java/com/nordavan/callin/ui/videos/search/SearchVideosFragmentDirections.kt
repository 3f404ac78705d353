/*
 * Builds the navigation actions that start from the search screen. Each private data class pairs a
 * fixed action id with a Bundle built fresh on each read of arguments. The companion functions are
 * the only way to create them, because the outer constructor is private.
 */
package com.nordavan.callin.ui.videos.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

@Suppress("ktlint:standard:function-naming")
class SearchVideosFragmentDirections private constructor() {
    private data class ActionSearchVideosFragmentToVideoDetailFragment(
        val videoId: String,
    ) : NavDirections {
        /**
         * The action id must match an action in the navigation graph, or navigate() fails when it
         * is called.
         */
        override val actionId: Int =
            R.id.action_searchVideosFragment_to_videoDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle key must match the argument name that the destination reads.
                result.putString("videoId", this.videoId)
                return result
            }
    }

    private data class ActionSearchVideosFragmentToPublishClipFragment(
        val videoUrl: String,
        val videoId: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_searchVideosFragment_to_publishClipFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values go into the Bundle under their argument names, so swapping videoUrl
                // and videoId at the call site would go unnoticed here.
                result.putString("videoUrl", this.videoUrl)
                result.putString("videoId", this.videoId)
                return result
            }
    }

    companion object {
        fun actionSearchVideosFragmentToVideoDetailFragment(videoId: String): NavDirections =
            ActionSearchVideosFragmentToVideoDetailFragment(videoId)

        fun actionSearchVideosFragmentToPublishClipFragment(
            videoUrl: String,
            videoId: String,
        ): NavDirections = ActionSearchVideosFragmentToPublishClipFragment(videoUrl, videoId)

        /**
         * Delegates to the graph-wide login action, and both flags default to false when they are
         * left out.
         */
        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
