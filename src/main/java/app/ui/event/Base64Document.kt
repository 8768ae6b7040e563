// Written from its callers (SignUpFragment.onUriReceived writes the held term document, base64, to the picked file;
// TermsDocumentCollector posts it with the document's name, which the screen offers as the file name).
package app.ui.event

/**
 * Not a data class, so two documents with the same content are not equal; filename defaults to
 * null.
 */
class Base64Document(@JvmField val data: String?, @JvmField val filename: String? = null)
