/*
 * Defines the Facebook pages query, which takes no variables. It holds the operation text, name
 * and id, the typed result model, and the response adapter and selection set used to read a
 * response into that model. Because an instance carries no state, each one equals every other, it
 * hashes by its class, and serializeVariables writes nothing. The companion's Data function builds
 * fake result data from the schema through a resolver and an optional builder block.
 */
package com.nordavan.callin.query.auth.platform

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.query.auth.platform.adapter.FacebookPagesQuery_ResponseAdapter
import com.nordavan.callin.query.auth.platform.selections.FacebookPagesQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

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
class FacebookPagesQuery() : Query<FacebookPagesQuery.Data> {


  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun id(): String = OPERATION_ID
  /**
   * With no fields to compare, any two FacebookPagesQuery instances are equal, which matches
   * hashCode using only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other is FacebookPagesQuery
  override fun hashCode(): Int {
    return this::class.hashCode()
  }
  override fun adapter(): Adapter<Data> = FacebookPagesQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.nordavan.callin.type.Query.type
    ).selections(FacebookPagesQuerySelections.__root).build()

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Each page keeps its __typename, and the FacebookPageItem fragment's id and name sit under
   * fragments.
   */
  data class FacebookPage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val facebookPageItem: FacebookPageItem,
    )
  }

  /**
   * facebookPages is nullable, so a null list in the response is kept as null rather than being
   * treated as an error.
   */
  data class Data(
    val facebookPages: List<FacebookPage>?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = ("df1c793f4a6a9b5b167bf6c5772d0ea3c" +
    "19058e5094d9e06f90b69682d45dcff")

    /**
     * The getter rebuilds the concatenated string on each access, and the text includes the
     * FacebookPageItem fragment definition that the query spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = ("query FacebookPages {" +
    " facebookPages { __typename ...FacebookPageItem } } " +
    " fragment FacebookPageItem on FacebookPage { id name }")

    const val OPERATION_NAME: String = "FacebookPages"

    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all)
        , block: QueryBuilder.()->Unit = {}) = buildData(FacebookPagesQuery_ResponseAdapter.Data,
        FacebookPagesQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters)
  }
}
