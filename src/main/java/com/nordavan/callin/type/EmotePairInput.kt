/*
 * Immutable name and file pair that gets data-class equality, hashing and copy.
 */
package com.nordavan.callin.type

data class EmotePairInput(val name: String, val file: String)
