package mapping;

import app.util.RuntimeChecks;

/**
 * Wraps the token type mapper used when reading and writing registration data.
 */
public final class BankCardTokenStringMapper {
    public final BankCardTokenTypeStringMapper tokenTypeStringMapper;

    public BankCardTokenStringMapper(BankCardTokenTypeStringMapper bankCardTokenTypeStringMapper) {
        RuntimeChecks.requireNonNullParameter(bankCardTokenTypeStringMapper, "bankCardTokenTypeStringMapper");
        this.tokenTypeStringMapper = bankCardTokenTypeStringMapper;
    }
}
