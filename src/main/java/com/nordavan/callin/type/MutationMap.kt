/*
 * Read-only map of Mutation fields that delegates all lookups to __fields.
 */
package com.nordavan.callin.type

class MutationMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
