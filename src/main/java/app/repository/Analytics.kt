// Written from its callers (app.sync.BrowserInfoStore implements it as app.browser.BrowserInfoSource; UserAccountRepositoryImpl,
// ChargeTransactionRepository and the Koin definitions take it as browserInfoRepository and cast back to BrowserInfoStore): a marker interface.
package app.repository

/** The browser-information repository; implemented by app.sync.BrowserInfoStore. */
interface Analytics
