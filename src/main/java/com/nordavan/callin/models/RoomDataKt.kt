/*
 * Converts the GraphQL RoomItem fragment to the app's RoomData, and merges edited RoomData back
 * into an existing RoomItem.
 */
package com.nordavan.callin.models

import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.UserBasicItem

/**
 * The item's thumbnail becomes photo, and the owner's basic fragment is flattened into a User.
 */
fun RoomItem.createRoomData(): RoomData {
    return RoomData(
        id = this.id,
        title = this.title,
        description = this.description,
        photo = this.thumbnail,
        user = User(
            id = this.user.fragments.userBasicItem.id,
            displayName = this.user.fragments.userBasicItem.displayName,
            username = this.user.fragments.userBasicItem.username,
            photo = this.user.fragments.userBasicItem.photo
        )
    )
}

/**
 * Keeps id and every other RoomItem field, replacing only title, description, thumbnail and the
 * owner's basic fragment. The owner's other fragments carry over through copy.
 */
fun RoomItem.updateWithRoomData(roomData: RoomData): RoomItem {
    return this.copy(
        id = this.id,
        title = roomData.title,
        user = this.user.copy(
            fragments = this.user.fragments.copy(
                userBasicItem = UserBasicItem(
                    id = roomData.user.id,
                    displayName = roomData.user.displayName,
                    username = roomData.user.username,
                    photo = roomData.user.photo
                )
            )
        ),
        thumbnail = roomData.photo,
        description = roomData.description,
    )
}
