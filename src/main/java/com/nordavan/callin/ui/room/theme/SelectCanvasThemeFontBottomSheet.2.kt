package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.util.Utility

@Composable
private fun StudioFontItem(
    canvasFont: CanvasFont,
    checked: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is also part of the touch target.
    Row(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .fillMaxWidth()
            .padding(
                horizontal = 32.dp,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        // The 12dp box stays in place even when unchecked, so font names line up in the same
        // column whether or not the row shows the tick.
        Box(modifier = Modifier.size(12.dp), contentAlignment = Alignment.TopStart) {
            if (checked) {
                IconWithResource(
                    res = R.drawable.ic_check,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    tint = CallinTheme.colors.primary
                )
            }
        }

        // Underscores in the font name become spaces, so a name like A_B shows as "A B". The text
        // takes the remaining width and is cut to one ellipsized line.
        Text(
            text = canvasFont.name.replace('_', ' '),
            modifier = Modifier
                .weight(1f, true),
            color = CallinTheme.colors.onBackground,
            style = TextStyle(
                fontSize = 13.sp,
                fontFamily = Utility.getFont(canvasFont),
                lineHeight = 19.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
