package com.nordavan.callin.ui.clips.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchClipsFragment : Hilt_SearchClipsFragment() {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment.
     */
    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the compose view below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewVariant {
            SearchClipsScreen(findNavController(), viewModel)
        }
    }
}
