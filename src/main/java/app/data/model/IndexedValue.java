/*
 * Pairs an int position with a value of any type, both fixed at construction.
 */
package app.data.model;

public class IndexedValue {
  public final int index;
  public final Object value;

  public IndexedValue(int index, Object value) {
    this.index = index;
    this.value = value;
  }
}
