/*
 * Translation keys for reference account types; each constant is written and read as its dotted
 * key string, not its Kotlin name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class TranslationKeyTypeModel {
  /**
   * Decoding accepts only these seven key strings; constant names such as
   * REFERENCE_ACCOUNT_TYPE_T1 are not themselves the wire values.
   */
  @SerialName("reference.account.type.T1") REFERENCE_ACCOUNT_TYPE_T1,
  @SerialName("reference.account.type.T2") REFERENCE_ACCOUNT_TYPE_T2,
  @SerialName("reference.account.type.T2S") REFERENCE_ACCOUNT_TYPE_T2S,
  @SerialName("reference.account.type.T3") REFERENCE_ACCOUNT_TYPE_T3,
  @SerialName("reference.account.type.CHADEMO") REFERENCE_ACCOUNT_TYPE_CHADEMO,
  @SerialName("reference.account.type.COMBO") REFERENCE_ACCOUNT_TYPE_COMBO,
  @SerialName("reference.account.type.EF") REFERENCE_ACCOUNT_TYPE_EF
}
