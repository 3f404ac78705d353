/*
 * Entry point for injecting dependencies into a SavedTextFragment instance.
 */
package com.nordavan.callin.ui.library.elements.text;

public interface SavedTextFragment_GeneratedInjector {
  void injectSavedTextFragment(SavedTextFragment savedTextFragment);
}
