// Written from its caller (app/viewmodel/flow/StateFlowCollector.kt kind 23): the root state of a user with payment information.
package app.charging.uimodel

/**
 * A UiState singleton with no fields, so every reference is the same instance.
 */
object ConnectedUser : UiState()
