/*
 * Decodes hand-written backend JSON into the API models with kotlinx.serialization. Nested
 * stations, EVSEs and connectors must map onto their enum types, and unknown values or keys must
 * not stop decoding.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    /**
     * ignoreUnknownKeys lets keys such as "extra" pass; without it decoding throws on the first
     * key the model does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun locationFromTheBackendDecodesWithItsStationsAndEvses() {
        val location = json.decodeFromString<LocationModel>(
            """{"id":"L1","name":"Quay","coordinates":{"latitude":48.85,"longitude":2.35},"locationMaxPower":150,
               "chargingStations":[{"id":"S1","evses":[{"emi3":"FR*ABC*E1","status":"AVAILABLE","maxPower":150,
               "connectors":[{"id":1,"type":"CCS2"}]}]}],"extra":"ignored"}"""
        )

        val evse = location.chargingStations!!.single().evses!!.single()
        assertEquals(150, location.locationMaxPower)
        assertEquals(EvseStatusTypeModel.AVAILABLE, evse.status)
        assertEquals(ConnectorCodeModel.CCS2, evse.connectors!!.single().type)
    }

    @Test
    fun unknownPaymentMeanTypeAndProviderAreReadAsNull() {
        val mean = json.decodeFromString<PaymentMeanModel>("""{"id":"P1","type":"CHEQUE","pspProvider":"cash"}""")

        assertEquals("P1", mean.id)
        // "CHEQUE" and "cash" are not accepted values for these fields. The object still decodes,
        // keeping its id and leaving both fields null.
        assertNull(mean.type)
        assertNull(mean.pspProvider)
    }
}
