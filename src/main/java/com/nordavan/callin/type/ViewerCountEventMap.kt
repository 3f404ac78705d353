/*
 * Lets a field map pass as both stream event map types, delegating all Map calls to it.
 */
package com.nordavan.callin.type

class ViewerCountEventMap(
  `__fields`: Map<String, Any?>
) : StreamEventInterfaceMap, StreamEventMap, Map<String, Any?> by `__fields`
