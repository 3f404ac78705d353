/*
 * Declares an enum whose only constant is REMOVE.
 */
package com.nordavan.callin.ui.dashboard

enum class RemovePremiereVideoActions{
    REMOVE
}
