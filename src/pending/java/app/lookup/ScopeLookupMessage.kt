/*
 * Builds a lookup trace message on demand: invoking it picks one of three texts by kind, each
 * showing the token as rendered by vi.a_2.a and the query's string form.
 */
package app.lookup

import tg.c_2

internal class ScopeLookupMessage(val token: c_2<*>, val query: si.a_2, val kind: Int) :
    () -> String {

    /**
     * Kind 0 and 1 select their own texts; any other value, negative ones included, falls to the
     * other-scopes text.
     */
    override fun invoke(): String = when (kind) {
        0 -> lookingInInjectedParameters()
        1 -> lookingInInstance()
        else -> lookingInSources()
    }

    private fun lookingInInjectedParameters(): String =
        "- lookup? t:'${vi.a_2.a(token)}' - q:'$query' look in injected parameters"

    private fun lookingInInstance(): String =
        "- lookup? t:'${vi.a_2.a(token)}' - q:'$query' look at scope source"

    private fun lookingInSources(): String =
        "- lookup? t:'${vi.a_2.a(token)}' - q:'$query' look in other scopes"
}
