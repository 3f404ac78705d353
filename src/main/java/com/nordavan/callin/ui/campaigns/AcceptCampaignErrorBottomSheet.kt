/*
 * Shows a bottom sheet telling the user that a campaign is not available, with a title, a
 * description and a button back to the campaigns. The fragment's view comes from a Compose layout
 * wrapped by getBottomSheetComposeView. Callers build it with newInstance, which puts the request
 * key in the arguments, or with showBottomSheet, which also shows it under a tag.
 */
package com.nordavan.callin.ui.campaigns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AcceptCampaignErrorBottomSheet : Hilt_AcceptCampaignErrorBottomSheet() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The superclass result is ignored; the view returned is the Compose view built below.
    super.onCreateView(inflater, container, savedInstanceState)

    return getBottomSheetComposeView {
      AcceptCampaignErrorLayout()
    }
  }

  @Composable
  private fun AcceptCampaignErrorLayout() {
    // The first argument is the layout's close callback, so closing through the layout and
    // pressing the button both end in dismiss().
    BottomSheetLayout({ dismiss() }) {
      // The nested-scroll interop connection comes before verticalScroll so the Compose scroll can
      // work with the View-based sheet's dragging. Padding comes after the scroll modifiers, so it
      // sits inside the scrolling content. The padding has no bottom edge.
      Column(
        modifier = Modifier
          .nestedScroll(rememberNestedScrollInteropConnection())
          .verticalScroll(rememberScrollState())
          .padding(start = 40.dp, top = 40.dp, end = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          modifier = Modifier.fillMaxWidth(),
          text = stringResource(R.string.campaign_not_available_error_title),
          color = CallinTheme.colors.onBackground, textAlign = TextAlign.Center,
          style = CallinTheme.typography.bodyBold
        )

        Text(
          modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingMini)
            .fillMaxWidth(),
          text = stringResource(R.string.campaign_not_available_error_desc),
          color = CallinTheme.colors.ocean, textAlign = TextAlign.Center,
          style = CallinTheme.typography.small
        )

        Button(
          modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth(),
          text = stringResource(R.string.back_to_campaigns),
          buttonType = ButtonType.SECONDARY,
          buttonSize = ButtonSize.MEDIUM,
          onClick = { dismiss() }
        )
      }
    }
  }

  companion object {
    fun showBottomSheet(
      fragmentManager: FragmentManager,
      requestKey: String,
      tag: String = "AcceptCampaignErrorBottomSheet"
    ): AcceptCampaignErrorBottomSheet {
      // The sheet is returned after show() so the caller keeps a reference. show() commits a
      // fragment transaction, so the sheet may appear after this returns.
      return newInstance(requestKey).also { it.show(fragmentManager, tag) }
    }

    /**
     * The request key goes into the arguments bundle under "request_key", so it survives when the
     * fragment is recreated.
     */
    fun newInstance(requestKey: String): AcceptCampaignErrorBottomSheet {
      return AcceptCampaignErrorBottomSheet().also { acceptCampaignErrorBottomSheet ->
        acceptCampaignErrorBottomSheet.arguments = bundleOf(
          "request_key" to requestKey
        )
      }
    }
  }
}
