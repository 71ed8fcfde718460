/*
 * Tests the commands dialog for a device and the confirm dialog it leads to. The @Before signs in,
 * builds MainActivity and keeps its NavController. dialog looks up a shown fragment of a type
 * among the nav host's children, and commands reads the description of each laid-out command row.
 * One test enters the commands list from the devices tab, cancels one confirm and accepts another.
 * The other navigates straight to the confirm destination with built arguments for a command the
 * server refuses.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DeviceCommandsData;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1000dp")
public class DeviceCommandsDialogFragmentTest extends ServerTest {

    private MainActivity main;
    private NavController navigation;

    @Before
    public void signInToTheMainScreen() {
        signIn("transportes", "ana", "ana123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    /**
     * Returns null instead of failing, so waitUntil can poll until the dialog appears.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private List<String> commands(DeviceCommandsDialogFragment list) {
        RecyclerView rows = list.viewBinding.recyclerView;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_view_command_description)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aConfirmedCommandIsSentAndACancelledOneIsNot() {
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
        main.findViewById(R.id.navigation_devices).performClick();
        waitUntil(() -> main.findViewById(R.id.rl_devices_loader) != null
                && main.findViewById(R.id.rl_devices_loader).getVisibility() == View.GONE);
        ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0).findViewById(R.id.rl_device_item_commands).performClick();
        // Waits for both the dialog and its rows, since the command list fills only after the
        // dialog is shown.
        waitUntil(() -> dialog(DeviceCommandsDialogFragment.class) != null
                && !commands(dialog(DeviceCommandsDialogFragment.class)).isEmpty());
        DeviceCommandsDialogFragment list = dialog(DeviceCommandsDialogFragment.class);
        assertEquals(List.of("Detener motor", "Reanudar motor", "Solicitar ubicación"), commands(list));
        assertEquals(View.GONE, list.viewBinding.headerLayout.getVisibility());

        // Row 1 is "Reanudar motor", the second entry of the list asserted above.
        list.viewBinding.recyclerView.getChildAt(1).findViewById(R.id.rl_view_command_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceCommandsConfirmDialogFragment confirm = dialog(DeviceCommandsConfirmDialogFragment.class);
        assertEquals("Reanudar motor", confirm.viewBinding.firstText.getText().toString());
        assertEquals("ABC-101", confirm.viewBinding.secondText.getText().toString());
        // firstLayout cancels: the destination stays navigation_commands. The single recorded
        // command later shows that nothing was sent here.
        confirm.viewBinding.firstLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_commands, navigation.getCurrentDestination().getId());

        list.viewBinding.recyclerView.getChildAt(1).findViewById(R.id.rl_view_command_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // thirdLayout confirms; the server then records the device id and the command code, "101
        // engine_resume".
        dialog(DeviceCommandsConfirmDialogFragment.class).viewBinding.thirdLayout.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(List.of("101 engine_resume"), server.commands());
        String message = ShadowToast.getTextOfLatestToast();
        // The success toast names the command, the device and an hh:mm:ss time.
        assertTrue(message, message.matches("Comando \"Reanudar motor\" enviado a ABC-101 a las \\d\\d:\\d\\d:\\d\\d"));
        // After a sent command, navigation is still on the commands list.
        assertEquals(R.id.navigation_commands, navigation.getCurrentDestination().getId());
    }

    @Test
    public void aCommandTheDeviceDoesNotTakeShowsTheServersRefusal() {
        Bundle arguments = new Bundle();
        // Builds the arguments the confirm destination receives from the list: the command with
        // its code and description, plus the device's id and description.
        arguments.putSerializable("deviceCommandsData", new DeviceCommandsData("engine_stop", "Detener motor"));
        arguments.putString("deviceId", "103");
        arguments.putString("deviceDesc", "BUS-203");
        navigation.navigate(R.id.navigation_confirm_command, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        DeviceCommandsConfirmDialogFragment confirm = dialog(DeviceCommandsConfirmDialogFragment.class);
        confirm.viewBinding.thirdLayout.performClick();
        // secondLayout is visible right after the confirm click, before any answer has arrived.
        assertEquals(View.VISIBLE, confirm.viewBinding.secondLayout.getVisibility());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("El comando engine_stop no está disponible para BUS-203", ShadowToast.getTextOfLatestToast());
        // No command for device 103 may be recorded.
        assertTrue(server.commands().stream().noneMatch(command -> command.startsWith("103 ")));
        // After the refusal, navigation ends on navigation_fleets instead of returning to the
        // commands list.
        assertEquals(R.id.navigation_fleets, navigation.getCurrentDestination().getId());
    }
}
