/*
 * A callback interface with a single method that receives an integer position.
 */
package listener;

public interface IndexListener {

    void onPositionChanged(int position);
}
