/*
 * A result that the owner finishes once, and that other code reads or listens to. setResult,
 * setException and cancel all go through end, which records the outcome under the lock and then
 * runs the queued listener dispatches. A listener added after the end is dispatched at once. Each
 * listener is queued for every outcome and checks for itself whether the outcome matches, so at
 * most one of the success, failure and cancel callbacks acts.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task that its owner ends with setResult, setException or cancel; listeners hear of it once. */
public final class CompletableTask<TResult> implements AsyncResult<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        end(result, null, false);
    }

    public void setException(Exception exception) {
        end(null, exception, false);
    }

    public void cancel() {
        end(null, null, true);
    }

    /**
     * The pending dispatches are copied and cleared under the lock and then run outside it, so
     * listeners and their executors run without holding the task's lock.
     */
    private void end(TResult result, Exception exception, boolean canceled) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                // A task can end only once. For example, setResult followed by cancel throws here
                // and leaves the first outcome in place.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // A task completed with a null result and no exception still counts as successful.
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // A failed task throws with its exception as the cause. A canceled task returns its null
        // result instead of throwing.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public AsyncResult<TResult> addOnSuccessListener(Executor executor, CompletionListener<? super TResult> listener) {
        return listen(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public AsyncResult<TResult> addOnFailureListener(Executor executor, CompletionListener<? super TResult> listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public AsyncResult<TResult> addOnCanceledListener(Executor executor, CompletionListener<? super TResult> listener) {
        return listen(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    /**
     * If the task has not ended, the dispatch is queued and later run by end. Otherwise it is
     * handed to the executor right away on the caller's thread. The check and the add share the
     * lock with end, so no listener can fall between them.
     */
    private AsyncResult<TResult> listen(Executor executor, Runnable call) {
        Runnable dispatch = () -> executor.execute(call);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }
}
