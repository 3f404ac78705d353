package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.State
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.base.BaseViewModel

/**
 * Holds the live room state shown on screen. Every mutator below reads the current room, rebuilds
 * the nested canvas through data-class copies and publishes the result as one Resource.Success
 * through setLiveRoomResponse. When toData() yields null, the mutator emits nothing.
 */
class LiveRoomViewModel : BaseViewModel() {

    /**
     * All mutators read the latest room from here, so each call works on whatever the previous
     * call published.
     */
    private val liveRoomResponse: State<Resource<RoomItem>>

    /**
     * Puts the item in the saved or unsaved list, depending on its isSaved flag. Items are not
     * de-duplicated: adding the same id twice gives two entries.
     */
    fun addToCanvasMediaList(roomCanvasMediaItem: RoomCanvasMediaItem, index: Int?) {
        liveRoomResponse.value.toData()?.let { room ->

            when {
                // The isSaved flag of whichever image, video or sound fragment is present decides
                // which list is used. If no fragment is present, the item goes to the unsaved
                // list.
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()

                    // Every wrapper built in this class uses the same "RoomCanvasMedia" typename.
                    val mediaSaved = CanvasItem.MediaSaved(
                        "RoomCanvasMedia",
                        CanvasItem.MediaSaved.Fragments(roomCanvasMediaItem)
                    )

                    when {
                        // A valid index places the item exactly there and skips sorting, so the
                        // caller's order is kept. Example: with two entries, index 1 inserts
                        // between them, but index 2 falls through to append-and-sort.
                        index != null && updateCanvasMediaSavedList.size > index -> {
                            updateCanvasMediaSavedList.add(index, mediaSaved)
                        }
                        else -> {
                            // Appending re-sorts the whole list newest first by createTimestamp.
                            // Example: [300, 100] plus 200 becomes [300, 200, 100]. Any earlier
                            // positional inserts are lost to this sort.
                            updateCanvasMediaSavedList += mediaSaved

                            if (updateCanvasMediaSavedList.size > 1) {
                                updateCanvasMediaSavedList.sortByDescending {
                                    it.fragments.roomCanvasMediaItem.createTimestamp
                                }
                            }
                        }
                    }

                    setLiveRoomResponse(
                        Resource.Success(
                            room.copy(
                                canvas = room.canvas.copy(
                                    fragments = room.canvas.fragments.copy(
                                        canvasItem = room.canvas.fragments.canvasItem.copy(
                                            mediaSaved = updateCanvasMediaSavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()

                    val mediaUnsaved = CanvasItem.MediaUnsaved(
                        "RoomCanvasMedia",
                        CanvasItem.MediaUnsaved.Fragments(roomCanvasMediaItem)
                    )

                    when {
                        index != null && updateCanvasMediaUnsavedList.size > index -> {
                            updateCanvasMediaUnsavedList.add(index, mediaUnsaved)
                        }
                        else -> {
                            updateCanvasMediaUnsavedList += mediaUnsaved

                            if (updateCanvasMediaUnsavedList.size > 1) {
                                updateCanvasMediaUnsavedList.sortByDescending {
                                    it.fragments.roomCanvasMediaItem.createTimestamp
                                }
                            }
                        }
                    }

                    setLiveRoomResponse(
                        Resource.Success(
                            room.copy(
                                canvas = room.canvas.copy(
                                    fragments = room.canvas.fragments.copy(
                                        canvasItem = room.canvas.fragments.canvasItem.copy(
                                            mediaUnsaved = updateCanvasMediaUnsavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Drops the item from the active state and from its saved or unsaved list, then emits both
     * changes together.
     */
    fun removeFromCanvasMediaList(roomCanvasMediaItem: RoomCanvasMediaItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val canvasMediaImageItem = roomCanvasMediaItem.media.fragments.canvasMediaImageItem
            val canvasMediaVideoItem = roomCanvasMediaItem.media.fragments.canvasMediaVideoItem
            val canvasMediaSoundItem = roomCanvasMediaItem.media.fragments.canvasMediaSoundItem

            // The active state is cleared first into updateRoom. The list update below is then
            // applied on top of it, so a single emission carries both changes.
            val updateRoom = when {
                // Image is checked before video and sound. If several fragments are present, only
                // the first one found has its active state touched.
                canvasMediaImageItem != null -> {
                    val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                        removeAll {
                            // This compares the image entry's id with the outer item id, not the
                            // image fragment's id.
                            it.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItem.id
                        }
                    }

                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                }
                canvasMediaVideoItem != null -> {
                    // The active video is cleared only when it is this same video. Any other
                    // active video stays.
                    if (canvasMediaVideoItem.id == room.canvas.fragments.canvasItem.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem?.id) {
                        room.copy(
                            canvas = room.canvas.copy(
                                fragments = room.canvas.fragments.copy(
                                    canvasItem = room.canvas.fragments.canvasItem.copy(
                                        mediaVideoActive = null
                                    )
                                )
                            )
                        )
                    } else {
                        room
                    }
                }
                canvasMediaSoundItem != null -> {
                    // The same rule applies to sound: the active sound is cleared only on an id
                    // match.
                    if (canvasMediaSoundItem.id == room.canvas.fragments.canvasItem.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem?.id) {
                        room.copy(
                            canvas = room.canvas.copy(
                                fragments = room.canvas.fragments.copy(
                                    canvasItem = room.canvas.fragments.canvasItem.copy(
                                        mediaSoundActive = null
                                    )
                                )
                            )
                        )
                    } else {
                        room
                    }
                }
                else -> room
            }

            when {
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    // The list is read from room, not updateRoom. This gives the same result
                    // because updateRoom only changes active fields.
                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()
                            .apply {
                                // Every entry with this id is removed, so duplicates left by
                                // addToCanvasMediaList also go.
                                removeAll {
                                    it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id
                                }
                            }

                    setLiveRoomResponse(
                        Resource.Success(
                            updateRoom.copy(
                                canvas = updateRoom.canvas.copy(
                                    fragments = updateRoom.canvas.fragments.copy(
                                        canvasItem = updateRoom.canvas.fragments.canvasItem.copy(
                                            mediaSaved = updateCanvasMediaSavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()
                            .apply {
                                removeAll {
                                    it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id
                                }
                            }

                    setLiveRoomResponse(
                        Resource.Success(
                            updateRoom.copy(
                                canvas = updateRoom.canvas.copy(
                                    fragments = updateRoom.canvas.fragments.copy(
                                        canvasItem = updateRoom.canvas.fragments.canvasItem.copy(
                                            mediaUnsaved = updateCanvasMediaUnsavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces the media of an existing entry in place, keeping its position and wrapper. The
     * item's current isSaved flag picks the list. If the flag differs from when it was added, the
     * item is looked for in the other list, so nothing is emitted.
     */
    fun updateCanvasMediaInList(roomCanvasMediaItem: RoomCanvasMediaItem) {
        liveRoomResponse.value.toData()?.let { room ->

            when {
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()

                    // Only the first entry with a matching id is replaced.
                    val index =
                        updateCanvasMediaSavedList.indexOfFirst { it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id }
                    // If the id is not present, the state is left as it is and no emission
                    // happens.
                    if (index != -1) {
                        val updateItem = updateCanvasMediaSavedList[index]
                        // Only the inner fragment is swapped, so the wrapper's other fields stay
                        // as they were.
                        updateCanvasMediaSavedList[index] = updateItem.copy(
                            fragments = updateItem.fragments.copy(
                                roomCanvasMediaItem = roomCanvasMediaItem
                            )
                        )

                        setLiveRoomResponse(
                            Resource.Success(
                                room.copy(
                                    canvas = room.canvas.copy(
                                        fragments = room.canvas.fragments.copy(
                                            canvasItem = room.canvas.fragments.canvasItem.copy(
                                                mediaSaved = updateCanvasMediaSavedList
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()

                    val index =
                        updateCanvasMediaUnsavedList.indexOfFirst { it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id }
                    if (index != -1) {
                        val updateItem = updateCanvasMediaUnsavedList[index]
                        updateCanvasMediaUnsavedList[index] = updateItem.copy(
                            fragments = updateItem.fragments.copy(
                                roomCanvasMediaItem = roomCanvasMediaItem
                            )
                        )

                        setLiveRoomResponse(
                            Resource.Success(
                                room.copy(
                                    canvas = room.canvas.copy(
                                        fragments = room.canvas.fragments.copy(
                                            canvasItem = room.canvas.fragments.canvasItem.copy(
                                                mediaUnsaved = updateCanvasMediaUnsavedList
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Appends to the active images, so several images can be active at once. There is no duplicate
     * check by id.
     */
    fun addToCanvasMediaImageActive(roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                add(
                    CanvasItem.MediaImageActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaImageActive.Fragments(
                            roomCanvasMediaImageItem = roomCanvasMediaImageItem.copy(
                                updateTimestamp = System.currentTimeMillis()
                            )
                        )
                    )
                )
            }

            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Removes every active image with this id and emits even when none matched.
     */
    fun removeFromCanvasMediaImageActive(roomCanvasMediaItemId: String) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                removeAll {
                    it.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItemId
                }
            }

            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Passing null clears the active video. In both cases, the active sound is cleared too, so
     * video and sound are never active together through this method.
     */
    fun setCanvasMediaVideoActive(roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem?) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaVideoActive = when (roomCanvasMediaVideoItem) {
                null -> null
                else -> {
                    CanvasItem.MediaVideoActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaVideoActive.Fragments(
                            roomCanvasMediaVideoItem = roomCanvasMediaVideoItem.copy(
                                updateTimestamp = System.currentTimeMillis()
                            )
                        )
                    )
                }
            }

            // Setting the active video also clears the active sound
            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaVideoActive = updateMediaVideoActive,
                                    mediaSoundActive = null
                                )
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * This mirrors setCanvasMediaVideoActive: null clears the active sound, and the active video
     * is always cleared.
     */
    fun setCanvasMediaSoundActive(roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem?) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaSoundActive = when (roomCanvasMediaSoundItem) {
                null -> null
                else -> {
                    CanvasItem.MediaSoundActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaSoundActive.Fragments(
                            roomCanvasMediaSoundItem = roomCanvasMediaSoundItem.copy(
                                updateTimestamp = System.currentTimeMillis()
                            )
                        )
                    )
                }
            }

            // Setting the active sound also clears the active video
            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaVideoActive = null,
                                    mediaSoundActive = updateMediaSoundActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }

}
