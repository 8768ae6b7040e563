/*
 * Holds one non-null MessageRepository as its remote document source; the constructor rejects null
 * with Kotlin's parameter check before storing it.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import app.flows.MessageRepository;

public final class DocumentsRepository {
    public final MessageRepository documentsRemoteDataSource;

    public DocumentsRepository(MessageRepository documentsRemoteDataSource) {
        Intrinsics.checkNotNullParameter(documentsRemoteDataSource, "documentsRemoteDataSource");
        this.documentsRemoteDataSource = documentsRemoteDataSource;
    }
}
