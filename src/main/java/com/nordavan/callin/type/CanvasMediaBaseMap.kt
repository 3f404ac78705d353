/*
 * Marker interface shared by maps that stand for CanvasMediaBase implementers.
 */
package com.nordavan.callin.type

interface CanvasMediaBaseMap
