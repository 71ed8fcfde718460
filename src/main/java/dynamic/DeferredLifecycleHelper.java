package dynamic;

/**
 * Holds the lifecycle delegate of a fragment once its host has made it; until then it is null and
 * the fragment defers what needs it.
 */
public abstract class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    public T delegate;
}
