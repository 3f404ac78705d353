/*
 * Converts the canvas theme fragment between Apollo JSON and the CanvasThemeItem data class.
 * fromJson walks the current JSON object key by key, matches each key against RESPONSE_NAMES,
 * reads it with the scalar or enum adapter for that position, and builds the item once selectName
 * stops yielding a known index. toJson writes the same twelve keys back in RESPONSE_NAMES order.
 * Neither method opens or closes the JSON object itself, so the caller must already be positioned
 * inside one.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CanvasFont
import com.nordavan.callin.type.adapter.CanvasFont_ResponseAdapter

public object CanvasThemeItemImpl_ResponseAdapter {
  public object CanvasThemeItem : Adapter<com.nordavan.callin.fragment.CanvasThemeItem> {
    /**
     * A name's index in this list is its branch number in fromJson's when: "isSaved" is index 4
     * and lands in branch 4. Reordering or inserting a name therefore means renumbering those
     * branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "color", "font", "name", "isSaved",
        "shouldShowLiveChat", "shouldShowDonationBanners", "shouldShowNames",
        "shouldShowMuteIndicators", "backgroundImgUrl", "createdAt", "updatedAt")

    /**
     * Keys may arrive in any order because each one is matched by name. A key that appears twice
     * is assigned again, so the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.CanvasThemeItem {
      // Every slot starts as null, so the build step can tell a key that was never read from one
      // that was.
      var id: String? = null
      var color: String? = null
      var font: CanvasFont? = null
      var name: String? = null
      var isSaved: Boolean? = null
      var shouldShowLiveChat: Boolean? = null
      var shouldShowDonationBanners: Boolean? = null
      var shouldShowNames: Boolean? = null
      var shouldShowMuteIndicators: Boolean? = null
      var backgroundImgUrl: String? = null
      var createdAt: Long? = null
      var updatedAt: Long? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES. Any result outside
        // 0..11 falls to the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with NullableStringAdapter, like backgroundImgUrl, and is passed through
          // without a check. A JSON null or an absent id therefore yields an item whose id is
          // null.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> font = CanvasFont_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isSaved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> shouldShowLiveChat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> shouldShowDonationBanners = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> shouldShowNames = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> shouldShowMuteIndicators = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> backgroundImgUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          10 -> createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          11 -> updatedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run only here. If "font" never appeared, font is still null and construction
      // throws NullPointerException. A missing id or backgroundImgUrl stays null without error.
      return com.nordavan.callin.fragment.CanvasThemeItem(
        id = id,
        color = color!!,
        font = font!!,
        name = name!!,
        isSaved = isSaved!!,
        shouldShowLiveChat = shouldShowLiveChat!!,
        shouldShowDonationBanners = shouldShowDonationBanners!!,
        shouldShowNames = shouldShowNames!!,
        shouldShowMuteIndicators = shouldShowMuteIndicators!!,
        backgroundImgUrl = backgroundImgUrl,
        createdAt = createdAt!!,
        updatedAt = updatedAt!!
      )
    }

    /**
     * Writes every field, including nulls, so id and backgroundImgUrl appear as JSON null rather
     * than being left out. Keys follow RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.CanvasThemeItem,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("font")
      CanvasFont_ResponseAdapter.toJson(writer, customScalarAdapters, value.font)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("isSaved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)

      writer.name("shouldShowLiveChat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowLiveChat)

      writer.name("shouldShowDonationBanners")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.shouldShowDonationBanners)

      writer.name("shouldShowNames")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowNames)

      writer.name("shouldShowMuteIndicators")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowMuteIndicators)

      writer.name("backgroundImgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImgUrl)

      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("updatedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
