/*
 * Parameterless callback that selects the medium link type by writing LinkType.MEDIUM into the
 * caller's state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.link.LinkType

internal class LinkFragmentLinkTypeMedium(
    private val linkType: MutableState<LinkType>,
) : () -> Unit {
    override fun invoke() {
        linkType.value = LinkType.MEDIUM
    }
}
