/*
 * Wraps a single token-type string mapper, null-checked on construction.
 * BankCardRegistrationInfoMapper dereferences both objects but does the split and join itself.
 */
package mapping;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardTokenStringMapper {
    public final BankCardTokenTypeStringMapper tokenTypeStringMapper;

    public BankCardTokenStringMapper(BankCardTokenTypeStringMapper bankCardTokenTypeStringMapper) {
        Intrinsics.checkNotNullParameter(bankCardTokenTypeStringMapper, "bankCardTokenTypeStringMapper");
        this.tokenTypeStringMapper = bankCardTokenTypeStringMapper;
    }
}
