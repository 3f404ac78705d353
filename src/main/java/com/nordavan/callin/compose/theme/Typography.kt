/*
 * Builds a fixed type scale on one font family, in bold and regular weights, with sizes from 32sp
 * down to 11sp, plus two builders for custom sizes. Each property creates its TextStyle once, when
 * a Typography instance is constructed. The regular and bold functions create a new style on every
 * call. They can scale a size and its line height together.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.nordavan.callin.R

class Typography {

    /**
     * Largest style at 32sp on a 40sp line (ratio 1.25), and one of only two sizes with no
     * regular-weight counterpart.
     */
    val hero: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 40.sp
    )

    /**
     * Looser than the rest of the scale: 24sp text on a 36sp line (ratio 1.5).
     */
    val titleBold: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 36.sp
    )

    /**
     * From here down, sizes come in bold and regular pairs that share the same line height. That
     * line height is the font size plus 6sp, except the 11sp pair, which uses 16sp.
     */
    val bodyBold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 24.sp
    )

    val body: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = 24.sp
    )

    val smallBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 22.sp
    )

    val small: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = 22.sp
    )

    val miniBold: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 21.sp
    )

    val mini: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = 21.sp
    )

    val nanoBold: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 19.sp
    )

    val nano: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = 19.sp
    )

    val tinyBold: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = 16.sp
    )

    val tiny: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = 16.sp
    )

    /**
     * Multiplies both fontSize and lineHeight by ratio, so their proportion is kept; for example,
     * regular(18.sp, 24.sp, 1.5f) gives 27sp text on a 36sp line, and the default ratio of 1
     * leaves both unchanged.
     */
    fun regular(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        ratio: Float = 1f
    ) = TextStyle(
        fontSize = fontSize * ratio,
        fontFamily = FontFamily(Font(R.font.causten_regular)),
        lineHeight = lineHeight * ratio
    )

    /**
     * Same scaling as regular, but uses the bold font file.
     */
    fun bold(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        ratio: Float = 1f
    ) = TextStyle(
        fontSize = fontSize * ratio,
        fontFamily = FontFamily(Font(R.font.causten_bold)),
        lineHeight = lineHeight * ratio
    )
}
