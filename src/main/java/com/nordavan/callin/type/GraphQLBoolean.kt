/*
 * Describes the GraphQL Boolean scalar as a custom scalar backed by kotlin.Boolean.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
