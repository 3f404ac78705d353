/*
 * Declares the hook Hilt calls to inject DeleteSubmissionBottomSheet's dependencies.
 */
package com.nordavan.callin.ui.library;

public interface DeleteSubmissionBottomSheet_GeneratedInjector {
  void injectDeleteSubmissionBottomSheet(DeleteSubmissionBottomSheet deleteSubmissionBottomSheet);
}
