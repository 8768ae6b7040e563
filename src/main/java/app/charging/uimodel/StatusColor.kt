// Written from its callers (TagTextState; ActivationStatusAdapter reads textColor and backgroundRes, TagTextView reads textAppearance and backgroundRes; adapters pick Green, Red, Yellow, GreyAvailable, GreyNoProduct).
package app.charging.uimodel

import com.draririo.ev.msp.slms.R

/**
 * Each colour pairs a text colour, a text appearance style and a background drawable, all resource
 * ids, so a tag's text and background change together. Callers use whichever of the colour or the
 * style their view applies, always with the matching background.
 */
enum class StatusColor(@JvmField val textColor: Int, @JvmField val textAppearance: Int, @JvmField val backgroundRes: Int) {
    Green(R.color.tag_green_text, R.style.TextAppearance_Tag_Green, R.drawable.bg_tag_green),
    Red(R.color.tag_red_text, R.style.TextAppearance_Tag_Red, R.drawable.bg_tag_red),
    Yellow(R.color.tag_yellow_text, R.style.TextAppearance_Tag_Yellow, R.drawable.bg_tag_yellow),
    GreyAvailable(R.color.tag_grey_available_text, R.style.TextAppearance_Tag_GreyAvailable, R.drawable.bg_tag_grey_available),
    GreyNoProduct(R.color.tag_grey_no_product_text, R.style.TextAppearance_Tag_GreyNoProduct, R.drawable.bg_tag_grey_no_product)
}
