/*
 * Reads the bundled country calling code list from the app assets, decodes it as JSON and returns
 * it as a flow that emits the mapped domain codes once and then completes.
 */
package app.sync

import android.content.Context
import app.domain.CountryCallingCode
import com.draririo.ev.msp.db.entites.CountryCallingCodeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import java.io.IOException

class CountryCodesLoader(
    private val owner: CountryCodeProvider
) {
    suspend fun load(): Flow<List<CountryCallingCode>> {
        val countryCallingCodeLocalDataSource = owner.countryCallingCodeLocalDataSource
        val context: Context = countryCallingCodeLocalDataSource.countryCodeDao.assetReader.context
        // An asset that can't be opened or read is logged and gives null, so the loader carries on
        // with an empty list instead of failing.
        val inputStream: String? = try {
            context.assets.open("CountryCallingCode.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
        val countryCallingEntities = if (inputStream != null) {
            // A malformed JSON body is not caught here, so the decode exception leaves load
            // itself.
            Json.decodeFromString<List<CountryCallingCodeEntity>>(inputStream)
        } else listOf()
        // The dial code and country code are copied from each entity, in entity order.
        return flowOf(
            countryCallingEntities.map { countryCallingCodeEntity ->
                CountryCallingCode(
                    countryCallingCodeEntity.dialCode,
                    countryCallingCodeEntity.countryCode,
                    ""
                )
            }
        )
    }
}
