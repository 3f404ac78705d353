/*
 * Declares the method through which a Dagger component injects members into a CampaignFragment.
 */
package com.nordavan.callin.ui.campaign;

public interface CampaignFragment_GeneratedInjector {
  void injectCampaignFragment(CampaignFragment campaignFragment);
}
