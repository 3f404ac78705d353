/*
 * Names the two steps of the clip publish flow.
 */
package com.nordavan.callin.ui.clips.publish

enum class PublishClipState {
    GENERATE,
    PUBLISH
}
