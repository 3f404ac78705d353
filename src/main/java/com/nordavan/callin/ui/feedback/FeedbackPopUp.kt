/*
 * Shows a five-star rating card whose chosen star count is held as local Compose state and drives
 * everything below it: the title text, which stars are filled and which action buttons appear.
 * Tapping a star only changes that state and calls no callback. The callbacks fire only from the
 * close button (onDismiss) and the action buttons. A 5-star rating leads to onLeaveReview, and 1
 * to 4 stars lead to onGiveFeedback with the chosen number.
 */
package com.nordavan.callin.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.CloseButton
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * The caller owns what each callback does and whether the "don't ask again" choice is offered. The
 * pop-up never hides itself.
 */
@Composable
fun FeedbackPopUp(
    modifier: Modifier,
    showDontAskAgain: Boolean,
    onLeaveReview: () -> Unit,
    onDontAskAgain: () -> Unit,
    onGiveFeedback: (Int) -> Unit,
    onDismiss: () -> Unit,
) {

    // 0 means no star picked yet, and the code treats it as the starting state. Because the value
    // is kept with remember, it lasts only as long as this composition.
    var rating by remember { mutableIntStateOf(0) }

    Column(
        modifier =
            modifier
                .clip(CallinTheme.shapes.large)
                .background(CallinTheme.colors.surface)
                .padding(
                    start = CallinTheme.dimensions.paddingDefault,
                    top = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingDefault,
                    bottom = 40.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {

            // Three titles cover the cases. 0 gives the prompt, exactly 5 gives the top-rating
            // title, and any value from 1 to 4 gives the shared lower-rating title.
            val titleRes =
                when (rating) {
                    0 -> stringResource(R.string.feedback_pop_up_title)
                    5 -> stringResource(R.string.feedback_pop_up_5_star_title)
                    else -> stringResource(R.string.feedback_pop_up_less_star_title)
                }

            Text(
                modifier =
                    Modifier
                        .padding(
                            vertical = 0.dp,
                            horizontal = CallinTheme.dimensions.paddingLarge,
                        )
                        .align(Alignment.TopCenter),
                text = titleRes,
                color = CallinTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = CallinTheme.typography.smallBold,
            )

            // Pinned to the top end of the same Box as the centred title. The title's horizontal
            // padding keeps its text from running under this button.
            CloseButton(
                modifier = Modifier.align(Alignment.TopEnd),
                iconSize = 16.dp,
                iconTint = CallinTheme.colors.onSurface,
                onClick = {
                    onDismiss()
                },
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Star i is filled when rating >= i. For example, rating 3 fills stars 1 to 3 and
            // leaves stars 4 and 5 as outlines. Tapping star 4 then sets rating to 4.
            for (i in 1..5) {
                val drawableRes =
                    if (rating >= i) {
                        R.drawable.ic_star_fill
                    } else {
                        R.drawable.ic_star
                    }

                // Outline stars get the ocean tint. Filled stars pass Color.Unspecified instead of
                // a theme colour.
                val tintRes = if (rating >= i) {
                    Color.Unspecified
                } else CallinTheme.colors.ocean

                // remember is called inside the loop. This works because the loop always runs
                // exactly five times in the same order, so each star keeps its own interaction
                // source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }

                IconWithResource(
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    rating = i
                                },
                            ),
                    icon = drawableRes,
                    tint = tintRes,
                )
            }
        }

        // The action row stays hidden until a star is picked, so neither action button can fire
        // with rating 0.
        if (rating > 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When shown, this button takes an equal weighted share of the row with the main
                // action button. Otherwise the main button fills the row alone.
                if (showDontAskAgain) {
                    com.nordavan.callin.compose.common.button.Button(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.dont_ask_me_again),
                        buttonType = ButtonType.TERTIARY,
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = {
                            onDontAskAgain()
                        },
                    )
                }

                // Only a full 5-star rating offers the review action. A lower rating never reaches
                // onLeaveReview.
                if (rating == 5) {
                    Button(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.leave_a_review),
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = {
                            onLeaveReview()
                        },
                    )
                } else {
                    // Passes the current rating, always 1 to 4 on this branch, so the caller knows
                    // how many stars were given.
                    Button(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.give_feedback),
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = {
                            onGiveFeedback(rating)
                        },
                    )
                }
            }
        }
    }
}
