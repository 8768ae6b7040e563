/*
 * Returns the first held value that is an instance of the requested class, or null if none
 * matches.
 */
package app.di3

import kotlin.reflect.KClass

class ParametersHolder(private val _values: List<Any?>) {

    fun findInstance(clazz: KClass<*>): Any? {
        return _values.find { v -> clazz.isInstance(v) }
    }

    override fun toString(): String = "${_values.toList()}DefinitionParameters"

    companion object
}
