package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs a listener on the thread that ends the task. */
    public static final Executor immediate = Runnable::run;

    private TaskExecutors() {
    }
}
