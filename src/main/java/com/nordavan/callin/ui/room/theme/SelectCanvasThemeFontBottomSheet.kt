/*
 * Shows a bottom sheet that lists each CanvasFont except UNKNOWN__, marks the one matching the
 * caller's current font, and reports the outcome through the Fragment Result API. Callers open it
 * with showBottomSheet and a request key. The key and the current font travel in the arguments
 * bundle, which both onCreateView and setResult read. A cancel, a close request and a row tap all
 * go through setResult, which posts an action plus an optional font name and then dismisses the
 * sheet. StudioFontItem draws each row.
 */
package com.nordavan.callin.ui.room.theme

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.CanvasFont
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.util.Utility

@AndroidEntryPoint
class SelectCanvasThemeFontBottomSheet : Hilt_SelectCanvasThemeFontBottomSheet() {

    /**
     * CURRENT_FONT keys the incoming argument, while SELECTED_FONT and
     * SELECT_CANVAS_THEME_FONT_ACTION key the result bundle the listener receives.
     */
    companion object {
        const val CURRENT_FONT = "current_font"
        const val SELECTED_FONT = "selected_font"
        const val SELECT_CANVAS_THEME_FONT_ACTION = "select_canvas_theme_font_action"

        /**
         * Request key and font go into arguments rather than fields, so they are restored when the
         * fragment is re-created.
         */
        fun newInstance(
            requestKey: String,
            currentFont: String?,
        ) = SelectCanvasThemeFontBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey,
                CURRENT_FONT to currentFont,
            )
        }

        /**
         * Returns the shown instance so a caller can keep a reference; the tag defaults to the
         * class name.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            currentFont: String?,
            tag: String = "SelectCanvasThemeFontBottomSheet",
        ): SelectCanvasThemeFontBottomSheet {
            val bottomSheet = newInstance(requestKey, currentFont)

            bottomSheet.show(fragmentManager, tag)

            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The super result is discarded; the sheet's content is the Compose view built below.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            SelectCanvasThemeFontLayout(
                arguments?.getString(CURRENT_FONT),
            )
        }
    }

    /**
     * Back press or an outside tap ends up here, so the listener still receives a DISMISS result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        setResult(SelectCanvasThemeFontActions.DISMISS)
    }

    @Composable
    private fun SelectCanvasThemeFontLayout(
        currentFont: String?,
    ) = BottomSheetLayout(
        onDismissRequest = { setResult(SelectCanvasThemeFontActions.DISMISS) },
        title = stringResource(R.string.font),
        showCloseIcon = true,
    ) {
        LazyColumn(
            modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault),
        ) {
            // The index is unused. The check is case-insensitive, so a name stored in a different
            // case still marks its constant. A null current font leaves every row unchecked.
            itemsIndexed(CanvasFont.values().filter { it != CanvasFont.UNKNOWN__ }) { _, value ->
                StudioFontItem(
                    canvasFont = value,
                    checked = currentFont?.equals(value.name, ignoreCase = true) == true,
                    onClick = {
                        setResult(
                            action = SelectCanvasThemeFontActions.SELECT_FONT,
                            fontStyle = value.name,
                        )
                    },
                )
            }
        }
    }

    /**
     * fontStyle stays null for DISMISS. If the arguments hold no request key, nothing is posted,
     * but the sheet is still dismissed.
     */
    private fun setResult(
        action: SelectCanvasThemeFontActions,
        fontStyle: String? = null,
    ) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey = requestKey,
                result = bundleOf(
                    SELECT_CANVAS_THEME_FONT_ACTION to action,
                    SELECTED_FONT to fontStyle,
                ),
            )
        }

        // Dismissal follows the result, so every path through setResult closes the sheet.
        dismiss()
    }
}


/**
 * Draws one tappable font row: a check slot followed by the font name.
 */
@Composable
private fun StudioFontItem(
    canvasFont: CanvasFont,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .fillMaxWidth()
            .padding(
                horizontal = 32.dp,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        // The 12dp box is kept even when unchecked, so names line up whether or not a row shows
        // the check.
        Box(modifier = Modifier.size(12.dp), contentAlignment = Alignment.TopStart) {
            if (checked) {
                IconWithResource(
                    icon = R.drawable.ic_check,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    tint = CallinTheme.colors.primary
                )
            }
        }

        // Underscores become spaces for display, so a constant A_B reads "A B". The text is styled
        // with the family Utility.getFont returns for that constant. Weight with fill takes the
        // remaining width, and a long name is cut to one ellipsized line.
        Text(
            text = canvasFont.name.replace('_', ' '),
            modifier = Modifier
                .weight(1f, true),
            color = CallinTheme.colors.onBackground,
            style = TextStyle(
                fontSize = 13.sp,
                fontFamily = Utility.getFont(canvasFont),
                lineHeight = 19.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
