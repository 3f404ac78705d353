/*
 * Builds a GraphQL mutation that sends a room id and an UpdateRoomInput to updateRoom and reads
 * back the room's id and its active canvas theme. serializeVariables writes the two constructor
 * values, and adapter() parses the JSON reply into the nested Data, UpdateRoom, Canvas and
 * ThemeActive classes. rootField links the selections to the Mutation type. The companion holds
 * the id, document text and name that the interface methods return, plus a builder for fake
 * response data.
 */
package com.nordavan.callin.mutation.content.room

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.mutation.content.room.adapter.UpdateCanvasThemeActiveInRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.UpdateCanvasThemeActiveInRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.UpdateCanvasThemeActiveInRoomMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateCanvasThemeActiveInRoomMutation(
  val roomId: String,
  val input: UpdateRoomInput,
) : Mutation<UpdateCanvasThemeActiveInRoomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Both roomId and input from this instance go out through the variables adapter;
   * customScalarAdapters is passed along so any custom scalar inside the input can be written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateCanvasThemeActiveInRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object, which matches the
   * response's data object.
   */
  override fun adapter(): Adapter<Data> =
      UpdateCanvasThemeActiveInRoomMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(UpdateCanvasThemeActiveInRoomMutationSelections.__root).build()

  data class Data(
    val updateRoom: UpdateRoom,
  ) : Mutation.Data

  data class UpdateRoom(
    val id: String,
    val canvas: Canvas,
  )

  data class Canvas(
    val themeActive: ThemeActive,
  )

  /**
   * __typename is kept because the document spreads RoomCanvasThemeItem on themeActive. The fields
   * of that fragment are parsed into the RoomCanvasThemeItem held in Fragments, not into fields of
   * this class.
   */
  data class ThemeActive(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val roomCanvasThemeItem: RoomCanvasThemeItem,
    )
  }

  /**
   * Data here is a function that shares its name with the Data class, so a call looks like a
   * constructor. The block sets chosen fields on a MutationBuilder, and the resolver supplies the
   * rest from __Schema.all.
   */
  companion object {
    const val OPERATION_ID: String =
        "47b8e0765dbc4ffa74e0a75db28caf15cd0f7394cf76a5253dcbad1d444a170b"

    /**
     * The text carries the definitions of both fragments, RoomCanvasThemeItem and the
     * CanvasThemeItem it spreads on theme, so the server can resolve every spread. ${'$'} puts a
     * literal dollar sign in the Kotlin string, so $roomId and $input stay GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateCanvasThemeActiveInRoom(${'$'}roomId: ID!, ${'$'}input: UpdateRoomInput!) { updateRoom(input: ${'$'}input, id: ${'$'}roomId) { id canvas { themeActive { __typename ...RoomCanvasThemeItem } } } }  fragment CanvasThemeItem on CanvasTheme { id color font name isSaved shouldShowLiveChat shouldShowDonationBanners shouldShowNames shouldShowMuteIndicators backgroundImgUrl createdAt updatedAt }  fragment RoomCanvasThemeItem on RoomCanvasTheme { id theme { __typename ...CanvasThemeItem } isActive }"

    const val OPERATION_NAME: String = "UpdateCanvasThemeActiveInRoom"

    // Builds response data from a fake resolver, e.g. for tests.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): UpdateCanvasThemeActiveInRoomMutation.Data = buildData(
      UpdateCanvasThemeActiveInRoomMutation_ResponseAdapter.Data,
      UpdateCanvasThemeActiveInRoomMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(
          block
      ),
      resolver,
      __CustomScalarAdapters
    )
  }
}
