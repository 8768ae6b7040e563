// Written from its callers (app/flows AccountRepository, AuthRepository and OrderRepository implement them; app/sync and
// app/di4 ask for them and cast back to the repository): marker interfaces with no members of their own, as the flows
// are extension functions on the repositories.
package domain

/** Implemented by app.flows.AccountRepository. */
interface AccountRepositoryContract

/** Implemented by app.flows.AuthRepository. */
interface AuthRepositoryContract

/** Implemented by app.flows.OrderRepository. */
interface OrderRepositoryContract
