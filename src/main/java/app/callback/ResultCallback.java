/*
 * Receives either a typed result or an error message as text.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(String error);
}
