// Written from its callers (MapLayerInitializer registers one image per entry; ClusterStyleLoader and the layers name the image ids).
package app.map

import com.draririo.ev.msp.slms.R

/**
 * imageId is a string key and drawableRes the picture behind it; keys differ per constant while
 * pictures repeat, the AMP, TE and DEFAULT groups reusing the same three marker drawables.
 */
enum class AvailabilityKind(@JvmField val imageId: String, @JvmField val drawableRes: Int) {
    /**
     * E.g. AMP_AVAILABLE, TE_AVAILABLE and DEFAULT_AVAILABLE all show ic_marker_available, and
     * only their image ids tell them apart.
     */
    AMP_AVAILABLE("amp_available", R.drawable.ic_marker_available),
    AMP_UNAVAILABLE("amp_unavailable", R.drawable.ic_marker_unavailable),
    AMP_UNKNOWN("amp_unknown", R.drawable.ic_marker_unknown),
    TE_AVAILABLE("te_available", R.drawable.ic_marker_available),
    TE_UNAVAILABLE("te_unavailable", R.drawable.ic_marker_unavailable),
    TE_UNKNOWN("te_unknown", R.drawable.ic_marker_unknown),
    DEFAULT_AVAILABLE("default_available", R.drawable.ic_marker_available),
    DEFAULT_UNAVAILABLE("default_unavailable", R.drawable.ic_marker_unavailable),
    DEFAULT_UNKNOWN("default_unknown", R.drawable.ic_marker_unknown),
    LOCALIZATION("localization_ic", R.drawable.ic_marker_localization),
    /**
     * The two cluster states have drawables of their own, unlike the three marker groups.
     */
    CLUSTER_ON("cluster_on", R.drawable.ic_cluster_on),
    CLUSTER_OFF("cluster_off", R.drawable.ic_cluster_off),
}
