/*
 * Draws a tappable tile for picking a canvas layout: a 64 by 40 dp preview of that layout above a
 * short text label. CanvasSelector works out the border, opacity, label text and text style from
 * its flags, then hands off to one preview composable chosen by the layout. Every preview is built
 * from BackgroundType, a rounded tinted box that can show either a default person icon or content
 * passed in by the caller.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.CanvasLayout

@Composable
fun CanvasSelector(
	selected: Boolean,
	onClick: (CanvasLayout) -> Unit,
	canvasLayout: CanvasLayout,
	renderedCanvasLayout: CanvasLayout,
	clickable: Boolean,
	enabled: Boolean,
	modifier: Modifier = Modifier,
) {
	val shape = CallinTheme.shapes.medium
	// Primary border when selected, ocean border when this layout is the one currently rendered
	val hasBorderModifier =
		when {
			// Selected is checked first, so a tile that is both selected and currently rendered
			// gets the primary border rather than the ocean one.
			selected -> {
				Modifier.border(
					BorderStroke(
						width = 1.dp,
						color = CallinTheme.colors.primary,
					),
					shape = shape,
				)
			}

			// For example, if DUO is rendered and this tile is an unselected SOLO tile, it gets no
			// border at all.
			renderedCanvasLayout != canvasLayout -> {
				Modifier
			}

			else -> {
				Modifier.border(
					BorderStroke(
						width = 1.dp,
						color = CallinTheme.colors.ocean,
					),
					shape = shape,
				)
			}
		}

	// Clip comes before background so the surface fill follows the shape. Taps need both enabled
	// and clickable, so a tile that is clickable but disabled ignores them and is drawn at half
	// opacity.
	Column(
		verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier =
			modifier
				.alpha(if (enabled) 1f else 0.5f)
				.clip(shape)
				.background(color = CallinTheme.colors.surface)
				.then(hasBorderModifier)
				.clickable(enabled = enabled && clickable) { onClick(canvasLayout) }
				.padding(CallinTheme.dimensions.paddingSmall),
	) {
		// Default label. EMPTY keeps it, and so does any layout caught by the empty else branch,
		// which shows this label with no preview above it.
		var textRes = R.string.background
		when (canvasLayout) {
			CanvasLayout.EMPTY -> {
				EmptyTypeLayout()
			}
			CanvasLayout.AUTO -> {
				textRes = R.string.auto
				AutoTypeLayout()
			}
			CanvasLayout.SOLO -> {
				textRes = R.string.solo
				SoloTypeLayout()
			}
			CanvasLayout.DUO -> {
				textRes = R.string.duo
				DuoTypeLayout()
			}
			CanvasLayout.SCREENSHARE -> {
				textRes = R.string.presentation
				PresentationTypeLayout()
			}
			else -> {}
		}

		// Selected tiles use onBackground colour and bold tiny type. All other tiles use ocean
		// colour and regular tiny type.
		val textColor =
			if (selected) {
				CallinTheme.colors.onBackground
			} else {
				CallinTheme.colors.ocean
			}

		val style =
			if (selected) {
				CallinTheme.typography.tinyBold
			} else {
				CallinTheme.typography.tiny
			}

		Text(
			stringResource(textRes),
			color = textColor,
			style = style,
		)
	}
}

@Composable
private fun EmptyTypeLayout() = BackgroundType(modifier = Modifier.size(64.dp, 40.dp), showPersonIcon = false)

@Composable
private fun AutoTypeLayout() {
	Row(
		modifier = Modifier.size(64.dp, 40.dp),
		horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// The left half is one full-height tile. The right half is a column holding two tiles.
		BackgroundType(
			showPersonIcon = true,
			modifier =
				Modifier.weight(1f).fillMaxHeight(),
		)

		Column(
			verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
			modifier =
				Modifier.weight(1f).fillMaxHeight(),
			horizontalAlignment = Alignment.Start,
		) {
			// Inside the Column, weight(1f) gives the two stacked tiles equal heights, each half
			// the height left after the spacing.
			repeat(2) {
				BackgroundType(
					showPersonIcon = true,
					modifier =
						Modifier.weight(1f).fillMaxWidth(),
				)
			}
		}
	}
}

@Composable
private fun SoloTypeLayout() = BackgroundType(modifier = Modifier.size(64.dp, 40.dp), showPersonIcon = true)

@Composable
private fun DuoTypeLayout() {
	Row(
		modifier = Modifier.size(64.dp, 40.dp),
		horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Two tiles of equal width sit side by side, each filling the full height.
		repeat(2) {
			BackgroundType(
				showPersonIcon = true,
				modifier =
					Modifier.weight(1f).fillMaxHeight(),
			)
		}
	}
}

@Composable
private fun PresentationTypeLayout() {
	// Declared with a RowScope receiver so it can be called inside the Row below. It uses a 4 dp
	// icon instead of the default 12 dp one.
	val personIcon: @Composable RowScope.() -> Unit = {
		IconWithResource(
			R.drawable.ic_person,
			Modifier.size(4.dp),
			tint = CallinTheme.colors.ocean,
		)
	}

	BackgroundType(
		modifier = Modifier.size(64.dp, 40.dp),
		showPersonIcon = true,
		personIcon = {
			// Row of three small person icons along the bottom edge
			Row(
				Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceEvenly,
				verticalAlignment = Alignment.Top,
			) {
				// SpaceEvenly spreads the three icons across the width. Aligning the box to
				// BottomCenter puts this row at the bottom of the preview.
				repeat(3) {
					personIcon()
				}
			}
		},
		personIconAlignment = Alignment.BottomCenter,
	)
}

@Composable
private fun BackgroundType(
	modifier: Modifier,
	showPersonIcon: Boolean,
	personIcon: (@Composable () -> Unit)? = null,
	personIconAlignment: Alignment = Alignment.Center,
) {
	// The tint follows the system dark-mode setting: indigo in dark mode, ice in light mode.
	val isInDarkTheme = isSystemInDarkTheme()
	Box(
		modifier =
			modifier
				.clip(CallinTheme.shapes.small)
				.background(if (isInDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.ice),
		contentAlignment = personIconAlignment,
	) {
		if (showPersonIcon) {
			// Custom content replaces the default 12 dp icon. When showPersonIcon is false,
			// nothing is drawn, even if personIcon is supplied.
			if (personIcon != null) {
				personIcon()
			} else {
				IconWithResource(
					R.drawable.ic_person,
					Modifier.size(12.dp),
					tint = CallinTheme.colors.ocean,
				)
			}
		}
	}
}
