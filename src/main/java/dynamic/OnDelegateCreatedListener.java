package dynamic;

/** Told when a lifecycle delegate has been made. */
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    void onDelegateCreated(T delegate);
}
