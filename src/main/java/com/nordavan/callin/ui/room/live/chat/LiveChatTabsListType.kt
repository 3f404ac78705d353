/*
 * The two tabs the live chat list can show, all messages or donations.
 */
package com.nordavan.callin.ui.room.live.chat

enum class LiveChatTabsListType {
    ALL, DONATIONS
}
