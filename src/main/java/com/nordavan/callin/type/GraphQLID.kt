/*
 * Declares the GraphQL "ID" scalar, which is represented on the Kotlin side as a String.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String",
    )
  }
}
