// Written from its callers (WelcomeFragment sets it on the tutorial pager, whose tab dots follow it): one page per TutorialItem.
package adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import tutorial.TutorialItem

/**
 * Builds one pager page per item, each a centred vertical stack with the item's image above its
 * text. The pager asks for pages by position and later hands them back for removal, using the page
 * view itself as the key.
 */
class TutorialAdapter(private val items: List<TutorialItem>) : PagerAdapter() {
    override fun getCount(): Int = items.size

    /**
     * The key that instantiateItem returns is the page view, so an identity check matches it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val page = LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(item.imageRes) })
            addView(TextView(context).apply {
                text = item.text
                gravity = Gravity.CENTER
            })
        }
        // The pager expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
