/*
 * Hilt components implement this to inject dependencies into a CreateTemplateBottomSheet.
 */
package com.nordavan.callin.ui.template.create;

public interface CreateTemplateBottomSheet_GeneratedInjector {
  void injectCreateTemplateBottomSheet(CreateTemplateBottomSheet createTemplateBottomSheet);
}
