/*
 * Registers the view model with two multibindings keyed by the same class-name string: one entry
 * in a map of view models and one entry in a set of keys.
 */
package com.nordavan.callin.ui.clips.publish;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PublishClipViewModel_HiltModules 
{
	private PublishClipViewModel_HiltModules() 
	{}

	@dagger.Module
    public static abstract class BindsModule 
    {
    	private BindsModule() 
    	{}

    	/**
    	 * This key must match the string that KeyModule returns below exactly, or the map entry
    	 * and the set entry no longer correspond.
    	 */
    	@Binds
    	@IntoMap
    	@StringKey("com.nordavan.callin.ui.clips.publish.PublishClipViewModel")
    	public abstract ViewModel binds(PublishClipViewModel vm);
    }

	@dagger.Module
    public static final class KeyModule 
    {
    	private KeyModule() 
    	{}

    	@Provides
    	@IntoSet
    	public static String provide() 
    	{
    		return "com.nordavan.callin.ui.clips.publish.PublishClipViewModel";
    	}
    }
}
