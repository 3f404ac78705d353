/*
 * Declares the Hilt entry point that injects dependencies into AddNewDestinationBottomSheet.
 */
package com.nordavan.callin.ui.auth;

public interface AddNewDestinationBottomSheet_GeneratedInjector {
  void injectAddNewDestinationBottomSheet(
      AddNewDestinationBottomSheet addNewDestinationBottomSheet);
}
