/*
 * Dialog button handler that does nothing, shared as one static instance. The alert dialog still
 * dismisses itself after the button is pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.belranix.vyrtrack.view.ui.activity.MainActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int marker = MainActivity.INIT_MARKER;
    }
}
