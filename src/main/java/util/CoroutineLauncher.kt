// Written from its callers (ModificationCardBank*Fragment: CoroutineLauncher.launch(scope, null, 0, block, 3)): the one launcher.
package util

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
