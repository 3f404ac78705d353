/*
 * Builds a CanvasMediaSound map. Plain properties are kept by name in __fields. The two timestamps
 * instead go through delegates backed by LongAdapter, whose getters and setters are declared to
 * throw IOException.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import java.io.IOException

public class CanvasMediaSoundBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
    /**
     * Reading any property delegated to the map before it is set throws, because __fields has no
     * entry for that name.
     */
    public var id: String by __fields

    public var name: String by __fields

    public var mediaId: String by __fields

    public var durationSec: Double? by __fields

    public var isSaved: Boolean by __fields

    /**
     * Routes createdAt through LongAdapter rather than the plain map delegate, which is why its
     * accessors may throw IOException.
     */
    private val createdAtDelegate: BuilderProperty<Long> = BuilderProperty(LongAdapter)

    public var createdAt: Long
        @Throws(IOException::class)
        get() = createdAtDelegate.getValue(this, ::createdAt)
        @Throws(IOException::class)
        set(`value`) {
            createdAtDelegate.setValue(this, ::createdAt, value)
        }

    private val updatedAtDelegate: BuilderProperty<Long> = BuilderProperty(LongAdapter)

    public var updatedAt: Long
        @Throws(IOException::class)
        get() = updatedAtDelegate.getValue(this, ::updatedAt)
        @Throws(IOException::class)
        set(`value`) {
            updatedAtDelegate.setValue(this, ::updatedAt, value)
        }

    public var mediaUrl: String by __fields

    public var shouldLoop: Boolean by __fields

    /**
     * Set every non-null property first, because build only wraps the current __fields.
     */
    public fun build(): CanvasMediaSoundMap = CanvasMediaSoundMap(__fields)
}
