/*
 * Converts the JSON response of the delete-canvas-theme mutation, whose data object carries a
 * single boolean, deleteCanvasTheme, to and from Data using the library's BooleanAdapter.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.theme.DeleteCanvasThemeMutation

object DeleteCanvasThemeMutation_ResponseAdapter {
  object Data : Adapter<DeleteCanvasThemeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCanvasThemeMutation.Data {
      var _deleteCanvasTheme: Boolean? = null
      // A value is read each time selectName returns index 0, so a duplicated key leaves the last
      // one, and the loop stops at the end of the object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _deleteCanvasTheme = BooleanAdapter.fromJson(reader, customScalarAdapters)
      }
      // The !! makes a response without deleteCanvasTheme fail rather than build Data with no
      // result.
      return DeleteCanvasThemeMutation.Data(
        deleteCanvasTheme = _deleteCanvasTheme!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteCanvasThemeMutation.Data) {
      writer.name("deleteCanvasTheme")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteCanvasTheme)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "deleteCanvasTheme"
    )
  }
}
