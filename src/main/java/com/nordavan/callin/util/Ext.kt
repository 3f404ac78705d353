/*
 * Gathers extension helpers used across the app: opening URLs, store pages, share sheets and the
 * clipboard from a Context, converting between dp and px, and checking permissions. They also
 * format timestamps, durations and counts for display, and expose mutable holders under read-only
 * types. Fragments pass boolean flags back through Navigation: a screen writes a flag into the
 * SavedStateHandle of the entry beneath it, and that screen reads and clears the flag on its own
 * entry once it is current again. Further helpers collect Flows only while a lifecycle is STARTED,
 * match platform items by id, and read GraphQL error arrays with an Apollo JsonReader.
 */
package com.nordavan.callin.util

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny
import com.nordavan.callin.R
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Constants.COLOR_HEX_REGEX
import com.nordavan.callin.util.Constants.FACEBOOK_PLATFORM_NAME
import com.nordavan.callin.util.Constants.LOCALS_PLATFORM_NAME
import com.nordavan.callin.util.Constants.RUMBLE_PLATFORM_NAME
import com.nordavan.callin.util.Constants.YOUTUBE_PLATFORM_NAME
import com.nordavan.callin.util.Utility.CanvasAlignment
import com.nordavan.callin.util.Utility.UserType
import org.json.JSONObject

import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Keys under which the pop and refresh helpers below store boolean flags in a back stack entry's
 * SavedStateHandle.
 */
const val BACK_STACK_POP = "pop"
const val BACK_STACK_REFRESH = "refresh"
/**
 * Patterns for android.text.format.DateFormat: MMM is the short month name, h is the unpadded
 * 12-hour clock hour and a is the AM/PM marker.
 */
const val MONTH_DAY_FORMAT = "MMM dd, yyyy"
const val MONTH_DATE_TIME_FORMAT = "MMM dd yyyy, h:mm a"
const val TIME_FORMAT = "h:mm a"

fun Context.openInAppBrowser(url: String) {
    if (url.isNotBlank()) {
        val customTabsIntent = CustomTabsIntent.Builder().build()

        try {
            customTabsIntent.launchUrl(this, Uri.parse(url.addHttpsPrefix()))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_browser_found), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            openUrl(url.addHttpsPrefix())
        }
    }
}

fun Context.openPlatformAuth(url: String) {
    openInAppBrowser(url)
}

/**
 * Opens the URI exactly as given, with no https prefix added, and turns every exception into a
 * toast, so nothing propagates to the caller.
 */
fun Context.openUrl(url: String) {
    try {
        val customTab = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(customTab)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.no_browser_found), Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_LONG).show()
    }
}

fun Context.openPlayStorePage(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (ex: android.content.ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Sends the text as text/plain through a system chooser titled with R.string.share.
 */
fun Context.share(url: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, url)
    sendIntent.type = "text/plain"

    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
    startActivity(shareIntent)
}

fun Context.copyToClipboard(label: String, textToCopy: String) {
    // The clipboard service lookup can return null, in which case nothing is copied.
    val myClipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val myClip = ClipData.newPlainText(label, textToCopy)
    myClipboard?.setPrimaryClip(myClip)
}

fun Context.dpToPx(dp: Int): Int {
    // Rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44.0, so 44 px.
    return (dp * resources.displayMetrics.density).roundToInt()
}

fun Context.pxToDp(px: Int): Dp {
    // No rounding: 44 px at density 2.75 gives 16.0 dp, and 45 px gives about 16.36 dp.
    return Dp((px / resources.displayMetrics.density))
}

fun Context.hasMicrophonePermission() = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.RECORD_AUDIO
) == PackageManager.PERMISSION_GRANTED

fun Context.hasCameraPermission() = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.CAMERA
) == PackageManager.PERMISSION_GRANTED

