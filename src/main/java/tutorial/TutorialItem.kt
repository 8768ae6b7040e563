// Written from its callers (WelcomeFragment builds four pages from an image and a text resource): one page of the welcome tutorial.
package tutorial

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Resolves the text resource to a String once, at construction, through the given context, while
 * the image stays a resource id.
 */
class TutorialItem(context: Context, @DrawableRes val imageRes: Int, @StringRes textRes: Int) {
    val text: String = context.getString(textRes)
}
