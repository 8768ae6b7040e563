/*
 * Holds an AccountTypeMapper2 dependency, rejected with an exception if null at construction, and
 * has no mapping method of its own.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeMapper {
    public final AccountTypeMapper2 accountTypeMapper;

    public AccountTypeMapper(AccountTypeMapper2 accountTypeMapper) {
        Intrinsics.checkNotNullParameter(accountTypeMapper, "accountTypeModelMapper");
        this.accountTypeMapper = accountTypeMapper;
    }
}
