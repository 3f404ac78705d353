/*
 * Supplies a text-change callback that discards every edit, so the field never updates.
 */
package com.nordavan.callin.ui.components

import androidx.compose.ui.text.input.TextFieldValue

internal fun TagFieldChangeIgnore(): (TextFieldValue) -> Unit = { }
