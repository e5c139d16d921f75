/*
 * Stand-in for androidx.mediarouter's R (the library is not served here): the styleable that
 * ThemeableMediaRouteActionProvider reads, pointing at the app's own declaration in
 * res/values/mediarouter.xml (index 2 is the remote indicator drawable).
 */
package androidx.mediarouter;

public final class R {
    public static final class styleable {
        public static final int[] MediaRouteButton = com.lannera.workoutupperbody.R.styleable.MediaRouteButton;
    }
}
