/*
 * Declares the hook Hilt calls to inject AudienceSubmissionsFragment's dependencies.
 */
package com.nordavan.callin.ui.library;

public interface AudienceSubmissionsFragment_GeneratedInjector {
  void injectAudienceSubmissionsFragment(AudienceSubmissionsFragment audienceSubmissionsFragment);
}
