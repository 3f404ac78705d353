/*
 * Stateless helpers for the app's Compose canvas, chat, room and download screens, together with
 * the enums those screens use. getFont and getCanvasTextStyle map a CanvasFont to a font resource,
 * and the style scales a per-font base size by the caller's height ratio. getStudioMediaAlignment
 * and getStudioTextAlignment turn overlay alignments into Compose Alignments.
 * getLiveChatUsernameColor hashes the name and platform with sha256, then picks from UsernameColor
 * by index through getUsernameColor. Nothing is shared between calls, and the four Parcelable
 * enums each parcel themselves by constant name.
 */
package com.nordavan.callin.util

import android.app.DownloadManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.github.dhaval2404.imagepicker.util.FileUtil
import com.nordavan.callin.R
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.type.CanvasOverlayAlignment
import java.security.MessageDigest

object Utility {
    // use this function to build complete content descriptions for accessibility announcements
    fun assembleContentDescription(vararg parts: String?): String =
        parts.filter { !it.isNullOrBlank() }.joinToString(separator = " ,")

    /**
     * Each listed font maps to its regular-weight resource, and null or any other value falls back
     * to causten. getCanvasTextStyle repeats this same mapping, so the two must be changed
     * together.
     */
    fun getFont(fontStyle: CanvasFont?) = FontFamily(
        Font(
            when (fontStyle) {
                CanvasFont.INTER -> R.font.inter_regular
                CanvasFont.LATO -> R.font.lato_regular
                CanvasFont.MONTSERRAT -> R.font.montserrat_regular
                CanvasFont.POPPINS -> R.font.poppins_regular
                CanvasFont.CORMORANT -> R.font.cormorant_regular
                CanvasFont.SPACE_MONO -> R.font.space_mono_regular
                CanvasFont.INCONSOLATA -> R.font.inconsolata_regular
                else -> R.font.causten_regular
            }
        )
    )

    fun getCanvasTextStyle(
        fontStyle: CanvasFont?,
        color: Color,
        heightRatio: Float,
        textAlign: TextAlign
    ): TextStyle {
        val font: FontFamily
        val fontSizeValue: TextUnit
        val ratioValue: Float

        // Each font has its own base size and line-height ratio; null or an unlisted value uses
        // causten at 56.sp with ratio 1.4.
        when (fontStyle) {
            CanvasFont.INTER -> {
                font = FontFamily(Font(R.font.inter_regular))
                fontSizeValue = 48.sp
                ratioValue = 1.6f
            }
            CanvasFont.LATO -> {
                font = FontFamily(Font(R.font.lato_regular))
                fontSizeValue = 48.sp
                ratioValue = 1.6f
            }
            CanvasFont.MONTSERRAT -> {
                font = FontFamily(Font(R.font.montserrat_regular))
                fontSizeValue = 40.sp
                ratioValue = 1.8f
            }
            CanvasFont.POPPINS -> {
                font = FontFamily(Font(R.font.poppins_regular))
                fontSizeValue = 40.sp
                ratioValue = 1.8f
            }
            CanvasFont.CORMORANT -> {
                font = FontFamily(Font(R.font.cormorant_regular))
                fontSizeValue = 56.sp
                ratioValue = 1.4f
            }
            CanvasFont.SPACE_MONO -> {
                font = FontFamily(Font(R.font.space_mono_regular))
                fontSizeValue = 56.sp
                ratioValue = 1.4f
            }
            CanvasFont.INCONSOLATA -> {
                font = FontFamily(Font(R.font.inconsolata_regular))
                fontSizeValue = 48.sp
                ratioValue = 1.6f
            }
            else -> {
                font = FontFamily(Font(R.font.causten_regular))
                fontSizeValue = 56.sp
                ratioValue = 1.4f
            }
        }
        // heightRatio scales both size and line height, so MONTSERRAT at heightRatio 0.5 gives
        // fontSize 20.sp and lineHeight 40 × 1.8 × 0.5 = 36.sp.
        return TextStyle(
            color = color,
            fontSize = fontSizeValue.times(heightRatio),
            fontFamily = font,
            textAlign = textAlign,
            lineHeight = fontSizeValue.times(ratioValue).times(heightRatio)
        )
    }

    /**
     * getThumbnailColor picks by ordinal, so reordering these constants changes the color each
     * position maps to.
     */
    enum class ThumbnailColor(val color: androidx.compose.ui.graphics.Color) {
        PRIMARY(Color(0xFF74CC1D)),
        ACCENT(Color(0xFF1F9AD0)),
        HIGHLIGHT(Color(0xFFF23160)),
        ORANGE(Color(0xFFFB8F2B)),
        PURPLE(Color(0xFF672CDE)),
        TEAL(Color(0xFF23CAA2)),
        YELLOW(Color(0xFFF2BC31)),
        FUCHSIA(Color(0xFFC031F2)),
        ROYAL(Color(0xFF3144F2))
    }

