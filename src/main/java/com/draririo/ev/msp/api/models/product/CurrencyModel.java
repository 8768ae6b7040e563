/*
 * Three currency constants; getEntries returns an entries list built once from values() when the
 * class loads.
 */
package com.draririo.ev.msp.api.models.product;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CurrencyModel {
    EUR,
    GBP,
    SGD;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
