/*
 * Converts canvas text between the generated CanvasTextItem and RoomCanvasTextItem types and the
 * app-side CanvasTextData model, in both directions. A room item wraps a CanvasTextItem, so
 * reading it unwraps and delegates to the plain mapper, while writing one rebuilds the nested Text
 * and Fragments wrappers. Alignment passes through the two enum mappers at the bottom. The
 * disappearing flag exists only on CanvasTextData and is recomputed from durationSec on each read
 * rather than carried back.
 */
@file:JvmName("CanvasTextDataKt")

package com.nordavan.callin.models

import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.type.CanvasOverlayAlignment
import com.nordavan.callin.util.Utility

/**
 * Copies the fields one to one and derives disappearing from durationSec: 5.0 gives true, and null
 * gives false.
 */
fun CanvasTextItem.toCanvasTextData(): CanvasTextData {
    return CanvasTextData(
        id = id,
        content = content,
        durationSec = durationSec,
        verticalAlignment = verticalAlignment.toCanvasAlignment(),
        hasBackground = hasBackground,
        isMarquee = isMarquee,
        isSaved = isSaved,
        createdAt = createdAt,
        updatedAt = updatedAt,
        // Text with a duration is shown only for that time
        disappearing = durationSec != null
    )
}

fun RoomCanvasTextItem.toCanvasTextData(): CanvasTextData {
    return text.fragments.canvasTextItem.toCanvasTextData()
}

fun CanvasTextData.toCanvasTextItem(): CanvasTextItem {
    return CanvasTextItem(
        id = id,
        content = content,
        verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
        durationSec = durationSec,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hasBackground = hasBackground,
        isMarquee = isMarquee,
        isSaved = isSaved
    )
}

/**
 * The result always has isActive false and null for the two unnamed positional arguments, whatever
 * the source was. The outer and inner ids are the same value.
 */
fun CanvasTextData.toCanvasRoomTextItem(): RoomCanvasTextItem {
    return RoomCanvasTextItem(
        id = id,
        isActive = false,
        null,
        null,
        text = RoomCanvasTextItem.Text(
            __typename = "CanvasText",
            fragments = RoomCanvasTextItem.Text.Fragments(
                canvasTextItem = CanvasTextItem(
                    id = id,
                    content = content,
                    verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
                    durationSec = durationSec,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    hasBackground = hasBackground,
                    isMarquee = isMarquee,
                    isSaved = isSaved
                )
            )
        )
    )
}

/**
 * Any value other than the three named ones falls back to START, so an unrecognised value still
 * yields an alignment.
 */
fun CanvasOverlayAlignment.toCanvasAlignment(): Utility.CanvasAlignment {
    return when (this) {
        CanvasOverlayAlignment.START -> Utility.CanvasAlignment.START
        CanvasOverlayAlignment.CENTER -> Utility.CanvasAlignment.CENTER
        CanvasOverlayAlignment.END -> Utility.CanvasAlignment.END
        else -> Utility.CanvasAlignment.START
    }
}

fun Utility.CanvasAlignment.toCanvasOverlayAlignment(): CanvasOverlayAlignment {
    return when (this) {
        Utility.CanvasAlignment.START -> CanvasOverlayAlignment.START
        Utility.CanvasAlignment.CENTER -> CanvasOverlayAlignment.CENTER
        Utility.CanvasAlignment.END -> CanvasOverlayAlignment.END
    }
}
