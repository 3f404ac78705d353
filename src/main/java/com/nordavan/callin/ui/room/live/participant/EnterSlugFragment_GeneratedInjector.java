/*
 * Declares the method that injects an EnterSlugFragment's members.
 */
package com.nordavan.callin.ui.room.live.participant;

public interface EnterSlugFragment_GeneratedInjector {
  void injectEnterSlugFragment(EnterSlugFragment enterSlugFragment);
}
