/*
 * Entry point for injecting dependencies into a NotificationsFragment instance.
 */
package com.nordavan.callin.ui.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
