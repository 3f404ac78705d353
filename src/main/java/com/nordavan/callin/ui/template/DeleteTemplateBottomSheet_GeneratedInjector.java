/*
 * Hilt components implement this to inject dependencies into a DeleteTemplateBottomSheet.
 */
package com.nordavan.callin.ui.template;

public interface DeleteTemplateBottomSheet_GeneratedInjector {
  void injectDeleteTemplateBottomSheet(DeleteTemplateBottomSheet deleteTemplateBottomSheet);
}
