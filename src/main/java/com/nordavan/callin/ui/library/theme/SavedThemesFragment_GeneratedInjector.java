/*
 * Entry point for injecting dependencies into a SavedThemesFragment instance.
 */
package com.nordavan.callin.ui.library.theme;

public interface SavedThemesFragment_GeneratedInjector {
  void injectSavedThemesFragment(SavedThemesFragment savedThemesFragment);
}
