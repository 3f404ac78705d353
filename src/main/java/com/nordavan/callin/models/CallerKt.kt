/*
 * Maps the generated CallerItem fragment to the parcelable Caller model.
 */
@file:JvmName("CallerKt")

package com.nordavan.callin.models

import com.nordavan.callin.fragment.CallerItem

fun CallerItem.toCaller(): Caller = Caller(
    id = id,
    name = name,
    topic = topic,
    photo = photo
)
