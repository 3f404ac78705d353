/*
 * Parameterless callback that selects the large link type by writing LinkType.LARGE into the
 * caller's state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.link.LinkType

internal class LinkFragmentLinkTypeLarge(
    private val linkType: MutableState<LinkType>,
) : () -> Unit {
    override fun invoke() {
        linkType.value = LinkType.LARGE
    }
}
