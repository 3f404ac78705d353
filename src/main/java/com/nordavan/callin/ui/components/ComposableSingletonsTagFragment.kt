/*
 * Builds a tag preview screen from two top-level composable lambdas: one supplies a profile image
 * slot and the other lays out a scrollable body inside padding passed in by the caller. The body
 * keeps the chosen TagType and the dropdown's open flag in remembered state. Both state objects
 * are handed to helper function objects that drive an ExposedDropdownMenuBox. All six TagDefault
 * and TagSmall previews read tagType.value, so picking a new type recomposes every preview.
 */
package com.nordavan.callin.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.tag.TagDefault
import com.nordavan.callin.compose.common.tag.TagSmall
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * TagFragmentProfileImage() returns a composable that is called at once; because this is a
 * top-level val, the first TagDefault gets the same lambda object on every recomposition.
 */
internal val tagProfileImage: @Composable () -> Unit = { TagFragmentProfileImage()() }
/**
 * verticalScroll comes before both padding calls, so the caller's padding and the extra vertical
 * padding sit inside the scrolling content and scroll with it.
 */
internal val tagFragmentContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(
                vertical = CallinTheme.dimensions.paddingDefault
            )
    ) {
        // remember keeps the selection across recompositions; the previews show PRIMARY until
        // something writes a new value.
        val tagType = remember { mutableStateOf(TagType.PRIMARY) }
        // mapOf keeps insertion order, so the five entries stay in this order for the dropdown
        // content. The map is not remembered and is rebuilt on each recomposition.
        val tagTypeLabel = mapOf(
            "Primary" to TagType.PRIMARY,
            "Success" to TagType.SUCCESS,
            "Highlight" to TagType.HIGHLIGHT,
            "Accent" to TagType.ACCENT,
            "Grey" to TagType.GREY,
        )
        // The menu starts closed; this one state object is both read by the box and written by its
        // toggle.
        val expanded = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 0.dp,
                    horizontal = CallinTheme.dimensions.paddingDefault
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // expanded.value decides whether the box shows as open, and change requests go through
            // TagExpandToggle, which holds the same state object.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = TagExpandToggle(expanded)
            ) {
                // The content is called with the box's scope as receiver and gets both state
                // objects, so its writes reach the box and every preview below.
                TagTypeDropdownContent(expanded, tagType, tagTypeLabel)(this)
            }
        }
        Separator(
            modifier = Modifier.padding(
                vertical = CallinTheme.dimensions.paddingDefault
            )
        )
        Column(
            modifier = Modifier
                .padding(
                    vertical = 0.dp,
                    horizontal = CallinTheme.dimensions.paddingDefault
                )
        ) {
            Text(
                text = "Tag Default",
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.mini
            )
            // Only this preview passes profileImage.
            TagDefault(
                text = "Tag",
                icon = null,
                tagType = tagType.value,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
                profileImage = tagProfileImage,
            )
            TagDefault(
                text = "Tag",
                icon = null,
                tagType = tagType.value,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
            )
            // Only this preview sets iconTint, using Color.Unspecified, the Compose value meaning
            // no colour is specified.
            TagDefault(
                text = "Tag",
                icon = R.drawable.ic_tears_of_joy,
                tagType = tagType.value,
                iconTint = Color.Unspecified,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
            )
            TagDefault(
                text = "Tag",
                icon = null,
                tagType = tagType.value,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
            )
            // Unlike the first section label, this one needs top padding to keep it apart from the
            // last default tag above it.
            Text(
                text = "Tag Small",
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.mini,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                )
            )
            TagSmall(
                text = "Tag",
                icon = null,
                tagType = tagType.value,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
            )
            // The text is null with only an icon given, so this previews an icon-only small tag.
            TagSmall(
                text = null,
                icon = R.drawable.ic_video,
                tagType = tagType.value,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingDefault
                )
            )
        }
    }
}
