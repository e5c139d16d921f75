/*
 * Static helpers that pass log lines and caught throwables to the crash reporter instance returned
 * by i_2.a().
 */
package app.feedback.dialog;

import f.k.d.s.i_2;
import f.k.d.s.j.g.b0;

/**
 * Utility class for crash reporting: forwards log messages and
 * non-fatal exceptions to the crash reporter.
 */
public class ErrorReporter {

    /**
     * Adds a message to the crash session log.
     *
     * @param eventName Message to log; ignored when null
     */
    public static void logEvent(String eventName) {
        // A null message returns before i_2.a() is touched.
        if (eventName != null) {
            b0 core = i_2.a().a;
            // Time since the crash reporter started
            long elapsed = System.currentTimeMillis() - core.c;
            f.k.d.s.j.g.v controller = core.f_4;
            // The entry is built from controller, the elapsed milliseconds and the message, then
            // passed to controller.e.b.
            controller.e.b(new f.k.d.s.j.g.w(controller, elapsed, eventName));
        }
    }

    /**
     * Log non-fatal exception to crash reporting service.
     *
     * @param e The exception to log
     */
    public static void logException(Throwable e) {
        i_2.a().b(e);
    }
}
