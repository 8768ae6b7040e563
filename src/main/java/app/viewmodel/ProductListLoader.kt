/*
 * Collects fetchUserItem(query) and passes each result to a new ResultCollector6 built with the
 * owner and 3.
 */
package app.viewmodel

class ProductListLoader(
  private val owner: PaymentMeansViewModel2,
  private val query: String,
) {
  private suspend fun handleItem(result: Any?) = ResultCollector6(owner, 3).emit(result)

  suspend fun load() {
    owner.setPaymentMeanToDefault.fetchUserItem(query).collect { handleItem(it) }
  }}
