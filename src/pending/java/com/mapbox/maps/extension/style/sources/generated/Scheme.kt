/*
 * Wraps a source tile-scheme string. valueOf maps the uppercase names "XYZ" and "TMS" to shared
 * instances holding lowercase values and throws for any other input. Equality and hashing use only
 * the value.
 */
package com.mapbox.maps.extension.style.sources.generated

class Scheme private constructor(val value: String) {

  override fun equals(other: Any?): Boolean = other is Scheme && value == other.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "Scheme(value=$value)"

  companion object {
    @JvmStatic
    fun valueOf(value: kotlin.String): Scheme = when (value) {
      "XYZ" -> XYZ
      "TMS" -> TMS
      else -> throw RuntimeException("Scheme.valueOf does not support [$value]")
    }

    @JvmField
    val XYZ: Scheme = Scheme("xyz")

    @JvmField
    val TMS: Scheme = Scheme("tms")
  }
}
