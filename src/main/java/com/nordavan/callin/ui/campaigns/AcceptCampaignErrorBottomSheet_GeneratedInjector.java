/*
 * Declares the method a Dagger component uses to inject members into an
 * AcceptCampaignErrorBottomSheet.
 */
package com.nordavan.callin.ui.campaigns;

public interface AcceptCampaignErrorBottomSheet_GeneratedInjector {
  void injectAcceptCampaignErrorBottomSheet(
      AcceptCampaignErrorBottomSheet acceptCampaignErrorBottomSheet);
}
