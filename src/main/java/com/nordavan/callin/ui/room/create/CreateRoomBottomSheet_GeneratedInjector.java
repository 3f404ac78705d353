package com.nordavan.callin.ui.room.create;

/**
 * Hilt entry point that injects the fields of {@link CreateRoomBottomSheet}.
 */
public interface CreateRoomBottomSheet_GeneratedInjector {
  /**
   * Sets the injected fields on the passed instance in place and returns nothing. The caller keeps
   * ownership.
   */
  void injectCreateRoomBottomSheet(CreateRoomBottomSheet instance);
}
