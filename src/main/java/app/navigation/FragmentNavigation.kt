// Written from its caller (app/ui3/ModificationCardEventHandler: fragment.findNavController()), handing on to androidx.navigation.
package app.navigation

fun androidx.fragment.app.Fragment.findNavController() = androidx.navigation.fragment.NavHostFragment.findNavController(this)
