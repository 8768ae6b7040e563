// Written from its callers (app/ui3/PaymentMandateEventHandler imports utils.setVisible / utils.setButtonEnabled): the same view helpers
// as extensions/ViewExtensions.kt and app/extensions/MandateFormExtensions.kt, under the package this caller names.
package utils

import android.view.View
import app.extensions.setButtonEnabled as setButtonEnabledExt
import extensions.setVisible as setVisibleExt

/**
 * Two View extensions that just forward to same-named helpers imported under aliases. Without the
 * aliases, each call would resolve to the wrapper itself and recurse.
 */
fun View.setVisible(visible: Boolean) = setVisibleExt(visible)

fun View.setButtonEnabled(enabled: Boolean) = setButtonEnabledExt(enabled)
