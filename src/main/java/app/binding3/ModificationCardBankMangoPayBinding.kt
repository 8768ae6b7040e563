// Written from its caller (app/ui3/ModificationCardEventHandler): the card-bank screen's one binding under the MangoPay name.
package app.binding3

/**
 * An alias adds no class, so both names are one type everywhere.
 */
typealias ModificationCardBankMangoPayBinding = FragmentProfileModificationCardBankBinding

