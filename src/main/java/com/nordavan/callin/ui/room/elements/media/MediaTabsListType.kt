/*
 * Four fixed media list kinds, with ALL listed beside graphic, video and sound.
 */
package com.nordavan.callin.ui.room.elements.media

enum class MediaTabsListType {
  ALL, GRAPHIC, VIDEO, SOUND
}
