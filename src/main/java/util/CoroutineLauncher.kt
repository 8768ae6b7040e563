// Written from its caller (ModificationCardBankFiservFragment: CoroutineLauncher.setVisible): the view helpers under this name.
package util

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
