/*
 * Declares the method a Dagger component uses to inject members into a CampaignListBottomSheet.
 */
package com.nordavan.callin.ui.campaigns;

public interface CampaignListBottomSheet_GeneratedInjector {
  void injectCampaignListBottomSheet(CampaignListBottomSheet campaignListBottomSheet);
}
