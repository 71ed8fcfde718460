/*
 * Inflates a confirmation dialog layout and binds its loader animation, three RelativeLayouts and
 * two text views. Lookups run in a fixed order, and inflate returns only when every one succeeds,
 * otherwise throwing a NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belranix.ralegps.R;

public final class LottieEmptyBinding {
    public final CoordinatorLayout rootLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final TextView firstText;
    public final TextView secondText;


    public LottieEmptyBinding(CoordinatorLayout rootLayout, LottieAnimationView lottieAnimationView, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the inflated layout, so
     * the lookups then search parent and the cast below requires parent to be a CoordinatorLayout.
     */
    public static LottieEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_commands_confirm_dialog_fragment, parent, attachToParent);
        // Each lookup assigns its ID here before searching, so after a null result this still
        // holds that ID for the final throw; a missing rl_confirm_command_ok, for example, leaves
        // id equal to that ID and the two text views are never looked up.
        int id;
        LottieAnimationView animationView = view.findViewById(id = R.id.lav_confirm_command_loader);
        if (animationView != null) {
            RelativeLayout cancelLayout = view.findViewById(id = R.id.rl_confirm_command_cancel);
            if (cancelLayout != null) {
                RelativeLayout loaderLayout = view.findViewById(id = R.id.rl_confirm_command_loader);
                if (loaderLayout != null) {
                    RelativeLayout okLayout = view.findViewById(id = R.id.rl_confirm_command_ok);
                    if (okLayout != null) {
                        TextView commandText = view.findViewById(id = R.id.tv_confirm_command_command);
                        if (commandText != null) {
                            TextView deviceText = view.findViewById(id = R.id.tv_confirm_command_device);
                            if (deviceText != null) {
                                // Fields map as firstLayout to rl_confirm_command_cancel,
                                // secondLayout to rl_confirm_command_loader, thirdLayout to
                                // rl_confirm_command_ok, firstText to tv_confirm_command_command
                                // and secondText to tv_confirm_command_device.
                                return new LottieEmptyBinding((CoordinatorLayout) view, animationView, cancelLayout,
                                        loaderLayout, okLayout, commandText, deviceText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}
