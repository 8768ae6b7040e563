/*
 * Collects source.flow into a new list through an ItemCollector given sink and 2.
 */
package app.collect

import app.state.ItemSink

suspend fun collectItemsTypeTwo(
    source: ItemSource,
    sink: ItemSink,
) {
    val items = mutableListOf<Any>()
    val collector = ItemCollector(items, sink, 2)
    source.flow.collect(collector)
}
