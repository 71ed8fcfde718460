package tasks;

/** Told how a task ended. */
public interface CompletionListener<TResult> {
    void onSuccess(TResult result);

    void onFailure(Exception exception);

    void onCanceled();
}
