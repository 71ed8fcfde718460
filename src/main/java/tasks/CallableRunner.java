package tasks;

import java.util.concurrent.Callable;

/** Runs the callable and ends the task with its result or its exception. */
public final class CallableRunner<TResult> implements Runnable {
    private final CompletableTask<TResult> task;
    private final Callable<TResult> callable;

    public CallableRunner(CompletableTask<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
