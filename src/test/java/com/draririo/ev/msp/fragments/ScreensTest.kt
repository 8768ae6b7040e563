package com.draririo.ev.msp.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.NetworkTest
import app.binding3.MapFragmentBinding
import app.binding3.ProfileBinding
import app.domain.CpoId
import app.domain.DataSource
import app.map.AvailabilityKind
import app.map.ChargingMapManager
import app.map.FeatureQueryCallback
import app.map.MapLayerInitializer
import app.ui.event.LoadingEvent2
import app.ui.event.LocationCleared
import app.ui.event.LocationSelected
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.slms.R
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The screens as the user meets them: the welcome graph's first screen and its way to the sign-in screen, the sign-in
 * form's own check of an empty field, the profile and map layouts their bindings need, and what the map screen draws
 * and selects (layers, marker labels, a tapped station) on the Mapbox stand-in.
 */
class ScreensTest : NetworkTest() {

    /** A plain FragmentActivity (the app's own hosts need the whole start) holding the welcome navigation graph. */
    private fun welcomeHost(): Pair<FragmentActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment.create(R.navigation.welcome_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to host
    }

    private fun location(id: String, available: String, cpo: CpoId) = Location(
        id, "Station $id", "AVAILABLE", "Lyon", "Rue de la Gare", "1", "FR", "69001", 45.76, 4.83, available,
        emptyList<Any>(), 22, available, 2, false, DataSource.values().first(), "vendor", cpo, "1 Rue de la Gare, Lyon",
    )

    private fun mapManager(): Pair<ChargingMapManager, MapboxMap> {
        val manager = ChargingMapManager()
        manager.context = RuntimeEnvironment.getApplication()
        val map = MapView(RuntimeEnvironment.getApplication()).getMapboxMap()
        manager.mMap = map
        map.loadStyle("mapbox://styles/mapbox/streets-v12", MapLayerInitializer(manager))
        return manager to map
    }

