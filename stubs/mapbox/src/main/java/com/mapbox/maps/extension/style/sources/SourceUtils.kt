// Stand-in for the Mapbox SDK functions of this file (not the real SDK): only those the app calls.
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

/** Adds the source to the style. */
fun Style.addSource(source: Source) {
    this.addSource(source)
}

/** The style's source of that id when it is of type T, else null. */
inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
