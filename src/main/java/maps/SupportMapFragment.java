package maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A fragment that shows a map: its view is the map host's map view, got through MapFragmentHost.
 * Without the host it shows an empty frame and never hands out a map.
 */
public class SupportMapFragment extends Fragment {
    private final MapFragmentHost host = new MapFragmentHost(this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host.activity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.lazyDelegate = delegate -> host.delegate = delegate;
        host.initializeMap();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (host.delegate == null) {
            return new FrameLayout(inflater.getContext());
        }
        return host.delegate.onCreateView(inflater, container, savedInstanceState);
    }

    /** Calls back with the map once the host has made it; the callback runs on the main thread. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        if (host.delegate != null) {
            host.delegate.getMapAsync(callback);
        } else {
            host.pendingCallbacks.add(callback);
        }
    }
}
