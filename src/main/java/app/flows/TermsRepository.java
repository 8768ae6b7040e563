/*
 * Holds a terms client, a TermsAcceptanceMapper and a ResponseParser stored as
 * termsScopeModelMapper, and creates its own SLF4J logger named "TermsRepository". The three
 * arguments are null-checked in order before assignment, and the logger is built last, after every
 * injected field is set.
 */
package app.flows;

import app.model.mapper.ResponseParser;
import app.model.mapper.TermsAcceptanceMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;
import terms.api.Client;

public final class TermsRepository {
    public final Client api;
    public final TermsAcceptanceMapper termsAcceptanceModelMapper;
    public final ResponseParser termsScopeModelMapper;
    public final Logger logger;

    public TermsRepository(Client api, TermsAcceptanceMapper termsAcceptanceModelMapper, ResponseParser termsScopeModelMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(termsAcceptanceModelMapper, "termsAcceptanceModelMapper");
        Intrinsics.checkNotNullParameter(termsScopeModelMapper, "termsScopeModelMapper");
        this.api = api;
        this.termsAcceptanceModelMapper = termsAcceptanceModelMapper;
        this.termsScopeModelMapper = termsScopeModelMapper;
        this.logger = LoggerFactory.getLogger(TermsRepository.class.getSimpleName());
    }
}
