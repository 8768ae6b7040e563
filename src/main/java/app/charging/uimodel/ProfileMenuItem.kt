// Written from its callers (app/di/ViewModelFactory.kt as ProfileMenuEntry: the entries of section PROFILE, in
// declaration order, make ProfileViewModel2's menu; app/viewmodel/AccountPreferenceLambda.java removes PREFERENCES,
// TERMS_OF_SALE, ADVANTAGEOUS_OFFER and SUBSCRIPTIONS by the user's rights and the feature flags; app/ui/adapters/MenuAdapter
// as MenuEntry shows titleRes and the optional tag): the entries of the profile menu that the code names.
package app.charging.uimodel

import com.draririo.ev.msp.slms.R

enum class ProfileMenuItem(@JvmField val titleRes: Int, @JvmField val tag: TagTextState?, @JvmField val section: MenuSection) {
    PREFERENCES(R.string.profile_menu_preferences, null, MenuSection.PROFILE),
    SUBSCRIPTIONS(R.string.profile_menu_subscriptions, null, MenuSection.PROFILE),
    ADVANTAGEOUS_OFFER(R.string.profile_menu_advantageous_offer, null, MenuSection.PROFILE),
    TERMS_OF_SALE(R.string.profile_menu_terms_of_sale, null, MenuSection.PROFILE),
}