    @Test
    fun forgottenPasswordOpensTheResetDialogWhichSendsTheCodeAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val login = LoginFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, login).commitNow()
        ShadowLooper.idleMainLooper()
        // "Password forgotten" is the SignupErrorEvent on the login screen's state: it opens the reset dialog.
        login.viewModel.loginState.setValue(app.ui.event.SignupErrorEvent.INSTANCE)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<app.binding2.ResetPasswordDialogFragment>().single()
        val binding = dialog.binding as app.binding3.ResetPasswordDialogViewBinding

        binding.emailInput.setInputValue(LOGIN)
        ShadowLooper.idleMainLooper()
        assertTrue(binding.dialogResetPasswordValidateBt.isEnabled)
        binding.dialogResetPasswordValidateBt.performClick()
        // The request runs on the IO dispatcher; the result comes back on the main looper.
        var waited = 0
        while (dialog.isAdded && waited < 100) { Thread.sleep(50); ShadowLooper.idleMainLooper(); waited++ }

        assertNotNull(backend.lastCodeSentTo(LOGIN))
        // The success closes the dialog and the login screen tells the user the e-mail is on its way.
        assertTrue(!dialog.isAdded)
        ShadowLooper.idleMainLooper()
        assertTrue(login.getBottomSheet().isAdded)
    }

    @Test
    fun profileAndMapLayoutsHoldWhatTheirBindingsLookUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = activity.layoutInflater

        val profile = ProfileBinding.inflate(inflater, null, false)
        assertNotNull(profile.fragmentProfileViewPager)

        // The map view sits inside map_container, where MapFragment looks it up by the SDK's id.
        val map = MapFragmentBinding.inflate(inflater, null, false)
        val container = map.root.findViewById<View>(R.id.map_container) as android.view.ViewGroup
        assertTrue(container.findViewById<View>(com.mapbox.maps.R.id.mapView) is MapView)
    }

    @Test
    fun mapStyleGetsClusteredSourceLayersAndOneImagePerMarkerKind() {
        val (_, map) = mapManager()
        val style = map.getStyle()!!

        val source = style.getSource("source") as GeoJsonSource
        assertTrue(source.cluster)
        assertEquals(14L, source.clusterMaxZoom)
        assertEquals(50L, source.clusterRadius)
        assertNotNull(style.getSource("source2"))
        assertNotNull(style.getSource("sourceSelectedFeature"))
        // Markers, then the user's position, then the selected marker on top; clusters after them.
        assertEquals(
            listOf("unclustred_layer", "location_layer", "selected_feature_layer", "cluster_on_layer", "cluster_off_layer"),
            style.getStyleLayers().map { it.layerId },
        )
        assertEquals(1.5, (style.getLayer("selected_feature_layer") as SymbolLayer).getProperty("icon-size"))
        // A cluster with no available charger is drawn by the "off" layer alone, any other by the "on" layer.
        fun filter(layer: String) = (style.getLayer(layer) as SymbolLayer).getProperty("filter").toString()
        assertEquals("""["all", ["has", "cluster_availability_attribute"], ["!=", ["get", "cluster_availability_attribute"], 0.0]]""", filter("cluster_on_layer"))
        assertEquals("""["all", ["has", "point_count"], ["==", ["get", "cluster_availability_attribute"], 0.0]]""", filter("cluster_off_layer"))
        AvailabilityKind.entries.forEach { assertTrue(it.imageId, style.hasStyleImage(it.imageId)) }
    }

    @Test
    fun locationsBecomeMarkersLabelledByAvailability() {
        val (manager, map) = mapManager()
        manager.showLocations(
            listOf(
                location("a", "3", CpoId.Amp),
                location("b", "12", CpoId.Unknown),
                location("c", "?", CpoId.Unknown),
                location("d", "0", CpoId.TE),
            )
        )
        val features = (map.getStyle()!!.getSource("source") as GeoJsonSource).features
        val byId = features.associateBy { it.getStringProperty("feature_id_attribute") }

        // A known operator shows no count; more than 9 shows "9+"; an unknown count stays "?" and sums as 0.
        assertEquals("", byId["a"]!!.getStringProperty("text_attribute"))
        assertEquals("amp_available", byId["a"]!!.getStringProperty("image_attribute"))
        assertEquals("9+", byId["b"]!!.getStringProperty("text_attribute"))
        assertEquals(12, byId["b"]!!.getNumberProperty("number_available_charging_point"))
        assertEquals("?", byId["c"]!!.getStringProperty("text_attribute"))
        assertEquals(0, byId["c"]!!.getNumberProperty("number_available_charging_point"))
        assertEquals("default_unknown", byId["c"]!!.getStringProperty("image_attribute"))
        assertEquals("te_unavailable", byId["d"]!!.getStringProperty("image_attribute"))
        assertEquals(4, manager.locations.size)
    }

    @Test
    fun aTappedStationIsSelectedAndATapOnNothingClearsIt() {
        val (manager, map) = mapManager()
        val station = location("a", "3", CpoId.Amp)
        manager.showLocations(listOf(station))
        val events = mutableListOf<Any?>()
        manager.helper.observeForever { events += it }

        val tapped = Feature.fromGeometry(Point.fromLngLat(station.longitude, station.latitude))
            .apply { addStringProperty("feature_id_attribute", "a") }
        FeatureQueryCallback(manager, 1).run(
            Expected.value<String, List<QueriedRenderedFeature>>(listOf(QueriedRenderedFeature(QueriedFeature(tapped, "source"), listOf("unclustred_layer"))))
        )
        ShadowLooper.idleMainLooper()
        assertEquals(LocationSelected(station), events.last())
        val selected = map.getStyle()!!.getSource("sourceSelectedFeature") as GeoJsonSource
        assertEquals(listOf(tapped), selected.features)

        FeatureQueryCallback(manager, 1).run(Expected.value<String, List<QueriedRenderedFeature>>(emptyList()))
        ShadowLooper.idleMainLooper()
        assertEquals(LocationCleared.INSTANCE, events.last())
        assertTrue(selected.features.isEmpty())
        assertNull(map.getStyle()!!.getSource("nothing"))
    }
}