    /**
     * Matches the exact displayName text. Any other string, including PORTRAIT's own "Portrait
     * Only", returns PORTRAIT.
     */
    fun getOrientationSetting(displayName: String) = when (displayName) {
        ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName -> ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE
        ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY.displayName -> ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY
        else -> ORIENTATION_SETTING.PORTRAIT
    }

    /**
     * Horizontal alignment picks the column and vertical alignment picks the row, with START
     * meaning top and END meaning bottom vertically. Any pair not listed falls back to TopStart.
     */
    fun getStudioMediaAlignment(
        horizontalAlignment: CanvasOverlayAlignment,
        verticalAlignment: CanvasOverlayAlignment
    ): Alignment = when {
        horizontalAlignment == CanvasOverlayAlignment.START && verticalAlignment == CanvasOverlayAlignment.START -> Alignment.TopStart
        horizontalAlignment == CanvasOverlayAlignment.CENTER && verticalAlignment == CanvasOverlayAlignment.START -> Alignment.TopCenter
        horizontalAlignment == CanvasOverlayAlignment.END && verticalAlignment == CanvasOverlayAlignment.START -> Alignment.TopEnd
        horizontalAlignment == CanvasOverlayAlignment.START && verticalAlignment == CanvasOverlayAlignment.CENTER -> Alignment.CenterStart
        horizontalAlignment == CanvasOverlayAlignment.CENTER && verticalAlignment == CanvasOverlayAlignment.CENTER -> Alignment.Center
        horizontalAlignment == CanvasOverlayAlignment.END && verticalAlignment == CanvasOverlayAlignment.CENTER -> Alignment.CenterEnd
        horizontalAlignment == CanvasOverlayAlignment.START && verticalAlignment == CanvasOverlayAlignment.END -> Alignment.BottomStart
        horizontalAlignment == CanvasOverlayAlignment.CENTER && verticalAlignment == CanvasOverlayAlignment.END -> Alignment.BottomCenter
        horizontalAlignment == CanvasOverlayAlignment.END && verticalAlignment == CanvasOverlayAlignment.END -> Alignment.BottomEnd
        else -> Alignment.TopStart
    }

    /**
     * Text is always centered horizontally; only the row follows verticalAlignment.
     */
    fun getStudioTextAlignment(verticalAlignment: CanvasOverlayAlignment): Alignment = when (verticalAlignment) {
        CanvasOverlayAlignment.START -> Alignment.TopCenter
        CanvasOverlayAlignment.CENTER -> Alignment.Center
        CanvasOverlayAlignment.END -> Alignment.BottomCenter
        else -> Alignment.TopCenter
    }

    /**
     * getOrNull turns a negative position, or one of 9 or more, into PRIMARY; position 2 gives
     * HIGHLIGHT.
     */
    fun getThumbnailColor(position: Int) = ThumbnailColor.values().getOrNull(position)
        ?: ThumbnailColor.PRIMARY

    /**
     * Holds the same nine colors as ThumbnailColor in a different order, so index 0 is ACCENT here
     * but PRIMARY there.
     */
    enum class UsernameColor(val color: androidx.compose.ui.graphics.Color) {
        ACCENT(Color(0xFF1F9AD0)),
        HIGHLIGHT(Color(0xFFF23160)),
        PRIMARY(Color(0xFF74CC1D)),
        ORANGE(Color(0xFFFB8F2B)),
        PURPLE(Color(0xFF672CDE)),
        TEAL(Color(0xFF23CAA2)),
        YELLOW(Color(0xFFF2BC31)),
        FUCHSIA(Color(0xFFC031F2)),
        ROYAL(Color(0xFF3144F2))
    }

    /**
     * Positions outside 0..8 fall back to ACCENT.
     */
    fun getUsernameColor(position: Int) = UsernameColor.values().getOrNull(position)
        ?: UsernameColor.ACCENT

    enum class CampaignSortingOptions {
        MIN_VIEWERSHIP_LOW_TO_HIGH,
        MIN_VIEWERSHIP_HIGH_TO_LOW,
        CPLV_LOW_TO_HIGH,
        CPLV_HIGH_TO_LOW
    }

    /**
     * getOrientationSetting uses displayName as its lookup key, so editing this text changes which
     * strings are recognised.
     */
    enum class ORIENTATION_SETTING(val displayName: String) {
        PORTRAIT_AND_LANDSCAPE("Portrait & Landscape"),
        PORTRAIT("Portrait Only"),
        PORTRAIT_LANDSCAPE_IN_ROOM_ONLY("Portrait, Landscape in Room Only")
    }

