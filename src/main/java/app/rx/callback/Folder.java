/*
 * Combines one item into an accumulator and returns the resulting accumulator.
 */
package app.rx.callback;

public interface Folder<ITEM, ACCUMULATOR> {
    ACCUMULATOR fold(ACCUMULATOR accumulator, ITEM item);
}
