// Written from its callers (only the type of PredictionsModel.structuredFormatting; no caller reads a member).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Has no properties, so it holds no data and encodes as an empty JSON object.
 */
@Serializable
class StructuredFormattingModel
