// Written from their callers (app/binding/ProfileLegalDocumentsHandler, ProfileLegalDocumentsFragment): the legal documents
// page's download steps and its accept-terms request.
package app.ui.event

import android.net.Uri
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

/** Save [documentName] (base64 content [url]) to a file the user picks. */
data class CreateDocumentAction(val documentName: String, val url: String)

/** Open the saved document [pdf]. */
data class OpenPdfAction(val pdf: Uri)

/** The user asks to read or accept [terms]. */
data class AcceptTermsAction(val terms: TermsAcceptance)
