// Written from its caller (androidx/compose/foundation/b_2.kt kind 20 loads NetworkModule.module at the app's start):
// the Koin module of the network layer, holding the Retrofit services, HTTP clients, token storage, interceptor,
// authenticator, remote-config client and analytics holder that qc/ServiceModule registers.
package network

import org.koin.core.module.Module
import org.koin.dsl.module
import qc.ServiceModule

/**
 * Holds the network Koin module, built once from ServiceModule's declarations with createdAtStart
 * off. It is exposed as a plain field so Java can read it.
 */
object NetworkModule {

    @JvmField
    val module: Module = module(false, ServiceModule.instance)
}
