/*
 * StreamEventInterfaceMap that forwards all Map calls to __fields.
 */
package com.nordavan.callin.type

class OtherStreamEventInterfaceMap(
  __fields: Map<String, Any?>
) : StreamEventInterfaceMap, Map<String, Any?> by __fields
