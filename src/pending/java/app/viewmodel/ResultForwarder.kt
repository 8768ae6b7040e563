/*
 * Passes each hosting Resource to handleHostingResult with false as its flag.
 */
package app.viewmodel

import app.result.Resource

class ResultForwarder(
    private val state: EmployerHostingViewModel,
) {
    suspend fun forward(result: Resource) = state.handleHostingResult(result, false)
}
