package com.nordavan.callin.ui.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignFragment : Hilt_CampaignFragment() {
    private val viewModel: CampaignViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so it is shared with that activity's other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CampaignScreen(
                viewModel = viewModel,
                mainViewModel = mainViewModel,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, not onCreateView, so both loads run once per fragment instance and
        // not again when the view is rebuilt from the back stack.
        viewModel.availableCampaigns()
        viewModel.deliverables()
    }
}
