/*
 * Hilt components implement this to inject dependencies into a TemplatesBottomSheet.
 */
package com.nordavan.callin.ui.template;

public interface TemplatesBottomSheet_GeneratedInjector {
  void injectTemplatesBottomSheet(TemplatesBottomSheet templatesBottomSheet);
}
