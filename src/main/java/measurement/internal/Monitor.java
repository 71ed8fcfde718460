/*
 * Writes measurement messages to the Android log under one tag. The two fields are loggers fixed
 * at warning and error priority.
 */
package measurement.internal;

import android.util.Log;

/** The measurement service's log: one logger per level. */
public final class Monitor {
    public final Logger warning = new Logger(Log.WARN);
    public final Logger error = new Logger(Log.ERROR);

    public static final class Logger {
        private final int priority;

        Logger(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        /**
         * The argument follows a colon, so logArg("lost", 3) prints "lost: 3".
         */
        public void logArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logArgs(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }
    }
}
