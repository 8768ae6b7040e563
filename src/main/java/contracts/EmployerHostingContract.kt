// Written from its caller (EmployerHostingFragment implements it): the network adapter's listener under the screen's name.
package contracts

/**
 * Another name for EmployerHostingListener; implementing either means the same type.
 */
typealias EmployerHostingContract = listeners.EmployerHostingListener
