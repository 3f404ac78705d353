/*
 * Declares one method through which a StatsBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.stats;

public interface StatsBottomSheet_GeneratedInjector {

  void injectStatsBottomSheet(StatsBottomSheet bottomSheet);
}
