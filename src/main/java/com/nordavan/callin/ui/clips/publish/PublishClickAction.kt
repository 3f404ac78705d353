/*
 * Passes only the clip's id to the view model, then calls onPublishAction within the same
 * invocation, so the follow-up runs on every click.
 */
package com.nordavan.callin.ui.clips.publish

import com.nordavan.callin.fragment.ClipItem

// Publishes the clip, then runs onPublishAction.
internal class PublishClickAction(
    private val viewModel: PublishClipViewModel,
    private val clip: ClipItem,
    private val onPublishAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.publishClip(clip.id)
        onPublishAction()
    }
}
