/*
 * Declares one method that injects members into a SearchVideosFragment.
 */
package com.nordavan.callin.ui.videos.search;

public interface SearchVideosFragment_GeneratedInjector {
  void injectSearchVideosFragment(SearchVideosFragment searchVideosFragment);
}
