/*
 * Lists the actions the feature intro sheet reports as its result.
 */
package com.nordavan.callin.compose.common.bottomsheet

enum class FeatureIntroSheetActions {
    PRIMARY_ACTION
}
