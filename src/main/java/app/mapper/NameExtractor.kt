/*
 * Maps a TransactionStatus to its name, as a (TransactionStatus) -> String function.
 */
package app.mapper

import com.draririo.ev.msp.domain.models.TransactionStatus

object NameExtractor : (TransactionStatus) -> String {

    override fun invoke(value: TransactionStatus) = value.name
}
