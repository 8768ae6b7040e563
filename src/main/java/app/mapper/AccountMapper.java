/*
 * Holds an account-type mapper and a date formatter as public final fields; the constructor
 * rejects null for either before assigning anything, and the class defines no mapping methods of
 * its own.
 */
package app.mapper;

import app.json.DateFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class AccountMapper {

    public final AccountTypeMapper2 accountTypeModelMapper;
    public final DateFormatter formatterDate;

    public AccountMapper(AccountTypeMapper2 accountTypeModelMapper, DateFormatter formatterDate) {
        Intrinsics.checkNotNullParameter(accountTypeModelMapper, "accountTypeModelMapper");
        Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
        this.accountTypeModelMapper = accountTypeModelMapper;
        this.formatterDate = formatterDate;
    }
}
