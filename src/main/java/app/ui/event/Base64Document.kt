// Written from its callers (SignUpFragment.onUriReceived writes the held term document, base64, to the picked file).
package app.ui.event

class Base64Document(@JvmField val data: String?)
