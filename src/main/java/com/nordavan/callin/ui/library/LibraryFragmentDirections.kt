/*
 * Provides the navigation actions that leave the library destination. Each function wraps a fixed
 * action id in ActionOnlyNavDirections, which carries no arguments. The private constructor leaves
 * the companion as the only way in.
 */
package com.nordavan.callin.ui.library

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

class LibraryFragmentDirections private constructor() {
    public companion object {
        public
                fun actionLibraryFragmentToAudienceSubmissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_libraryFragment_to_audienceSubmissionsFragment)

        public
                fun actionLibraryFragmentToSavedThemesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_libraryFragment_to_savedThemesFragment)

        public
                fun actionLibraryFragmentToSavedTextFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_libraryFragment_to_savedTextFragment)

        public
                fun actionLibraryFragmentToSavedMediaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_libraryFragment_to_savedMediaFragment)

        public
                /**
                 * Forwards both flags to the graph-wide login action; each defaults to false when
                 * omitted.
                 */
                fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(
            joinRoom,
                userKickedFromRoom
        )
    }
}
