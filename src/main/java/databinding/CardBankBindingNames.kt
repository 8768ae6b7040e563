// Written from their callers (ModificationCardBankInflater, ModificationCardBankFiservFragment): the card-bank screen's one
// binding, app.binding3.FragmentProfileModificationCardBankBinding, under the names these files import.
package databinding

/**
 * Two aliases for the same binding class, so values typed with either name are interchangeable.
 */
typealias ModificationCardBankBinding = app.binding3.FragmentProfileModificationCardBankBinding
/**
 * Identical to ModificationCardBankBinding; only the name differs.
 */
typealias ProfileModificationCardBankBinding = app.binding3.FragmentProfileModificationCardBankBinding
