/*
 * Declares the call that injects dependencies into an existing feedback bottom sheet.
 */
package com.nordavan.callin.ui.feedback;

public interface FeedbackBottomSheet_GeneratedInjector 
{
	void injectFeedbackBottomSheet(FeedbackBottomSheet feedbackBottomSheet);
}
