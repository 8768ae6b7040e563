/*
 * Display-state event wrapping a non-null transaction history list, which it compares, hashes and
 * prints through that list.
 */
package app.ui.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayTransactionsHistory extends DisplayState {

    public final List transactionHistoryList;

    public DisplayTransactionsHistory(List transactionHistoryList) {
        super();
        // A null list throws here, so hashCode can call the list without a null check.
        Intrinsics.checkNotNullParameter(transactionHistoryList, "transactionHistoryList");
        // Keeps the caller's list reference, so mutating that list afterwards changes this event's
        // equality and hash.
        this.transactionHistoryList = transactionHistoryList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayTransactionsHistory)) return false;
        DisplayTransactionsHistory that = (DisplayTransactionsHistory) other;
        // Lists compare by size and then element by element in order, so an empty history equals
        // any other empty history.
        if (!Intrinsics.areEqual(transactionHistoryList, that.transactionHistoryList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return transactionHistoryList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayTransactionsHistory(transactionHistoryList=");
        sb.append(transactionHistoryList);
        sb.append(")");
        return sb.toString();
    }
}