    // returns the file size in kb
    fun getFileSizeInKb(context: Context, uri: Uri): Long {
        // Treats the reported size as bytes and uses integer division, so 1536 becomes 1 and
        // anything under 1024 becomes 0.
        return FileUtil.getImageSize(context, uri) / 1024
    }

    /**
     * Saves into the public Downloads directory, named after the URL's last path segment. The
     * callback reports only that the download was queued, not that it finished.
     */
    fun downloadFile(context: Context, url: String, onDownloadStarted: () -> Unit) {
        var downloadID: Long?
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val uri = Uri.parse(url)

        val downloadRequest = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                uri.lastPathSegment
            )
            .also { request ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Applied only below Android 10 (Q), where this setting is deprecated.
                    request.setVisibleInDownloadsUi(true)
                }
                // The system notification stays visible while downloading and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

        downloadID = downloadManager?.enqueue(downloadRequest)

        // If the download service is unavailable, the safe call leaves downloadID null and
        // onDownloadStarted is not called.
        if (downloadID != null) {
            onDownloadStarted()
        }
    }

    // returns a color that is based on the user's name and platform
    fun getLiveChatUsernameColor(username: String, platform: String): Color {
        // Combining name and platform lets the same username get different colors on different
        // platforms, while staying stable for each pair.
        val hashInput = "$username@$platform"
        // Six hex digits are at most 0xFFFFFF = 16777215, which fits in an Int and is never
        // negative, so the modulo below is non-negative too.
        val hash = sha256(hashInput).take(6).toInt(16)
        // With 9 colors, the index is always 0..8, so getUsernameColor's fallback is not reached
        // here. For example, a prefix "00000b" is 11, and 11 % 9 = 2 gives PRIMARY.
        var index = hash % UsernameColor.values().size
        return getUsernameColor(index).color
    }

    // returns an encoded hash value based on the user's string
    private fun sha256(input: String): String {
        // SHA-256 yields 32 bytes, using the platform default charset for the string's bytes.
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, including negative bytes, giving a
        // 64-character string that getLiveChatUsernameColor reads from the front.
        return bytes.fold("") { str, byte ->
            str + "%02x".format(byte)
        }
    }

    fun playNotificationSound(context: Context) {
        // Any exception while looking up or playing the default notification sound is caught and
        // only printed, so callers are never interrupted.
        try {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone = RingtoneManager.getRingtone(context, sound)
            ringtone.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class UserAction {
        PROMOTE_TO_MODERATOR,
        REMOVE_AS_MODERATOR,
        MUTE,
        FORCE_MUTE,
        UNFORCE_MUTE,
        KICK,
    }

    enum class UserType {
        HOST,
        MODERATOR,
        PARTICIPANT,
    }

    /**
     * The enum writes its constant name, and CREATOR reads it back with valueOf. Renaming a
     * constant therefore makes valueOf throw on a parcel carrying the old name, and a null string
     * throws at the !!.
     */
    enum class CanvasMediaType : Parcelable {
        IMAGE,
        VIDEO,
        SOUND;

        /**
         * Returns 0 because only a string is written, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CanvasMediaType> {
            override fun createFromParcel(parcel: Parcel): CanvasMediaType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CanvasMediaType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same name-based parceling as CanvasMediaType.
     */
    enum class CanvasAlignment : Parcelable {
        START,
        CENTER,
        END;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CanvasAlignment> {
            override fun createFromParcel(parcel: Parcel): CanvasAlignment {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CanvasAlignment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same name-based parceling, so SEC and MIN must keep their names for reading to
     * work.
     */
    enum class DisplayDurationMetric : Parcelable {
        SEC,
        MIN;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<DisplayDurationMetric> {
            override fun createFromParcel(parcel: Parcel): DisplayDurationMetric {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DisplayDurationMetric?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same name-based parceling as the other Parcelable enums.
     */
    enum class StreamAction : Parcelable {
        STREAM_NOW,
        STREAM_PREMIERE,
        STREAM_SCHEDULE,
        STREAM_EDIT;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<StreamAction> {
            override fun createFromParcel(parcel: Parcel): StreamAction {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StreamAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class PermissionNav {
        ONBOARDING,
        ENTER_ROOM,
        REQUEST_TO_JOIN
    }

    // subscription topics
    enum class RoomSubscriptionType {
        ROOM_CHANGE,
        JOIN_REQUEST_CREATED,
        JOIN_REQUEST_STATUS,
        LIVE_CHAT_EVENTS,
        STREAM_EVENTS
    }

    /**
     * Topics for caller queue and overflow updates, separate from the room topics above.
     */
    enum class CallerSubscriptionType {
        CALLER_QUEUE_CHANGE,
        CALLER_OVERFLOW_CHANGE
    }

    enum class PrimaryDestination {
        RUMBLE,
        LOCALS_ONLY,
        RUMBLE_AND_LOCALS
    }
}
