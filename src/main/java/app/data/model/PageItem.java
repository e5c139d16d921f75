/*
 * One page of the home tabs, an IndexedValue whose index is its type: 0 holds a GuideAction, 1 a
 * Fragment and 2 a View.
 */
package app.data.model;

public class PageItem extends IndexedValue {
    public PageItem(int type, Object value) {
        super(type, value);
    }
}
