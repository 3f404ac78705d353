/*
 * Converts the JSON response of the user-update mutation into UpdateUserMutation.Data and back.
 * Data reads the "updateUser" key and hands its object to UpdateUser, which reads "__typename",
 * then rewinds the reader so that Fragments can read the same object again through the UserItem
 * fragment adapter. Writing follows the same order: the typename first, then the fragment's fields
 * into the same JSON object.
 */
package com.nordavan.callin.mutation.user.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.user.UpdateUserMutation

// @formatter:off
// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "IncorrectFormatting",
  "DEPRECATION_ERROR",
  "ArrayInDataClass",
  "UnnecessaryVariable",
  "SimpleRedundantLet",
  "PrivatePropertyName")
object UpdateUserMutation_ResponseAdapter {
  object Data: Adapter<UpdateUserMutation.Data> {
    val RESPONSE_NAMES = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var _updateUser: UpdateUserMutation.UpdateUser? = null
      while (true) {
        // selectName gives the index of the next key within RESPONSE_NAMES, and any other result
        // ends the loop, so only "updateUser" is kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which is what lets UpdateUser rewind over
          // it later.
          0 -> _updateUser = UpdateUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response had no updateUser value, because the
      // field is non-null.
      return UpdateUserMutation.Data(
        updateUser = _updateUser!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Data) {
      writer.name("updateUser")
      UpdateUser.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser: Adapter<UpdateUserMutation.UpdateUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UpdateUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of the buffered object so that the fragment adapter sees
      // every key, including those this loop passed over.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UpdateUserMutation.UpdateUser(
          __typename = __typename!!,
          fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.UpdateUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename, with no nested object of
      // their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments: Adapter<UpdateUserMutation.UpdateUser.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UpdateUser.Fragments {
        // Rewinds again so the fragment read always starts at the object's first key, whatever
        // position the caller left.
        reader.rewind()
        val userItem = UserItemImpl_ResponseAdapter.UserItem.fromJson(reader, customScalarAdapters)
        return UpdateUserMutation.UpdateUser.Fragments(
          userItem = userItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.UpdateUser.Fragments) {
        UserItemImpl_ResponseAdapter.UserItem.toJson(writer, customScalarAdapters, value.userItem)
      }
    }
  }
}
