/*
 * Declares the call that injects dependencies into an existing clip search fragment.
 */
package com.nordavan.callin.ui.clips.search;

public interface SearchClipsFragment_GeneratedInjector 
{
	void injectSearchClipsFragment(SearchClipsFragment searchClipsFragment);
}
