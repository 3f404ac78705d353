/*
 * Declares the GraphQL "Int" scalar, mapped to the Kotlin Int class.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int",
    )
  }
}
