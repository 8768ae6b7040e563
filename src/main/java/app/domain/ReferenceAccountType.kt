// Written from its callers (ConnectorType; ConnectorTypeMapper maps each TranslationKeyTypeModel constant one-to-one).
package app.domain

/**
 * Seven constants, one for each model key; because the mapping is one-to-one, a new model key
 * needs its own constant here.
 */
enum class ReferenceAccountType {
    REFERENCE_ACCOUNT_TYPE_T1,
    REFERENCE_ACCOUNT_TYPE_T2,
    REFERENCE_ACCOUNT_TYPE_T2S,
    REFERENCE_ACCOUNT_TYPE_T3,
    REFERENCE_ACCOUNT_TYPE_CHADEMO,
    REFERENCE_ACCOUNT_TYPE_COMBO,
    REFERENCE_ACCOUNT_TYPE_EF
}
