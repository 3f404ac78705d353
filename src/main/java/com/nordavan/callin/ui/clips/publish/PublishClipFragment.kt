package com.nordavan.callin.ui.clips.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.nordavan.callin.compose.theme.CallinThemeVariant
import com.nordavan.callin.util.setBackStackData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PublishClipFragment : Hilt_PublishClipFragment() {

    val viewModel: PublishClipViewModel by viewModels()
    val args: PublishClipFragmentArgs by navArgs()

    companion object {
        // The screen below must read this same key. It is written as true only after a successful
        // publish.
        const val REFRESH_CLIPS = "refresh_clips"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than onCreateView so it is not repeated each time the view is
        // recreated while the fragment stays alive.
        viewModel.setMedia(args.videoId, args.videoUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Its return value is ignored; the view returned is always the ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeVariant {
                    PublishClipLayout(
                        navController = findNavController(),
                        videoUrl = args.videoUrl,
                        uploadId = args.videoId,
                        viewModel = viewModel,
                        onPublishSuccess = {
                            // Tell the previous screen to reload its clips
                            setBackStackData(REFRESH_CLIPS, true)
                            findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }
}
