/*
 * Names the two dashboard tabs, each selecting which list is shown.
 */
package com.nordavan.callin.ui.dashboard

enum class DashboardListType {
    VIDEOS, CLIPS
}
