// Written from its callers (app/di2/DataDefinitions #0 builds it from the Analytics bean (the BrowserInfoStore);
// app/main/BrowserInfoBridge reads its repository and casts it to app.sync.BrowserInfoStore; KoinResolver resolves it).
package app.account

import app.repository.Analytics

/** Holds the browser-information store for the code that saves the WebView's browser details. */
class BrowserInfoRepositoryProvider(@JvmField val repository: Analytics)
