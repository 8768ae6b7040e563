// Written from its callers (TermsAdapter; the screens with terms, whose BaseFragment.onUriReceived gets the file the user picked
// to save a term's document): told of the URI a document is to be written to.
package listeners;

import android.net.Uri;

/**
 * Single callback carrying the target URI of a document the user chose to save.
 */
public interface DeepLinkListener {
    void onUriReceived(Uri uri);
}
