package com.nordavan.callin.ui.room.live.participant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterSlugFragment : Hilt_EnterSlugFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this ViewModel
     * instance.
     */
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            EnterSlugLayout(navController = findNavController(), joinRoomViewModel)
        }
    }

    /**
     * Runs the base pop first, then removes this screen from the navigation back stack.
     */
    override fun pop() {
        super.pop()
        findNavController().popBackStack()
    }
}
