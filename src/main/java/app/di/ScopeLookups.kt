// Written from its callers (the definition tables of app/di, app/di2 and app/di4, app/maintenance/ComponentResolver.kt):
// the forms in which R8 left their Koin lookups (the parameters first, then the class, then the qualifier; or a
// reified type with three arguments), handing on to Koin's Scope.get.
package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Two extension overloads reorder their arguments into Koin's Scope.get(clazz, qualifier,
 * parameters), so lookups in these argument orders resolve like direct calls.
 */
fun Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? = get<Any?>(clazz, qualifier, parameters)

/**
 * Reified T supplies the class, and the middle parameter is typed Nothing?, so only null fits
 * there.
 */
inline fun <reified T : Any> Scope.get(qualifier: Qualifier?, unused: Nothing?, noinline parameters: ParametersDefinition?): T =
    get(T::class, qualifier, parameters)
