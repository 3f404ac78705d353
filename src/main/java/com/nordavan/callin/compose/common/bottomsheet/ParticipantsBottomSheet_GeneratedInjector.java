package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link ParticipantsBottomSheet}.
 */
public interface ParticipantsBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectParticipantsBottomSheet(ParticipantsBottomSheet participantsBottomSheet);
}
