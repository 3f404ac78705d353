/*
 * Declares one method that injects members into a VideoAnalyticsBottomSheet.
 */
package com.nordavan.callin.ui.videos.analytics;

public interface VideoAnalyticsBottomSheet_GeneratedInjector {
  void injectVideoAnalyticsBottomSheet(VideoAnalyticsBottomSheet videoAnalyticsBottomSheet);
}
