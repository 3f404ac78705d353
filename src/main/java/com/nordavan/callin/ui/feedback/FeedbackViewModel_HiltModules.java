/*
 * Registers the feedback view model in a string-keyed view model map and adds the same class-name
 * string to a set of keys.
 */
package com.nordavan.callin.ui.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules 
{
	private FeedbackViewModel_HiltModules() 
	{}

	@dagger.Module
    public static abstract class BindsModule 
    {
    	private BindsModule() 
    	{}

    	@Binds
    	@IntoMap
    	@StringKey("com.nordavan.callin.ui.feedback.FeedbackViewModel")
    	public abstract ViewModel binds(FeedbackViewModel vm);
    }

	@dagger.Module
    public static final class KeyModule 
    {
    	private KeyModule() 
    	{}

    	/**
    	 * Must return the same string as the map key above, since both bindings identify the view
    	 * model by this text alone.
    	 */
    	@Provides
    	@IntoSet
    	public static String provide() 
    	{
    		return "com.nordavan.callin.ui.feedback.FeedbackViewModel";
    	}
    }
}
