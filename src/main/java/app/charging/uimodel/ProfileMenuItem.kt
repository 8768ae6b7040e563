// Written from its callers (app/di/ViewModelFactory.kt as ProfileMenuEntry: the entries of section PROFILE, in
// declaration order, make ProfileViewModel2's menu; app/viewmodel/AccountPreferenceLambda.java removes PREFERENCES,
// TERMS_OF_SALE, ADVANTAGEOUS_OFFER and SUBSCRIPTIONS by the user's rights and the feature flags; app/ui/adapters/MenuAdapter
// as MenuEntry shows titleRes and the optional tag; the profile screens as model.ProfilePage / ProfileDestination /
// MenuItem: section (also category, group), destinationId (also destination), PERSONAL_INFORMATION, ORDERS; the
// personal-information menu lists the ACCOUNT entries): the pages of the profile menus that the code names.
package app.charging.uimodel

import com.draririo.ev.msp.slms.R

/**
 * Each constant bundles what a menu row needs: the title string, an optional status tag, the
 * section that decides which menu lists it, and the navigation destination it opens. Menus filter
 * on section and keep declaration order, so the order here is the order shown. Implementing
 * FavoriteUiState lets an entry be kept as a tab's page.
 */
enum class ProfileMenuItem(@JvmField val titleRes: Int, @JvmField val tag: TagTextState?, @JvmField val section: MenuSection, @JvmField val destinationId: Int) : FavoriteUiState {
    /**
     * ACCOUNT sits in the PROFILE menu but opens the personal-information menu, which lists the
     * ACCOUNT-section entries.
     */
    ACCOUNT(R.string.profile_menu_account, null, MenuSection.PROFILE, R.id.profileAccountPersonalInformationMenuFragment),
    PAYMENT_MEANS(R.string.profile_menu_payment_means, null, MenuSection.PROFILE, R.id.profileAccountPaymentMeansFragment),
    SUBSCRIPTIONS(R.string.profile_menu_subscriptions, null, MenuSection.PROFILE, R.id.profileAccountSubscriptionsFragment),
    ORDERS(R.string.profile_menu_orders, null, MenuSection.PROFILE, R.id.profileAccountOrdersFragment),
    TRANSACTIONS_HISTORY(R.string.profile_menu_transactions_history, null, MenuSection.PROFILE, R.id.profileTransactionsHistoryFragment),
    INVOICES(R.string.profile_menu_invoices, null, MenuSection.PROFILE, R.id.profileInvoicesFragment),
    ADVANTAGEOUS_OFFER(R.string.profile_menu_advantageous_offer, null, MenuSection.PROFILE, R.id.employerHostingFragment),
    PREFERENCES(R.string.profile_menu_preferences, null, MenuSection.PROFILE, R.id.marketingConsentFragment),
    TERMS_OF_SALE(R.string.profile_menu_terms_of_sale, null, MenuSection.PROFILE, R.id.profileLegalDocumentsFragment),
    /**
     * PERSONAL_INFORMATION and ADDRESS are in the ACCOUNT section, so only the
     * personal-information menu shows them.
     */
    PERSONAL_INFORMATION(R.string.profile_menu_personal_information, null, MenuSection.ACCOUNT, R.id.profileAccountPersonalInformationFragment),
    ADDRESS(R.string.profile_menu_address, null, MenuSection.ACCOUNT, R.id.profileAccountAddressInformationFragment),
    // The settings menu's pages (SettingsMenuFragment as uimodel.SettingsPage: .page, NOTIFICATION_ENABLED / _DISABLED,
    // one of which it removes by the system's notification permission).
    LEGAL_INFORMATION(R.string.settings_menu_legal_information, null, MenuSection.SETTINGS, R.id.informationLegalFragment),
    LANGUAGE(R.string.settings_menu_language, null, MenuSection.SETTINGS, R.id.generalFragment),
    /**
     * The two notification entries share title and destination and differ only in their tag, so
     * either way the settings menu shows one row.
     */
    NOTIFICATION_ENABLED(R.string.settings_menu_notifications, app.settings.help.NotificationStatusProvider.ENABLED(), MenuSection.SETTINGS, R.id.notificationSettingsFragment),
    NOTIFICATION_DISABLED(R.string.settings_menu_notifications, app.settings.help.NotificationStatusProvider.DISABLED(), MenuSection.SETTINGS, R.id.notificationSettingsFragment),
    HELP(R.string.settings_menu_help, null, MenuSection.SETTINGS, R.id.helpFragment),
    /**
     * The lone semicolon ends the constant list so that the alias properties below can follow.
     */
    ;

    /**
     * These four aliases hold no state: each reads section or destinationId, so every name always
     * agrees with its source field.
     */
    val category: MenuSection get() = section
    val group: MenuSection get() = section
    val destination: Int get() = destinationId
    val page: Int get() = destinationId
}
