package com.nordavan.callin.compose.common.link

/**
 * Text size of a link; Link maps each value to a bold typography style.
 */
enum class LinkType {
    LARGE, MEDIUM, SMALL
}
