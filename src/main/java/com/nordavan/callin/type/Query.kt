/*
 * Declares the GraphQL Query object type and offers a builder scope that produces a QueryMap from
 * a caller-supplied block.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}

inline fun BuilderScope.buildQuery(block: QueryBuilder.() -> Unit): QueryMap {
  val builder = QueryBuilder(this.customScalarAdapters)
  // Set before the block runs, so the block may still overwrite it.
  builder.__typename = "Query"
  builder.block()
  return builder.build()
}
