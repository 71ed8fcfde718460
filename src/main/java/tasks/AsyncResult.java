/*
 * The read-only view of a deferred result. The owner ends it in exactly one way, and listeners are
 * told on an executor of the caller's choice.
 */
package tasks;

import java.util.concurrent.Executor;

/** The result of work that finishes later: successful, failed or canceled. */
public interface AsyncResult<TResult> {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    TResult getResult();

    Exception getException();

    /**
     * Each add method returns the same result so that calls can be chained. The executor decides
     * which thread the listener runs on.
     */
    AsyncResult<TResult> addOnSuccessListener(Executor executor, CompletionListener<? super TResult> listener);

    AsyncResult<TResult> addOnFailureListener(Executor executor, CompletionListener<? super TResult> listener);

    AsyncResult<TResult> addOnCanceledListener(Executor executor, CompletionListener<? super TResult> listener);
}
