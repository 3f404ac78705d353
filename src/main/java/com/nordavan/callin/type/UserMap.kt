/*
 * Read-only User result that forwards every Map call to the given fields.
 */
package com.nordavan.callin.type

class UserMap(__fields: Map<String, Any?>) : UserBaseMap, Map<String, Any?> by __fields
