// Written from its callers (Product, EvseMapper, ProductOrderMapper which maps by ordinal, ConnectorsAdapter, InfraDetailsEventLambda).
package com.draririo.ev.msp.domain.models.product

enum class ProductType {
    SERVICE,
    CHARGE,
    RESERVATION,
    PAY_AS_YOU_GO,
    UNKNOWN
}
