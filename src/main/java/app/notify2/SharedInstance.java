/*
 * Creates one SharedInstance on first use, stores it in the static field named getInstance, and
 * returns it.
 */
package app.notify2;

public class SharedInstance {
    public static SharedInstance getInstance;

    public static SharedInstance getInstance() {
        if (getInstance == null) {
            getInstance = new SharedInstance();
        }
        return getInstance;
    }
}
