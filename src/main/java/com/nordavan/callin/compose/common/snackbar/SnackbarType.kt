/*
 * Snackbar kinds, of which LOADING swaps the trailing action for a progress ring.
 */
package com.nordavan.callin.compose.common.snackbar

/**
 * Types of snackbars.
 */
enum class SnackbarType {
    GENERAL,
    SUCCESS,
    ERROR,
    INFO,
    HELPER,
    LOADING,
    CUSTOM
}
