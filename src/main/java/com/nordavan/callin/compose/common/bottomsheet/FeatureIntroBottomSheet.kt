/*
 * Shows a feature introduction with an icon, title, description, optional beta notice and one
 * action button in a Compose-based bottom sheet, and reports the button tap to the caller through
 * the fragment result API. Callers go through showBottomSheet or newInstance, which pack the
 * request key and display values into the fragment arguments. onCreateView reads those arguments
 * back to build FeatureIntroLayout, and the button calls setResult. setResult posts
 * FeatureIntroSheetActions.PRIMARY_ACTION under the caller's request key and then dismisses. The
 * arguments bundle is the only state shared between creation and display.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.compose.common.BetaDisclaimerBox
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.REQUEST_KEY
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeatureIntroBottomSheet : Hilt_FeatureIntroBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; the Compose view built below is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // getInt returns 0 for a missing key, so icon is null only when the arguments bundle
            // itself is null.
            val icon = arguments?.getInt(ICON)
            val title = arguments?.getString(TITLE)
            val description = arguments?.getString(DESCRIPTION)
            val primaryAction = arguments?.getString(PRIMARY_ACTION)
            // A missing flag or missing arguments both fall back to hiding the beta notice.
            val isBetaFeature = arguments?.getBoolean(IS_BETA_FEATURE) ?: false

            // If any text argument is missing, no layout is emitted and the sheet's content stays
            // empty.
            if (icon != null && title != null && description != null && primaryAction != null) {
                FeatureIntroLayout(
                    icon = icon,
                    title = title,
                    description = description,
                    primaryAction = primaryAction,
                    showBetaDescription = isBetaFeature
                )
            }
        }
    }

    @Composable
    private fun FeatureIntroLayout(
        @DrawableRes icon: Int,
        title: String,
        description: String,
        primaryAction: String,
        showBetaDescription: Boolean = false,
    ) {
        BottomSheetLayout(

            onDismissRequest = { dismiss() }
        ) {


            // nestedScroll comes before verticalScroll so the column's scroll deltas are shared
            // with the enclosing View-based nested scrolling parent, letting long descriptions
            // scroll inside the sheet.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingDefault,
                        vertical = CallinTheme.dimensions.paddingLarge
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                IconWithResource(
                    icon = icon,
                    modifier = Modifier.size(40.dp),
                    tint = CallinTheme.colors.onBackground
                )

                Text(
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                    text = title,
                    style = CallinTheme.typography.bodyBold,
                    color = CallinTheme.colors.onBackground,
                )

                Text(
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
                    text = description,
                    textAlign = TextAlign.Center,
                    style = CallinTheme.typography.mini,
                    color = CallinTheme.colors.onBackground,
                )

                if (showBetaDescription) {
                    // The 48.dp top padding sets the notice apart from the description when it is
                    // shown.
                    BetaDisclaimerBox(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp)
                    )
                }

                Button(
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    text = primaryAction,
                    onClick = {
                        setResult(FeatureIntroSheetActions.PRIMARY_ACTION)
                    }
                )
            }
        }
    }

    /**
     * Posts the action only when the arguments carry a request key; without one it just dismisses.
     * The enum goes into the bundle as a Serializable under FEATURE_INTRO_ACTION, so listeners
     * must read it back with that key.
     */
    fun setResult(action: FeatureIntroSheetActions) {
        arguments?.getString(REQUEST_KEY)?.let {
            setFragmentResult(
                it,
                bundleOf(
                    FEATURE_INTRO_ACTION to action
                )
            )
        }
        // Dismissal happens after the result is set, whether or not a result was posted.
        dismiss()
    }

    /**
     * These keys are shared between newInstance, which writes the arguments, and onCreateView and
     * setResult, which read them back.
     */
    companion object {
        const val ICON = "icon"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val PRIMARY_ACTION = "primary_action"
        const val IS_BETA_FEATURE = "is_beta_feature"
        const val FEATURE_INTRO_ACTION = "feature_intro_action"

        /**
         * Builds the sheet without showing it. The request key is stored under the shared
         * REQUEST_KEY constant and later used in setResult.
         */
        fun newInstance(
            requestKey: String,
            @DrawableRes icon: Int,
            title: String,
            description: String,
            primaryAction: String,
            isBetaFeature: Boolean
        ) = FeatureIntroBottomSheet().apply {
            arguments = bundleOf(
                REQUEST_KEY to requestKey,
                ICON to icon,
                TITLE to title,
                DESCRIPTION to description,
                PRIMARY_ACTION to primaryAction,
                IS_BETA_FEATURE to isBetaFeature
            )
        }

        /**
         * Creates the sheet through newInstance and shows it, returning the fragment to the
         * caller. By default the tag is the class's simple name, so repeated calls with the
         * default share one tag.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            @DrawableRes icon: Int,
            title: String,
            description: String,
            primaryAction: String,
            isBetaFeature: Boolean = false,
            tag: String = FeatureIntroBottomSheet::class.java.simpleName
        ): FeatureIntroBottomSheet {
            val fragment = newInstance(requestKey, icon, title, description, primaryAction, isBetaFeature)
            fragment.show(fragmentManager, tag)
            return fragment
        }
    }

}
