// Written from its callers (Price serializer, CurrencyMapper, EvseMapper, ProductOrderMapper).
package com.draririo.ev.msp.domain.models.product

enum class Currency {
    EUR,
    GBP,
    SGD,
    UNKNOWN
}
