/*
 * A callback that asks the feedback view model to show the review pop-up, passing the USER_ACTION
 * value.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.feedback.ShowReviewPopUp

private class SetShowUserActionReviewPopUp(private val feedbackViewModel: FeedbackViewModel) : Function0<Unit> {
    override fun invoke() {
        feedbackViewModel.setShowReviewPopUp(ShowReviewPopUp.USER_ACTION)
    }
}
