/*
 * Declares the call that injects dependencies into an existing active campaign bottom sheet.
 */
package com.nordavan.callin.ui.campaigns.active;

public interface ActiveCampaignBottomSheet_GeneratedInjector 
{
	void injectActiveCampaignBottomSheet(ActiveCampaignBottomSheet activeCampaignBottomSheet);
}
