package com.github.skydoves.colorpicker.compose

import android.graphics.PointF
import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

internal object PointMapper {

  /**
   * It maps view point to color point.
   *
   * @param controller the base of the ColorPickerController.
   * @param point the view point to map.
   * @return the mapped PointF.
   */
  internal fun getColorPoint(controller: ColorPickerController, point: PointF): PointF {
    val size = controller.canvasSize.value
    val centerPoint = PointF(size.width / 2f, size.height / 2f)
    // HSV palettes clamp the point into the hue circle. Other palettes search from the touched
    // point toward the canvas center for the edge of the drawn, non-transparent area.
    return when (controller.isHsvColorPalette) {
      true -> getHuePoint(controller, point)
      else -> approximatedPoint(controller, point, centerPoint)
    }
  }

  /**
   * It finds approximated point recursively using binary search algorithm.
   *
   * @param controller the base of the ColorPickerController.
   * @param start [PointF] to finding an approximated point.
   * @param end [PointF] to finding an approximated point.
   * @return the approximated point.
   */
  private fun approximatedPoint(
    controller: ColorPickerController,
    start: PointF,
    end: PointF
  ): PointF {
    // getDistance truncates, so the search stops once the points are under 4 px apart. `end` is
    // returned because it always stays on the non-transparent side.
    if (getDistance(start, end) <= 3) {
      return end
    }

    val centerPoint = getCenterPoint(start, end)
    val color = controller.extractPixelColor(centerPoint.x, centerPoint.y)
    // A transparent midpoint lies outside the drawn image, so the search moves toward `end`.
    // Otherwise it moves toward `start`.
    return if (color == Color.Transparent) {
      approximatedPoint(controller, centerPoint, end)
    } else {
      approximatedPoint(controller, start, centerPoint)
    }
  }

  /**
   * It gets hueColor's radius point.
   *
   * @param controller the base of the ColorPickerController.
   * @param point the point to keep inside the hue circle.
   * @return the point clamped into the hue circle.
   */
  private fun getHuePoint(controller: ColorPickerController, point: PointF): PointF {
    val size = controller.canvasSize.value
    val centerPoint = PointF(size.width * 0.5f, size.height * 0.5f)
    val displacement = PointF(point.x - centerPoint.x, point.y - centerPoint.y)
    // Half the smaller side keeps the circle inside a non-square canvas.
    val radius = min(size.width * 0.5f, size.height * 0.5f)
    val distance = sqrt((displacement.x * displacement.x + displacement.y * displacement.y).toDouble())
    // For example, on a 200x100 canvas the center is (100,50) and the radius is 50. The point
    // (200,50) has distance 100, so scale is 0.5 and it maps to (150,50).
    if (distance > radius) {
      val scale = (radius / distance).toFloat()
      displacement.x *= scale
      displacement.y *= scale
    }
    return PointF(displacement.x + centerPoint.x, displacement.y + centerPoint.y)
  }

  /**
   * It gets the center point of PointF.
   *
   * @param start [PointF] to finding center of the point.
   * @param end [PointF] to finding center of the point.
   * @return the center point.
   */
  private fun getCenterPoint(start: PointF, end: PointF): PointF {
    return PointF((start.x + end.x) / 2, (start.y + end.y) / 2)
  }

  /**
   * It gets the distance of the PointF.
   *
   * @param start [PointF] to finding the distance of the point.
   * @param end [PointF] to finding the distance of the point.
   * @return the distance as integer type.
   */
  private fun getDistance(start: PointF, end: PointF): Int {
    // The result is truncated toward zero: 3.9 becomes 3.
    return sqrt(
      (abs(end.x - start.x) * abs(end.x - start.x) + abs(end.y - start.y) * abs(end.y - start.y))
        .toDouble()
    ).toInt()
  }
}
