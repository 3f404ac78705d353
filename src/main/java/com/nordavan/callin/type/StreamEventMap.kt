/*
 * Memberless marker interface that tags maps which are StreamEvent union members.
 */
package com.nordavan.callin.type

public interface StreamEventMap
