/*
 * Turns the JSON response of the user query into UserQuery.Data and back. Data reads the "user"
 * key and hands its object to User. User takes __typename, rewinds the reader, and lets the nested
 * Fragments adapter read the same object again through the UserItem fragment adapter. Rewinding
 * works because User is wrapped with obj(true), which buffers the object first. On the way out,
 * the type name and the fragment fields are written into a single JSON object.
 */
package com.nordavan.callin.query.user.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserItemImpl_ResponseAdapter
import com.nordavan.callin.query.user.UserQuery

public object UserQuery_ResponseAdapter {

  public object Data : Adapter<UserQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Data {
      var _user: UserQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result from selectName other than 0 ends the loop. If the "user" key never
          // appears, _user stays null and the !! below throws.
          0 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserQuery.Data(
        user = _user!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Data,
    ) {
      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<UserQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets the fragment adapter see every field of this object, __typename included,
      // and not only the fields left after the loop.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return UserQuery.User(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields land in the same object as
      // __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UserQuery.User.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UserQuery.User.Fragments {
        reader.rewind()
        val _userItem = UserItemImpl_ResponseAdapter.UserItem.fromJson(reader, customScalarAdapters)

        return UserQuery.User.Fragments(
          userItem = _userItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserQuery.User.Fragments,
      ) {
        UserItemImpl_ResponseAdapter.UserItem.toJson(writer, customScalarAdapters, value.userItem)
      }
    }
  }
}
