/*
 * A dialog lets the user pick a color on an HSV wheel with a brightness slider, shows the chosen
 * hex code written in that color, and returns the hex string when confirmed. One picker controller
 * is shared by the wheel, the slider and the alpha tile, so all three follow the same selection.
 * The wheel's onColorChanged callback writes the hex code and color into two remembered states,
 * which the preview text and the confirm button then read. Cancel and outside dismissal both call
 * onDismissRequest, while confirm calls only onColorSelected, so closing the dialog after a pick
 * is left to the caller.
 */
package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.AlphaTile
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.drawColorIndicator
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.removeAlpha

@Composable
fun ColorPickerDialog(
    onDismissRequest: () -> Unit,
    onColorSelected: (String) -> Unit,
    initialColor: Color? = Color.DarkGray
) {
    // Remembered across recompositions so the wheel, slider and tile keep one shared selection
    // while the dialog is shown.
    val controller = rememberColorPickerController()
    // Holds the hex code last reported by the wheel; it stays empty until onColorChanged first
    // fires.
    val hexCode = remember { mutableStateOf("") }
    // Starts transparent, so the preview text is invisible until the wheel reports a color.
    val textColor = remember { mutableStateOf(Color.Transparent) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .wrapContentHeight()
            .clip(CallinTheme.shapes.medium)
            .background(color = CallinTheme.colors.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CallinTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator is drawn at the controller's selected point in the controller's
            // selected color, so it moves with each pick.
            HsvColorPicker(
                modifier = Modifier
                    .size(200.dp),
                controller = controller,
                initialColor = initialColor,
                drawOnPosSelected = {
                    drawColorIndicator(
                        controller.selectedPoint.value,
                        controller.selectedColor.value
                    )
                },
                onColorChanged = { colorEnvelope: ColorEnvelope ->
                    hexCode.value = colorEnvelope.hexCode
                    textColor.value = colorEnvelope.color
                }
            )
            // Bound to the same controller, so brightness applies to the color chosen on the
            // wheel.
            BrightnessSlider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CallinTheme.dimensions.paddingDefault)
                    .height(36.dp),
                controller = controller,
                initialColor = initialColor
            )
            // Built with the same "#" prefix and removeAlpha call as the confirm action, so the
            // text shown is exactly the string that will be returned. It is drawn in the selected
            // color itself.
            Text(
                text = ("#" + hexCode.value).removeAlpha(),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                color = textColor.value,
                style = CallinTheme.typography.bodyBold
            )
            // Shows a swatch of the controller's current color.
            AlphaTile(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingMini)
                    .size(40.dp)
                    .clip(CallinTheme.shapes.medium),
                controller = controller
            )
            Row(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(
                    text = stringResource(R.string.cancel),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = onDismissRequest
                )

                Spacer(modifier = Modifier.size(CallinTheme.dimensions.paddingSmall))

                // Rebuilds the string from the current state at click time rather than caching it,
                // so the latest wheel report is the one sent.
                Button(
                    text = stringResource(R.string.confirm),
                    buttonType = ButtonType.SECONDARY,
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = { onColorSelected(("#" + hexCode.value).removeAlpha()) }
                )
            }
        }
    }
}
