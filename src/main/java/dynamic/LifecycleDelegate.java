package dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The part of a host-made component that follows its fragment's lifecycle. */
public interface LifecycleDelegate {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
