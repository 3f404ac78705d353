/*
 * Enum with two action values, SELECT_TEMPLATE and SKIP, and no other members.
 */
package com.nordavan.callin.ui.template

enum class TemplatesActions {
    SELECT_TEMPLATE, SKIP
}
