/*
 * Exposes an ItemList through TermsFetchFlow, sized by the list and reading each item by index.
 */
package app.logging;

public final class IndexedListView extends TermsFetchFlow
{
    public final ItemList items;
    
    public IndexedListView(final ItemList items, final int n) {
        super(items.size(), n);
        this.items = items;
    }
    
    @Override
    public final Object itemAt(final int n) {
        return this.items.get(n);
    }
}
