/*
 * Adds the dashboard view model to a string-keyed view model map and adds its class name to a set
 * of keys, both using one identical string.
 */
package com.nordavan.callin.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules 
{
	/**
	 * The private constructor keeps this holder of the two modules from being instantiated.
	 */
	private DashboardViewModel_HiltModules() 
	{}

	@dagger.Module
    public static abstract class BindsModule 
    {
    	private BindsModule() 
    	{}

    	@Binds
    	@IntoMap
    	@StringKey("com.nordavan.callin.ui.dashboard.DashboardViewModel")
    	public abstract ViewModel binds(DashboardViewModel vm);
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
    		return "com.nordavan.callin.ui.dashboard.DashboardViewModel";
    	}
    }
}
