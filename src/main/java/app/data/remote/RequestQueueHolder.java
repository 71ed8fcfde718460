package app.data.remote;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The application's one Volley queue: every request shares its cache and dispatcher threads. */
public final class RequestQueueHolder {

    private static RequestQueue queue;
    private static Context queueContext;

    public static synchronized RequestQueue get(Context context) {
        Context appContext = context.getApplicationContext();
        if (queue == null || queueContext != appContext) {
            queue = Volley.newRequestQueue(appContext);
            queueContext = appContext;
        }
        return queue;
    }
}
