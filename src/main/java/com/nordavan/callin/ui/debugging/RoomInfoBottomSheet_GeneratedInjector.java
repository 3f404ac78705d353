/*
 * Declares the call that injects dependencies into an existing room info bottom sheet.
 */
package com.nordavan.callin.ui.debugging;

public interface RoomInfoBottomSheet_GeneratedInjector 
{
	void injectRoomInfoBottomSheet(RoomInfoBottomSheet roomInfoBottomSheet);
}
