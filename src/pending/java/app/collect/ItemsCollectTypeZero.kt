/*
 * Collects source.flow into a new list through an ItemCollector given sink and 0.
 */
package app.collect

import app.state.ItemSink

suspend fun collectItemsTypeZero(
    source: ItemSource,
    sink: ItemSink,
) {
    val items = mutableListOf<Any>()
    val collector = ItemCollector(items, sink, 0)
    source.flow.collect(collector)
}
