/*
 * One-argument callback that forwards each new Boolean value to
 * ToggleFragmentContent.setCheckedSmall together with the held checkedSmall state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetCheckedSmallLambda(val checkedSmall: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        ToggleFragmentContent.setCheckedSmall(checkedSmall, isChecked)
    }
}
