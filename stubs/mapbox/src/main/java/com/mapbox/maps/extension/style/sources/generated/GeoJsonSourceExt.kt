// Stand-in for the Mapbox SDK functions of this file (not the real SDK): only those the app calls.
@file:JvmName("GeoJsonSourceKt")

package com.mapbox.maps.extension.style.sources.generated

/** Builds a GeoJSON source of that id. */
@JvmOverloads
fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
