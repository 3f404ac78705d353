/*
 * Hilt components implement this to inject dependencies into a SettingsFragment.
 */
package com.nordavan.callin.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
