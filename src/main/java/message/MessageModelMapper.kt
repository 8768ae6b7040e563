// Written from its callers (MessageRepository holds it; app/flows/DocumentsFlow maps each billing DocumentModel with it).
package message

class MessageModelMapper
