/*
 * Declares the call that injects dependencies into an existing clip-publishing fragment.
 */
package com.nordavan.callin.ui.clips.publish;

public interface PublishClipFragment_GeneratedInjector 
{
	void injectPublishClipFragment(PublishClipFragment publishClipFragment);
}
