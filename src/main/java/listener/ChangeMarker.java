/*
 * An empty interface with no methods; implementers only gain the type.
 */
package listener;

public interface ChangeMarker {
}
