/*
 * Groups app-wide fixed values such as platform names, web addresses, auth keys, length limits,
 * size limits and timing values.
 */
package com.nordavan.callin.util

object Constants {
    const val RUMBLE_PLATFORM_NAME = "RUMBLE"
    const val YOUTUBE_PLATFORM_NAME = "YOUTUBE"
    const val FACEBOOK_PLATFORM_NAME = "FACEBOOK"
    const val LOCALS_PLATFORM_NAME = "LOCALS"

    const val RUMBLE_WEB_URL = "https://nordavan.com/"
    const val RUMBLE_TERMS_URL = "https://nordavan.com/s/terms"
    const val RUMBLE_ADS_CENTER_URL = "https://ads.nordavan.com/"
    const val RUMBLE_ACCOUNT_URL = "https://nordavan.com/login.php?next=/account/"

    const val REDIRECT_URI = "auth://rumblestudio"
    const val CODE = "code"
    const val REFRESH = "refresh"
    const val POP = "pop"

    const val CLIP_TIMELINE_INTERVAL = 30

    /**
     * 16 / 9 is 1.777…, and this value cuts it off at two decimal places.
     */
    const val RATIO_16_9 = 1.77f
    const val BATCH_FETCH_LIMIT = 10

    /**
     * This is the HTTP status code for Unauthorized.
     */
    const val UNAUTHORISED_CODE = 401

    /**
     * This is a plain val because a const val can't be null.
     */
    val DEFAULT_CANVAS_THEME_ID: String? = null

    const val MAX_ROOM_TITLE_LENGTH = 100
    const val MAX_ROOM_DESCRIPTION_LENGTH = 5000
    /**
     * Matches "#" followed by exactly 3 or 6 hex digits: "#fA0" and "#1a2b3c" match, "#abcd" does
     * not.
     */
    const val COLOR_HEX_REGEX = "^#(?:[0-9a-fA-F]{3}){1,2}$"

    const val REQUEST_KEY = "request_key"
    const val MIN_ROOM_TITLE_LENGTH = 5
    const val MIN_ROOM_DESCRIPTION_LENGTH = 5

    const val MAX_ROOM_PARTICIPANTS = 9
    const val MAX_PARTICIPANTS_IN_PRESENTATION = 4
    const val MAX_PLATFORM_ICON_TO_SHOW = 5

    /**
     * 256000 KB is 250 MB and 25600 KB is 25 MB, counting 1024 KB per MB.
     */
    const val MAX_VIDEO_SIZE_IN_KB = 256000
    const val MAX_IMAGE_SOUND_SIZE_IN_KB = 25600

    const val MAX_STUDIO_TEXT_LENGTH = 50

    const val SEARCH_DEBOUNCE_DURATION = 300L
}
