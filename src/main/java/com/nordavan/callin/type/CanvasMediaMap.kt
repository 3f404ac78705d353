/*
 * Marker interface shared by maps that stand for CanvasMedia union members.
 */
package com.nordavan.callin.type

interface CanvasMediaMap
