/*
 * Describes the CanvasMediaSound fragment to Apollo. adapter() supplies the JSON converter, and
 * rootField() supplies the compiled selection tree rooted at a "data" field of type
 * CanvasMediaSound. The fragment takes no variables, so serializeVariables writes nothing and
 * instances carry no state. The companion builds sample CanvasMediaSoundItem values from fake
 * data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.CanvasMediaSoundItemSelections
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

/**
 * Sound item canvas media
 */
class CanvasMediaSoundItemImpl : com.apollographql.apollo3.api.Fragment<CanvasMediaSoundItem> {
    override fun adapter(): com.apollographql.apollo3.api.Adapter<CanvasMediaSoundItem>  =
            CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.obj()

    override fun rootField(): com.apollographql.apollo3.api.CompiledField =
        com.apollographql.apollo3.api.CompiledField.Builder("data", com.nordavan.callin.type.CanvasMediaSound.type
    )
          .selections(CanvasMediaSoundItemSelections.__root)
          .build()

    /**
     * With no state, any two instances of this class are equal, and hashCode follows the class to
     * stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode() = this::class.hashCode()

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit  = Unit

    companion object  {
        /**
         * Fields that block leaves unset are filled by the resolver, which by default draws on
         * __Schema.all. The map is then read through the response adapter and cast, because
         * buildFragmentData returns a general type.
         */
        fun Data(
             resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
             block: (BuilderScope.() -> com.nordavan.callin.type.CanvasMediaSoundMap)? = null
        ): CanvasMediaSoundItem = buildFragmentData(
                CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem,
                CanvasMediaSoundItemSelections.__root,
                "CanvasMediaSound",
                block,
                resolver,
                com.nordavan.callin.type.CanvasMediaSound.type,
                __CustomScalarAdapters
        ) as CanvasMediaSoundItem
    }
}
