package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.base.BaseViewModel

/**
 * Holds the live room and applies local edits to its canvas lists. Each edit copies the affected
 * list, rebuilds the room through nested copy() calls and passes a new Resource.Success to
 * setLiveRoomResponse. The current room object is never mutated.
 */
class LiveRoomViewModel : BaseViewModel() {

    /**
     * Every method below reads the room through toData() and does nothing when that yields null.
     * Edits made before room data is present are dropped, not queued.
     */
    private val liveRoomResponse: State<Resource<RoomItem>> = mutableStateOf(Resource.Loading())

    /**
     * The isSaved flag of the argument picks the list to search. An item stored in the other list
     * is left in place.
     */
    fun removeFromCanvasThemeList(roomCanvasThemeItem: RoomCanvasThemeItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                // removeAll drops every entry with this id, so duplicates all go. If no entry
                // matches, an unchanged room is still published.
                newList.removeAll { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeSaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newList = room.canvas.fragments.canvasItem.themeUnsaved.toMutableList()
                newList.removeAll { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeUnsaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }

    /**
     * Only the first entry whose id matches is replaced. If the id is absent from the list chosen
     * by isSaved, nothing is published.
     */
    fun updateCanvasThemeInList(roomCanvasThemeItem: RoomCanvasThemeItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                // indexOfFirst returns -1 when there is no match. The guard below turns that into
                // a no-op instead of an out-of-range write.
                val index = newList.indexOfFirst { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(themeSaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            } else {
                val newList = room.canvas.fragments.canvasItem.themeUnsaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(themeUnsaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            }
        }
    }

    /**
     * Keeps the existing themeActive wrapper and swaps only its inner item. The stored copy always
     * has isUsed = true, whatever the argument carried.
     */
    fun setCanvasThemeActive(roomCanvasThemeItem: RoomCanvasThemeItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val oldItem = room.canvas.fragments.canvasItem.themeActive
            val newItem = oldItem.copy(fragments = oldItem.fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem.copy(isUsed = true)))
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(themeActive = newItem)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }

    /**
     * A given index is honoured only when it is strictly below the list size. For example, with 3
     * entries, index 1 inserts at position 1 and skips the sort. Index 3 or null appends, then the
     * list is re-sorted.
     */
    fun addToCanvasTextList(roomCanvasTextItem: RoomCanvasTextItem, index: Int? = null) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                val newItem = CanvasItem.TextSaved("RoomCanvasText", CanvasItem.TextSaved.Fragments(roomCanvasTextItem))
                // index == size takes the append-and-sort path, so the item may not end up last.
                if (index != null && newList.size > index) {
                    newList.add(index, newItem)
                } else {
                    newList.add(newItem)
                    if (newList.size > 1) {
                        // Newest activeAt comes first. sortByDescending is stable, so entries with
                        // equal activeAt keep their order. A single entry needs no sort.
                        newList.sortByDescending { it.fragments.roomCanvasTextItem.activeAt }
                    }
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(textSaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                val newItem = CanvasItem.TextUnsaved("RoomCanvasText", CanvasItem.TextUnsaved.Fragments(roomCanvasTextItem))
                if (index != null && newList.size > index) {
                    newList.add(index, newItem)
                } else {
                    newList.add(newItem)
                    if (newList.size > 1) {
                        newList.sortByDescending { it.fragments.roomCanvasTextItem.activeAt }
                    }
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(textUnsaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }

    /**
     * Removes the item by id from textActive and from either textSaved or textUnsaved. Two states
     * are published, the first with only the active list changed.
     */
    fun removeFromCanvasTextList(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val newActiveList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newActiveList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
            var newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newActiveList)
                    )
                )
            )
            // This intermediate state already lacks the item in textActive.
            setLiveRoomResponse(Resource.Success(newRoom))

            // The saved or unsaved copy below builds on newRoom, not room. Building on room would
            // bring back the active entry removed above.
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newSavedList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                newSavedList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                newRoom = newRoom.copy(
                    canvas = newRoom.canvas.copy(
                        fragments = newRoom.canvas.fragments.copy(
                            canvasItem = newRoom.canvas.fragments.canvasItem.copy(textSaved = newSavedList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newUnsavedList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                newUnsavedList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                newRoom = newRoom.copy(
                    canvas = newRoom.canvas.copy(
                        fragments = newRoom.canvas.fragments.copy(
                            canvasItem = newRoom.canvas.fragments.canvasItem.copy(textUnsaved = newUnsavedList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }

    /**
     * Like updateCanvasThemeInList, this replaces only the first id match in the list chosen by
     * isSaved. If there is no match, nothing is published.
     */
    fun updateCanvasTextInList(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasTextItem = roomCanvasTextItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(textSaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            } else {
                val newList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasTextItem = roomCanvasTextItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(textUnsaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            }
        }
    }

    /**
     * Appends without checking for an existing id, so adding the same item twice gives two active
     * entries. activeAt is overwritten with the current wall-clock milliseconds. That value is the
     * key addToCanvasTextList sorts by.
     */
    fun addToCanvasTextActive(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val newList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newList.add(
                CanvasItem.TextActive(
                    "RoomCanvasText",
                    CanvasItem.TextActive.Fragments(
                        roomCanvasTextItem.copy(
                            activeAt = System.currentTimeMillis()
                        )
                    )
                )
            )
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newList)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }

    /**
     * Removes every active entry with this id, including duplicates left by repeated
     * addToCanvasTextActive calls. The saved and unsaved lists are left untouched.
     */
    fun removeFromCanvasTextActive(roomCanvasTextItemId: String) {
        liveRoomResponse.value.toData()?.let { room ->
            val newActiveList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newActiveList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItemId }
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newActiveList)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }

}
