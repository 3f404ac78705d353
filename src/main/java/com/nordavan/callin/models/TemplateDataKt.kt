/*
 * Converts between the TemplateItem fragment type and the parcelable TemplateData, flattening the
 * nested video URL to its 720 entry and nesting it back.
 */
package com.nordavan.callin.models

import com.nordavan.callin.fragment.TemplateItem

fun TemplateItem.toTemplateData() = TemplateData(
    id = this.id,
    title = this.title,
    description = this.description,
    thumbnail = this.thumbnail,
    channelId = this.channelId,
    videoUrl720 = this.videoUrl.s720,
)

/**
 * Only the 720 link is passed to VideoUrl.
 */
fun TemplateData.toTemplateItem(): TemplateItem = TemplateItem(
    id = this.id,
    title = this.title,
    description = this.description,
    thumbnail = this.thumbnail,
    channelId = this.channelId,
    videoUrl = TemplateItem.VideoUrl(
        s720 = this.videoUrl720,
    )
)
