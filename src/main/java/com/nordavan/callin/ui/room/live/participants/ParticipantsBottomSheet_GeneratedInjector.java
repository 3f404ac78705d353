/*
 * Declares one method through which a ParticipantsBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.participants;

public interface ParticipantsBottomSheet_GeneratedInjector {

  void injectParticipantsBottomSheet(ParticipantsBottomSheet bottomSheet);
}
