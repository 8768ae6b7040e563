/*
 * Fixed set of eight constants with no fields or methods of their own.
 */
package com.draririo.ev.msp.uiModel;

public enum PreviousPage {
    INSCRIPTION_PAGE,
    PURCHASE_PAGE,
    PROFILE_PAGE,
    PROFILE_ADD_BANKCARD_PAGE,
    SELECTION_OFFER_PAGE,
    DELETE_ACCOUNT,
    EMPLOYER_HOSTING,
    SEARCH_TRANSACTION
}
