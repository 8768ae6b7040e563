/*
 * Private helpers for flows of Result values. The first three are catch handlers that turn a
 * thrown error into a Failure, or into an empty Success on a 404, and emit it so the flow ends
 * with a value rather than an exception. The combine functions merge two Results into one, each
 * with its own rule for which failure wins and which failures are tolerated. No state is shared
 * between them.
 */
package app.account

import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import gd.Failure
import gd.Result
import gd.Success
import id.ErrorCode
import app.domain.Order
import app.domain.ServiceType
import kotlinx.coroutines.flow.FlowCollector
import app.emsp.model.CardInformation
import wd.SubscriptionState

private suspend fun FlowCollector<Any?>.invokeCatch(error: Throwable) {
    val result = Failure(throwable = error)
    emit(result)
}

/**
 * Pairs the Failure with a null list, so a collector of paired values still gets one item carrying
 * the error and no data.
 */
private suspend fun FlowCollector<Pair<Failure<Nothing>, List<CardLogDO>?>>.invokeCatchPaired(error: Throwable) {
    val failure = Failure(throwable = error)
    val pair = Pair(failure, null)
    emit(pair)
}

private suspend fun FlowCollector<Any?>.invokeCatchCustom(error: Throwable) {
    // A 404 from the server means there is nothing to show, not an error.
    if (error is CustomHttpError && error.statusCode == 404) {
        val success = Success(emptyList<CardLogDO>())
        emit(success)
    } else {
        val failure = Failure(throwable = error)
        emit(failure)
    }
}

/**
 * The Success pair puts the second argument's codes first and the user's marketing codes second;
 * null preferences or null codes give an empty list. When both arguments fail, neither throwable
 * is kept and ErrorCode.UNKNOWN is reported.
 */
private fun combineUserCodes(firstArg: Result<User>, secondArg: Result<List<String>>): Result<Pair<List<String>, List<String>>> {
    return when {
        firstArg is Success && secondArg is Success -> {
            val codes = firstArg.value.preferences?.marketingCodes ?: emptyList()
            Success(Pair(secondArg.value, codes))
        }

        firstArg is Failure && secondArg is Success -> {
            Failure(throwable = firstArg.throwable)
        }

        firstArg is Success && secondArg is Failure -> {
            Failure(throwable = secondArg.throwable)
        }

        else -> {
            Failure(throwable = ErrorCode.UNKNOWN)
        }
    }
}

/**
 * When both arguments fail, the first argument's throwable is the one reported, because its branch
 * is checked first.
 */
private fun combinePairs(firstArg: Result<List<Order>>, secondArg: Result<List<ServiceProduct>>): Result<Pair<List<Order>, List<ServiceProduct>>> {
    return when {
        firstArg is Success && secondArg is Success -> Success(Pair(firstArg.value, secondArg.value))
        firstArg is Failure -> Failure(throwable = firstArg.throwable)
        secondArg is Failure -> Failure(throwable = secondArg.throwable)
        else -> Failure(throwable = NullPointerException())
    }
}

/**
 * Same precedence as combinePairs, but the fallback failure carries ErrorCode.UNKNOWN.
 */
private fun combinePairsOrUnknown(firstArg: Result<List<ServiceProduct>>, secondArg: Result<List<ServiceProduct>>): Result<Pair<List<ServiceProduct>, List<ServiceProduct>>> {
    return when {
        firstArg is Success && secondArg is Success -> Success(Pair(firstArg.value, secondArg.value))
        firstArg is Failure -> Failure(throwable = firstArg.throwable)
        secondArg is Failure -> Failure(throwable = secondArg.throwable)
        else -> Failure(throwable = ErrorCode.UNKNOWN)
    }
}

/**
 * A failed product lookup is tolerated: orders are still returned, each paired with a null name.
 * Only a failed order lookup makes the result fail.
 */
private fun combineOrders(firstArg: Result<List<Order>>, secondArg: Result<List<ServiceProduct>>): Result<List<Pair<Order, String?>>> {
    // Takes the id of the first ACCESS_TOKEN_RENEW item and returns the name of the first product
    // whose productKey equals it. The result is null when products is null or no product matches.
    fun Order.productName(products: List<ServiceProduct>?): String? {
        val productKey = this.items?.firstOrNull { it.serviceType == ServiceType.ACCESS_TOKEN_RENEW }?.id
        return products?.firstOrNull { it.productKey == productKey }?.name
    }

    return when {
        firstArg is Success && secondArg is Success -> {
            Success(firstArg.value.map { it to it.productName(secondArg.value) })
        }

        firstArg is Success && secondArg is Failure -> {
            Success(firstArg.value.map { it to it.productName(null) })
        }

        firstArg is Failure -> {
            Failure(throwable = firstArg.throwable)
        }

        else -> {
            Failure(throwable = ErrorCode.UNKNOWN)
        }
    }
}

/**
 * Branch order matters: an empty successful order list yields SUBSCRIPTION_INACTIVE even when the
 * card lookup failed. A failed card lookup with a non-empty order list yields
 * SUBSCRIPTION_ACTIVE_BANKCARD_UNKNOWN instead of a failure. Any validity other than VALID or
 * INVALID reaches the else branch.
 */
private fun combineSubscription(firstArg: Result<List<Order>>, secondArg: Result<CardInformation>): Result<Pair<SubscriptionState, List<Order>?>> {
    return when {
        firstArg is Success && firstArg.value.isEmpty() -> Success(Pair(SubscriptionState.SUBSCRIPTION_INACTIVE, firstArg.value))
        firstArg is Success && secondArg is Success && secondArg.value.validity == ValidityStatus.VALID -> {
            Success(Pair(SubscriptionState.SUBSCRIPTION_ACTIVE_BANKCARD_VALID, firstArg.value))
        }

        firstArg is Success && secondArg is Success && secondArg.value.validity == ValidityStatus.INVALID -> {
            Success(Pair(SubscriptionState.SUBSCRIPTION_ACTIVE_BANKCARD_INVALID, firstArg.value))
        }

        firstArg is Failure -> Failure(throwable = firstArg.throwable)
        secondArg is Failure && firstArg is Success -> Success(Pair(SubscriptionState.SUBSCRIPTION_ACTIVE_BANKCARD_UNKNOWN, firstArg.value))

        else -> Failure(throwable = NullPointerException())
    }
}

/**
 * The second list comes first and duplicates are kept, so [a] and [b] give [b, a].
 */
private fun combineLists(firstArg: List<CardLogDO>, secondArg: List<CardLogDO>): List<CardLogDO> {
    return secondArg + firstArg
}
