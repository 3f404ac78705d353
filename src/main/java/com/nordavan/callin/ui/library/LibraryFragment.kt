package com.nordavan.callin.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LibraryFragment : RumbleFragment() {

    /**
     * activityViewModels scopes this to the host activity, so other fragments in it share the same
     * MainViewModel state.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The super view is not used; the Compose view with bottom navigation becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                LibraryScreen(
                    navController = findNavController(),
                    mainViewModel = mainViewModel
                )
            }
        }
    }
}
