/*
 * Holds a MessageModelMapper and a BillingApi, taken in that order, plus an SLF4J logger named
 * "MessageRepository" that it creates itself after both arguments pass their null checks.
 */
package app.flows;

import api.service.BillingApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import message.MessageModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
    public final MessageModelMapper mapper;
    public final BillingApi api;
    public final Logger logger;

    public MessageRepository(MessageModelMapper mapper, BillingApi api) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(api, "api");
        this.mapper = mapper;
        this.api = api;
        this.logger = LoggerFactory.getLogger(MessageRepository.class.getSimpleName());
    }
}
