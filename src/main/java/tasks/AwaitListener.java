package tasks;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task ends, in any way. */
public final class AwaitListener implements CompletionListener<Object> {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
