/*
 * Used as the listener on several tasks to combine them. Each callback counts one ended task under
 * the listener's lock, and the last one ends the combined task.
 */
package tasks;

import java.util.concurrent.ExecutionException;

/** Counts the tasks that end and ends the combined task when all have. */
public final class WhenAllListener implements CompletionListener<Object> {
    private final int count;
    private final CompletableTask<Void> result;
    private int ended;
    private int failed;
    private int canceled;
    private Exception exception;

    public WhenAllListener(int count, CompletableTask<Void> result) {
        this.count = count;
        this.result = result;
    }

    @Override
    public synchronized void onSuccess(Object value) {
        ended();
    }

    @Override
    public synchronized void onFailure(Exception e) {
        failed++;
        exception = e;
        ended();
    }

    @Override
    public synchronized void onCanceled() {
        canceled++;
        ended();
    }

    /**
     * When the last of count tasks ends, a failure outranks a cancel. For example, with a count of
     * 3, one failure and one cancel end the result with an ExecutionException reading "1 out of 3
     * underlying tasks failed", whose cause is the last failure seen.
     */
    private void ended() {
        if (++ended < count) {
            return;
        }
        if (failed > 0) {
            result.setException(new ExecutionException(failed + " out of " + count + " underlying tasks failed", exception));
        } else if (canceled > 0) {
            result.cancel();
        } else {
            result.setResult(null);
        }
    }
}
