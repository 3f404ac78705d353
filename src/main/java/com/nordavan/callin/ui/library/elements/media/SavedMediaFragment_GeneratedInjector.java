/*
 * Declares the hook Hilt calls to inject SavedMediaFragment's dependencies.
 */
package com.nordavan.callin.ui.library.elements.media;

public interface SavedMediaFragment_GeneratedInjector {
  void injectSavedMediaFragment(SavedMediaFragment savedMediaFragment);
}
