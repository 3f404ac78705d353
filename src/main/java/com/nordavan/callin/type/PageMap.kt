/*
 * A marker type that is sealed, so only map classes in this package can implement it.
 */
package com.nordavan.callin.type

sealed interface PageMap
