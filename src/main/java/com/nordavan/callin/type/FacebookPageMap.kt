/*
 * Read-only view of the built FacebookPage fields, delegating every Map read to __fields.
 */
package com.nordavan.callin.type

class FacebookPageMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
