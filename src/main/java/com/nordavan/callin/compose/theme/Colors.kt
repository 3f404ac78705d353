/*
 * Defines the app's fixed palette as ARGB Color values; each property is a getter, so every read
 * builds a new Color, and success is just another name for primary.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.ui.graphics.Color

object Colors {
    val primary: Color get() = Color(0xFF74CC1D)
    /**
     * Uses primary's RGB with alpha 0x26, which is 38/255, about 15% opacity.
     */
    val primaryVariant: Color get() = Color(0x2674CC1D)
    val accent: Color get() = Color(0xFF1F9AD0)
    val highlight: Color get() = Color(0xFFF23160)
    val success: Color get() = primary
    val error: Color get() = Color(0xFFE02D59)
    val orchid: Color get() = Color(0xFFDA70D6)
    val pumpkin: Color get() = Color(0xFFFF7518)

    val midnight: Color get() =Color(0xFF061726)
    val navy: Color get() =Color(0xFF10212F)
    val indigo: Color get() =Color(0xFF1F2E3C)
    val ocean: Color get() =Color(0xFF77889C)
    val sky: Color get() =Color(0xFFE3E9EE)
    val ice: Color get() =Color(0xFFD6E0EA)
    val cloud: Color get() =Color(0xFFF3F5F8)
    val light: Color get() =Color(0xFFffffff)
    val dark: Color get() =Color(0xFF1A1A1A)
}
