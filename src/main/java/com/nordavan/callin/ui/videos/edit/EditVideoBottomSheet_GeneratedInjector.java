/*
 * Declares one method that injects members into an EditVideoBottomSheet.
 */
package com.nordavan.callin.ui.videos.edit;

public interface EditVideoBottomSheet_GeneratedInjector {
  void injectEditVideoBottomSheet(EditVideoBottomSheet editVideoBottomSheet);
}
