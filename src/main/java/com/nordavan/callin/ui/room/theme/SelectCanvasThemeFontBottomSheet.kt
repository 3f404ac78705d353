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

@AndroidEntryPoint
class SelectCanvasThemeFontBottomSheet : Hilt_SelectCanvasThemeFontBottomSheet() {

    /**
     * Keys of the argument and result bundles; listeners read the result with these.
     */
    companion object {
        const val CURRENT_FONT = "current_font"
        const val SELECTED_FONT = "selected_font"
        const val SELECT_CANVAS_THEME_FONT_ACTION = "select_canvas_theme_font_action"

        fun newInstance(
            requestKey: String,
            currentFont: String?,
        ) = SelectCanvasThemeFontBottomSheet().apply {
            arguments = bundleOf(
                "request_key" to requestKey,
                CURRENT_FONT to currentFont,
            )
        }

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
        // The superclass view is discarded; the Compose view returned below replaces it.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            SelectCanvasThemeFontLayout(
                arguments?.getString(CURRENT_FONT),
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Back press or an outside tap cancels the sheet; reporting DISMISS here means the
        // listener gets a result on every exit path.
        setResult(SelectCanvasThemeFontActions.DISMISS)
    }

    @Composable
    private fun SelectCanvasThemeFontLayout(
        currentFont: String?,
    ) = BottomSheetLayout(
        onDismiss = { setResult(SelectCanvasThemeFontActions.DISMISS) },
        isFullScreen = false,
        title = stringResource(R.string.font),
        showCloseButton = true,
    ) {
        LazyColumn(
            modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault),
        ) {
            // UNKNOWN__ is filtered out so it is never offered as a choice.
            itemsIndexed(CanvasFont.values().filter { it != CanvasFont.UNKNOWN__ }) { _, value ->
                StudioFontItem(
                    canvasFont = value,
                    selected = currentFont?.equals(value.name, ignoreCase = true) == true,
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
     * fontStyle stays null for DISMISS, so SELECTED_FONT is only set for SELECT_FONT.
     */
    private fun setResult(
        action: SelectCanvasThemeFontActions,
        fontStyle: String? = null,
    ) {
        // Without a "request_key" argument no result is posted, but the sheet is still dismissed
        // below.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey = requestKey,
                result = bundleOf(
                    SELECT_CANVAS_THEME_FONT_ACTION to action,
                    SELECTED_FONT to fontStyle,
                ),
            )
        }

        // dismiss() does not trigger onCancel, so a font choice is never followed by a second
        // DISMISS result.
        dismiss()
    }
}
