/*
 * Review pop-up modes; any value except NO records the prompt time.
 */
package com.nordavan.callin.ui.feedback

enum class ShowReviewPopUp {
    USER_ACTION,
    AUTO_PROMPT,
    NO
}
