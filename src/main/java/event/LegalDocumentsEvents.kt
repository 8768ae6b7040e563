// Written from their caller (ProfileLegalDocumentsFragment): the legal-documents page's events under the names it uses; each is
// the event its handler (app/binding/ProfileLegalDocumentsHandler) reads under another name.
package event

/** The loader's state (what StateCollector kind 23 posts when the documents are loaded). */
typealias LegalDocumentsSetLoading = app.ui.event.DisplayLoadingOverlay5

/** A document to save: its name and its base64 content (the handler opens the file picker for it). */
typealias PdfDownloadAction = app.ui.event.CreateDocumentAction

/** A saved document's file, which the handler opens. */
typealias SaveFileAction = app.ui.event.OpenPdfAction
