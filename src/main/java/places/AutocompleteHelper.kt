// Written from its caller (AddressAutoCompletionFragment's placesHelper field, which nothing sets or reads): the type of that field.
package places

/**
 * Empty class with no constructor arguments, state or methods.
 */
class AutocompleteHelper