fun Context.hideKeyboard(view: View) {
    // Flag 0 requests no special hide behaviour; the view only supplies the window token.
    val imm = getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns the text after the last '/' of the path, e.g. "/docs/a.pdf" gives "a.pdf". It returns ""
 * when the path is null, has no slash or ends with a slash.
 */
fun Uri.fileName(): String {
    val lastSlash = path?.lastIndexOf('/') ?: return ""
    return if (lastSlash != -1) {
        path?.substring(lastSlash + 1) ?: ""
    } else ""
}

fun String.addHttpsPrefix(): String {
    return if (!startsWith("http")) {
        "https://$this"
    } else {
        this
    }
}

/**
 * The whole string must match Android's WEB_URL pattern, not just contain a URL.
 */
fun String.isLink() = Patterns.WEB_URL.matcher(this).matches()

/**
 * "abcdef".truncate(3) gives "abc..."; a string of length n or less comes back unchanged with no
 * ellipsis.
 */
fun String.truncate(n: Int) = this.take(n) + if (length > n) "..." else ""

/**
 * Participant metadata as a JSON object, or null when it is not one: LiveKit gives "" for a
 * participant without metadata.
 */
fun String.toJSONObjectOrNull(): JSONObject? = runCatching { JSONObject(this) }.getOrNull()

/**
 * Visibility is written only when it actually changes.
 */
fun View.visible() {
    if (visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

/**
 * toLong drops the fraction, and formatElapsedTime gives "MM:SS" or "H:MM:SS". The leading zero of
 * minutes is removed when the first character is '0' and the third is ':', e.g. 65.0 gives
 * "01:05", which becomes "1:05".
 */
fun Double.getElapsedTimeTrimmed(): String {
    var timeString = DateUtils.formatElapsedTime(this.toLong())
    if (timeString.getOrNull(0)?.toString() == "0" && timeString.getOrNull(2)?.toString() == ":") {
        timeString = timeString.substring(1)
    }
    return timeString
}

/*
Format Millis to MONTH_DAY_FORMAT
Ex: Jan 12, 2022
 */
fun Long.getFormattedDate(): String {
    // Treats the receiver as epoch milliseconds in the device's default time zone.
    return DateFormat.format(MONTH_DAY_FORMAT, this).toString()
}

/**
 * Treats the Double as epoch seconds, drops the fraction via BigDecimal and scales it to
 * milliseconds. The output goes through the date-time formatter, so it includes the time of day.
 */
fun Double.getFormattedDate(): String {
    return (BigDecimal.valueOf(this).toLong() * 1000L).getFormattedDateTime()
}

/*
Format Millis to MONTH_DATE_TIME_FORMAT
Ex: Jan 12 2022, 4:30 PM
 */
fun Long.getFormattedDateTime(): String {
    return DateFormat.format(MONTH_DATE_TIME_FORMAT, this).toString()
}

/**
 * Formats using the fields of this Calendar, including its own time zone.
 */
fun Calendar.getFormattedDateTime(): String {
    return DateFormat.format(MONTH_DATE_TIME_FORMAT, this).toString()
}

/**
 * Epoch seconds to milliseconds, e.g. 1650000000.7 gives 1650000000000.
 */
fun Double.getFormattedDateTime(): String {
    return (BigDecimal.valueOf(this).toLong() * 1000L).getFormattedDateTime()
}

/*
Format Calendar to TIME_FORMAT
Ex: 4:30 PM
 */
fun Calendar.getFormattedTime(): String {
    return DateFormat.format(TIME_FORMAT, this).toString()
}

/*
Format a duration in seconds
Ex: 01:28:47, 28:47
 */
fun Long.getRemainingDuration(): String {
    // 5327 s splits into 1 h, 28 min and 47 s, giving "01:28:47"; 1727 gives "28:47" and 65 gives
    // "1:05". Minutes are unpadded only when there are no hours.
    val hours = (this / 3600).toInt()
    val minutes = ((this % 3600) / 60).toInt()
    val seconds = (this % 60).toInt()

    return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds)
    else String.format("%d:%02d", minutes, seconds)
}

/*
Get relative time from Millis
Ex: 'Today at 09:20 PM'
Ex: 'Tomorrow at 09:20 AM'
Ex: 'Yesterday at 09:20 AM'
Ex: 'Apr 27 09:20 PM'
Ex: 'Apr 27, 2022 09:20 PM'
 */
fun Long.getRelativeDateTime(): String {
    // Both calendars share the default zone and locale because the input is a clone with only its
    // instant replaced.
    val current = Calendar.getInstance()
    val inputTime = current.clone() as Calendar
    inputTime.timeInMillis = this
    val currentYear = current.get(Calendar.YEAR)
    val inputYear = inputTime.get(Calendar.YEAR)
    val currentDay = current.get(Calendar.DAY_OF_YEAR)
    val inputDay = inputTime.get(Calendar.DAY_OF_YEAR)
    // hh zero-pads the hour, so 9 PM renders as "09:00 PM".
    val timeOfDay = DateFormat.format("hh:mm a", this)

    // Days are compared by day-of-year only within the same calendar year, so Dec 31 against Jan 1
    // falls to the full-date branch. Example: today is day 100 and the input is day 101 of the
    // same year, giving "Tomorrow at 09:20 AM".
    return when {
        currentYear == inputYear && inputDay - currentDay == 1 -> "Tomorrow at $timeOfDay"
        currentYear == inputYear && currentDay == inputDay -> "Today at $timeOfDay"
        currentYear == inputYear && currentDay - inputDay == 1 -> "Yesterday at $timeOfDay"
        // timeOfDay is wrapped in quotes so DateFormat copies it as literal text instead of
        // reading its letters as pattern characters.
        currentYear == inputYear -> DateFormat.format("MMM dd '$timeOfDay'", this).toString()
        else -> DateFormat.format("MMM dd, yyyy '$timeOfDay'", this).toString()
    }
}

/*
Format a duration in seconds
Ex: 01:28:47, 28:47
 */
fun Double.getRemainingDuration() = this.toLong().getRemainingDuration()

/*
Format a duration in seconds
Ex: 01:28:47, 28:47
 */
fun Int.getRemainingDuration() = this.toLong().getRemainingDuration()

/**
 * Seconds become "HH:MM" with the seconds dropped, e.g. 5327 gives "01:28".
 */
fun Long.getHoursAndMinutes(): String {
    val hours = (this / 3600).toInt()
    val minutes = ((this % 3600) / 60).toInt()

    return String.format("%02d:%02d", hours, minutes)
}

/*
Format the time elapsed since this timestamp
Ex: 28 sec. ago
 */
fun Long.getLiveChatTimeStamp(now: Long = Calendar.getInstance().timeInMillis): String {
    // now defaults to the current wall clock time and can be passed in explicitly. A timestamp in
    // the future gives a negative difference, which falls into the "now" branch.
    val timeAgo: Long = now - this
    return when {
        timeAgo < 1000L -> {
            "now"
        }
        // TimeUnit truncates, so 90000 ms gives "1 min. ago" and 59999 ms gives "59 sec. ago".
        timeAgo < (1000 * 60) -> {
            "${TimeUnit.MILLISECONDS.toSeconds(timeAgo)} sec. ago"
        }
        timeAgo < (1000 * 60 * 60) -> {
            "${TimeUnit.MILLISECONDS.toMinutes(timeAgo)} min. ago"
        }
        timeAgo < (1000 * 60 * 60 * 24) -> {
            "${TimeUnit.MILLISECONDS.toHours(timeAgo)} hr. ago"
        }
        // Anything under seven days shows the short weekday name; older timestamps show the full
        // date. 604800000 still fits in an Int.
        timeAgo < (1000 * 60 * 60 * 24 * 7) -> {
            "${DateFormat.format("EEE", this)}"
        }
        else -> DateFormat.format("MMM dd yyyy", this).toString()
    }
}

/*
Formats a number and shortens
Ex: 1.5k
 */
fun Long.getFormattedCount(): String {
    // exp is the integer part of log base 1000 and picks the suffix, e.g. 1500 gives exp 1, then
    // 1.5 and "1.5k"; 2500000 gives "2.5M". DecimalFormat "0.#" keeps one decimal with half-even
    // rounding, so 1999999 gives "2M". Long.MAX_VALUE reaches exp 6, the last letter of the suffix
    // table.
    if (this < 1000) return this.toString()
    val exp = (ln(this.toDouble()) / ln(1000.0)).toInt()
    val formatter = DecimalFormat("0.#")
    val value = formatter.format(this / 1000.0.pow(exp.toDouble()))
    return String.format("%s%c", value, "kMBTPE"[exp - 1])
}

/*
Formats a number and shortens
Ex: 1.5k
 */
fun Double.getFormattedCount(): String {
    // Values below 1000 are rounded to two decimals and printed by Double.toString, e.g. 3.14159
    // gives "3.14" and 5.0 gives "5.0".
    if (this < 1000) return (Math.round(this * 100) / 100.0).toString()
    val exp = (ln(this) / ln(1000.0)).toInt()
    val formatter = DecimalFormat("0.#")
    val value = formatter.format(this / 1000.0.pow(exp.toDouble()))
    return String.format("%s%c", value, "kMBTPE"[exp - 1])
}

/*
Formats a number and shortens
Ex: 1.5k
 */
fun Int.getFormattedCount() = this.toLong().getFormattedCount()

/**
 * A screen calls this before going back. The screen beneath reads shouldPop once it is current,
 * which is null if the flag was never set, then calls resetCurrentScreenPop so it does not act on
 * the flag again.
 */
fun Fragment.setPreviousScreenPop() = setBackStackData(BACK_STACK_POP, true)

fun Fragment.resetCurrentScreenPop() = setCurrentBackStateEntry(BACK_STACK_POP, false)

fun Fragment.shouldPop() = getBackStackData<Boolean>(BACK_STACK_POP)

fun Fragment.setPreviousScreenRefresh() = setBackStackData(BACK_STACK_REFRESH, true)

fun Fragment.resetCurrentScreenRefresh() = setCurrentBackStateEntry(BACK_STACK_REFRESH, false)

fun Fragment.shouldRefreshData() = getBackStackData<Boolean>(BACK_STACK_REFRESH)

/**
 * Does nothing when there is no current entry.
 */
fun Fragment.setCurrentBackStateEntry(key: String, value: Any?) {
    findNavController().currentBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

/**
 * Writes into the entry directly below the current one; it does nothing when the stack has a
 * single entry.
 */
fun <T> Fragment.setBackStackData(key: String, data: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, data)
}

/**
 * The stored value is returned as T without a type check here, so a value of another type under
 * the same key fails where it is used.
 */
fun <T> Fragment.getBackStackData(key: String): T? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.get(key)
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // With no focused view, a new unattached View supplies the window token.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Returns the same object typed as read-only, so holders of the result cannot write through it
 * without a cast.
 */
fun <T> MutableState<T>.hide(): State<T> = this

fun <T> MutableStateFlow<T>.hide(): StateFlow<T> = this

fun String.hexToColor(): Color {
    // Any string parseColor rejects yields opaque black.
    val intColor = try { android.graphics.Color.parseColor(this) } catch (e: Exception) { android.graphics.Color.BLACK }
    return Color(intColor)
}

/**
 * Requires exactly seven characters, e.g. "#1A2B3C", as well as a match with COLOR_HEX_REGEX.
 */
fun String.isValidColorHex() = length == 7 && this.matches(Regex(COLOR_HEX_REGEX))

/**
 * For nine-character "#AARRGGBB" strings, drops the two characters after '#', e.g. "#801A2B3C"
 * becomes "#1A2B3C". Other lengths pass through unchanged.
 */
fun String.removeAlpha(): String {
    return if (length == 9) {
        removeRange(1, 3)
    } else {
        this
    }
}

/**
 * "hELLO wORLD" gives "Hello world": everything is lowercased before the first character is
 * uppercased.
 */
fun String.capitalize(): String = lowercase().replaceFirstChar { it.uppercase() }

@Composable
fun <T> rememberFlow(flow: Flow<T>, lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Flow<T> {
    return remember(flow, lifecycleOwner) {
        flow.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
    }
}

@Composable
fun <T : R, R> Flow<T>.collectAsStateLifecycleAware(
    initial: R,
    context: CoroutineContext = EmptyCoroutineContext
): State<R> {
    // initial is shown until the first emission; T : R lets a Flow of a subtype be exposed as
    // State of a supertype.
    return rememberFlow(this).collectAsState(initial, context)
}

/**
 * Navigates only when the current destination is a fragment destination of this fragment's own
 * class; otherwise it only logs. A repeated call after the first navigation has already changed
 * the destination is therefore ignored.
 */
fun Fragment.navigate(directions: NavDirections, navOptions: NavOptions? = null) {
    val navController = findNavController()
    val node = navController.currentDestination as? FragmentNavigator.Destination
    if (node?.className == javaClass.name) {
        navController.navigate(directions, navOptions)
    } else {
        Log.d(javaClass.simpleName, "navigation exception")
    }
}

/**
 * Platform ids are matched against the constants ignoring case, so "RUMBLE" and "rumble" both
 * match.
 */
fun PlatformAuthItem.isRumble() = id.equals(RUMBLE_PLATFORM_NAME, ignoreCase = true)

fun PlatformAuthItem.isLocals() = id.equals(LOCALS_PLATFORM_NAME, ignoreCase = true)

fun PlatformAuthItem.isFacebook() = id.equals(FACEBOOK_PLATFORM_NAME, ignoreCase = true)

fun PlatformAuthItem.isYoutube() = id.equals(YOUTUBE_PLATFORM_NAME, ignoreCase = true)

fun PlatformStreamItem.isRumble() = id.equals(RUMBLE_PLATFORM_NAME, ignoreCase = true)

fun PlatformStreamItem.isLocals() = id.equals(LOCALS_PLATFORM_NAME, ignoreCase = true)

fun PlatformStreamItem.isFacebook() = id.equals(FACEBOOK_PLATFORM_NAME, ignoreCase = true)

fun HostPlatformsQuery.HostPlatform.isRumble() = id.equals(RUMBLE_PLATFORM_NAME, ignoreCase = true)

fun HostPlatformsQuery.HostPlatform.isLocals() = id.equals(LOCALS_PLATFORM_NAME, ignoreCase = true)

fun HostPlatformsQuery.HostPlatform.isFacebook() = id.equals(FACEBOOK_PLATFORM_NAME, ignoreCase = true)

fun HostPlatformsQuery.HostPlatform.isYoutube() = id.equals(YOUTUBE_PLATFORM_NAME, ignoreCase = true)

fun UserType.isHostOrModerator() = this == UserType.HOST || this == UserType.MODERATOR

/**
 * The same enum is labelled horizontally here, START as left and END as right.
 */
fun CanvasAlignment.toHorizontalAlignmentName(context: Context): String {
    return when (this) {
        CanvasAlignment.START -> context.getString(R.string.left)
        CanvasAlignment.CENTER -> context.getString(R.string.center)
        CanvasAlignment.END -> context.getString(R.string.right)
    }
}

/**
 * Vertical labels: START maps to top and END to bottom.
 */
fun CanvasAlignment.toVerticalAlignmentName(context: Context): String {
    return when (this) {
        CanvasAlignment.START -> context.getString(R.string.top)
        CanvasAlignment.CENTER -> context.getString(R.string.center)
        CanvasAlignment.END -> context.getString(R.string.bottom)
    }
}

/**
 * Locals is always enabled and Rumble only with ALL or RUMBLE_AND_LOCALS; any other name needs
 * ALL. For example, RUMBLE_AND_LOCALS with Facebook gives false.
 */
fun StreamVisibilitySetting.isPlatformEnabled(platformName: String) = when {
    platformName.equals(LOCALS_PLATFORM_NAME, ignoreCase = true) -> true
    platformName.equals(RUMBLE_PLATFORM_NAME, ignoreCase = true) -> {
        this == StreamVisibilitySetting.ALL || this == StreamVisibilitySetting.RUMBLE_AND_LOCALS
    }
    else -> this == StreamVisibilitySetting.ALL
}

@Throws(IOException::class)
fun JsonReader.readErrorsFromBody(): List<Error> {
    // A JSON null consumes the token and gives an empty list; otherwise an array of error objects
    // is expected, each parsed by readErrorFromBody.
    if (peek() == JsonReader.Token.NULL) {
        nextNull()
        return emptyList()
    }
    val list = mutableListOf<Error>()
    beginArray()
    while (hasNext()) {
        list.add(readErrorFromBody())
    }
    endArray()

    return list
}

/**
 * A missing message becomes "". locations, path and extensions are passed as null, so those keys,
 * if present, also land among the non-standard fields.
 */
@OptIn(ApolloInternal::class)
@Throws(IOException::class)
fun JsonReader.readErrorFromBody(): Error {
    // Fields other than "message" are collected as non-standard fields
    var message: String? = null
    var customAttributes: MutableMap<String, Any?>? = null

    beginObject()
    while(hasNext()) {
        val name = nextName()
        if (name == "message") {
            // The message value must be a JSON string for nextString to read it.
            message = nextString()
        } else {
            // The map is created lazily, so an error containing only a message gets null
            // non-standard fields.
            if (customAttributes == null) customAttributes = mutableMapOf()
            customAttributes[name] = readAny()
        }
    }
    endObject()

    return Error(
        message = message ?: "",
        locations = null,
        path = null,
        extensions = null,
        nonStandardFields = customAttributes
    )
}

/**
 * True only for a StringResource holding R.string.network_error.
 */
fun UIText.isNetworkError(): Boolean {
    return this is UIText.StringResource && id == R.string.network_error
}

fun <T> LiveData<T>.hide(): LiveData<T> {
    return this
}

fun <T> Flow<T>.hide(): Flow<T> {
    return this
}

/**
 * 1500 ms gives 1.5 s.
 */
fun Long.millisToSeconds(): Double {
    return this.toDouble().div(1000)
}
