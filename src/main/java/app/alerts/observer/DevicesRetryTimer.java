package app.alerts.observer;

import android.os.CountDownTimer;

import com.belranix.vyrtrack.view.ui.fragment.DevicesFragment;

/**
 * Timer class for refreshing the list of devices after a delay.
 *
 * This class extends [CountDownTimer]. When the timer finishes, it checks
 * whether the associated [DevicesFragment] is still active and, if so,
 * reloads the devices.
 *
 * Usage example:
 * ```java
 * DevicesRetryTimer timer = new DevicesRetryTimer(devicesFragment, 60000);
 * timer.start();
 * ```
 *
 */
public final class DevicesRetryTimer extends CountDownTimer {

    public final DevicesFragment fragment;

    public DevicesRetryTimer(DevicesFragment fragment, long time) {
        super(time, time);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (fragment.getView() != null && fragment.isActive) {
            fragment.isLoaded = true;
            fragment.loadDevices();
        }
    }

    @Override
    public void onTick(long unused) {
        // nothing to do between ticks
    }

}
