/*
 * Declares the hook Hilt calls to inject LibraryFragment's dependencies.
 */
package com.nordavan.callin.ui.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
