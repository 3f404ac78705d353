/*
 * Declares one method that injects members into a VideoDetailFragment.
 */
package com.nordavan.callin.ui.videos.detail;

public interface VideoDetailFragment_GeneratedInjector {
  void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment);
}
