/*
 * Memberless marker interface that tags maps satisfying StreamEventInterface.
 */
package com.nordavan.callin.type

public interface StreamEventInterfaceMap
