/*
 * Declares the call that injects dependencies into an existing dashboard fragment.
 */
package com.nordavan.callin.ui.dashboard;

public interface DashboardFragment_GeneratedInjector 
{
	void injectDashboardFragment(DashboardFragment dashboardFragment);
}
