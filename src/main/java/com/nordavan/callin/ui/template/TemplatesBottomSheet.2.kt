package com.nordavan.callin.ui.template

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.DropdownMenuPopUp
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.TemplateItem

@Composable
fun TemplateItemLayout(
    templateItem: TemplateItem,
    backgroundColor: Color,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onEdit: ((TemplateItem) -> Unit)? = null,
    onDelete: ((TemplateItem) -> Unit)? = null,
) {

    // Menu visibility is kept per item and survives recomposition.
    var showOptions by remember { mutableStateOf(false) }
    val shape = CallinTheme.shapes.large
    // Order matters: the outer padding sits outside the clip so the gap between cards stays
    // uncoloured, the clip comes before the background so the fill follows the rounded shape, and
    // the last padding keeps the content inside the border.
    ConstraintLayout(
        Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor)
            .border(
                1.dp,
                if (checked) {
                    CallinTheme.colors.primary
                } else {
                    // The 1dp border is always drawn. Only its colour shows whether the item is
                    // checked.
                    Color.Transparent
                },
                shape = shape
            )
            .then(
                if (onCheckedChange != null) {
                    // The whole card toggles selection only when onCheckedChange is given.
                    // Otherwise it has no click handling.
                    Modifier.toggleable(
                        value = checked,
                        onValueChange = onCheckedChange
                    )
                } else {
                    Modifier
                }
            )
            .padding(CallinTheme.dimensions.paddingMedium)
    ) {
        val (thumbnail, details, btnDelete) = createRefs()

        GlideRoundedImageDefault(
            url = templateItem.thumbnail,
            modifier = Modifier.constrainAs(thumbnail) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // A fixed 120dp width with a 16:9 ratio gives a thumbnail about 67.5dp tall.
                width = Dimension.value(120.dp)
                height = Dimension.ratio("16:9")
            }
        )

        val detailsMargin = CallinTheme.dimensions.paddingDefault
        Column(
            Modifier.constrainAs(details) {
                start.linkTo(thumbnail.end, detailsMargin)
                // With onDelete set, the details end at the menu button so long text cannot run
                // under it. Without it, they reach the parent's end.
                end.linkTo(
                    if (onDelete != null) btnDelete.start
                    else parent.end,
                    detailsMargin
                )
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints makes the column take only the space between its links, so the
                // one-line texts ellipsize instead of widening the card.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = templateItem.title,
                style = CallinTheme.typography.smallBold,
                color = CallinTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = templateItem.description,
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The overflow menu appears only when both edit and delete callbacks exist.
        if (onEdit != null && onDelete != null) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.constrainAs(btnDelete) {
                    start.linkTo(details.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            ) {
                IconButton(
                    drawableRes = R.drawable.ic_more,
                    onClick = { showOptions = true },
                    contentDescription = stringResource(R.string.more_actions),
                    buttonType = ButtonType.GHOST,
                    buttonSize = ButtonSize.SMALL
                )

                // Each action closes the menu before calling out, so it does not stay open after
                // edit or delete.
                TemplateOptionsPopUp(
                    expanded = showOptions,
                    templateItem = templateItem,
                    onDismissRequest = { showOptions = false },
                    onEdit = {
                        showOptions = false
                        onEdit(it)
                    },
                    onDelete = {
                        showOptions = false
                        onDelete(it)
                    }
                )
            }
        }
    }
}

/**
 * This is stateless. Its callbacks never close the menu, so the caller must reset expanded.
 */
@Composable
fun TemplateOptionsPopUp(
    expanded: Boolean,
    templateItem: TemplateItem,
    onDismissRequest: () -> Unit,
    onEdit: (TemplateItem) -> Unit,
    onDelete: (TemplateItem) -> Unit
) {
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        PopupItem(
            label = stringResource(id = R.string.edit),
            onClicked = {
                onEdit(templateItem)
            },
            icon = R.drawable.ic_edit_secondary
        )

        PopupItem(
            label = stringResource(id = R.string.delete),
            onClicked = {
                onDelete(templateItem)
            },
            showDivider = false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}
