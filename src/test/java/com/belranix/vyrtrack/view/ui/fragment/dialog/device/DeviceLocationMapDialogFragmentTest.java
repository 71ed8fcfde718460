/*
 * Tests the device location map dialog, opened from a devices row's location button or by
 * navigating straight to its destination with deviceId and deviceDesc arguments. Each test
 * installs the map host, signs in and builds the main activity; shown finds an attached fragment
 * of a given type among the navigation host's children, and loaded also waits until the map's
 * loadingState turns positive. The assertions read the map view's children as the drawn markers,
 * the footer panel's texts, the server's request count for the ten-second refresh, and the map
 * options, which carry over to a map opened later.
 */
package com.belranix.vyrtrack.view.ui.fragment.dialog.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belranix.ralegps.R;
import com.belranix.vyrtrack.ServerTest;
import com.belranix.vyrtrack.view.ui.activity.MainActivity;
import com.belranix.vyrtrack.view.ui.fragment.dialog.share.ShareLocationDialogFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.map.options.OptionsMapDialogFragment;
import app.model.DeviceData;
import maps.BitmapDescriptorFactory;
import maps.HostPackage;

/**
 * A 1000dp-tall screen gives the devices list and the map dialog room to lay out what the tests
 * read.
 */
@Config(qualifiers = "h1000dp")
public class DeviceLocationMapDialogFragmentTest extends ServerTest {

    private MainActivity main;

    @Before
    public void signInWithTheMapHost() {
        // Installed before the activity is built, so every map these tests open uses it.
        HostPackage.install();
        signIn("transportes", "ana", "ana123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the device's map as its row's location button does. */
    private void navigate(String deviceId, String deviceDesc) {
        // Both keys are read back later, e.g. deviceId appears in the commands destination's
        // arguments and deviceDesc in the share dialog's title.
        Bundle device = new Bundle();
        device.putString("deviceId", deviceId);
        device.putString("deviceDesc", deviceDesc);
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_device_location_map, device);
    }

    private DeviceLocationMapDialogFragment loaded() {
        DeviceLocationMapDialogFragment map = shown(DeviceLocationMapDialogFragment.class);
        // A positive loadingState marks the first load as handled; the refresh test later waits
        // for the value 2 after a further request.
        waitUntil(() -> map.loadingState > 0);
        return map;
    }

    /**
     * Root view of the map fragment; the tests treat its children as what the map has drawn.
     */
    private static ViewGroup mapView(DeviceLocationMapDialogFragment map) {
        return (ViewGroup) map.mapFragment.getView();
    }

    @Test
    public void aDevicesRowOpensItsRouteAndTheTappedPositionFillsThePanel() {
        // Turns the plate label on before the map opens, so the newest marker is drawn taller;
        // commit writes at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_DATA", 0).edit().putBoolean("settingLabel", true).commit();
        waitUntil(() -> main.findViewById(R.id.rl_fleets_loader).getVisibility() == View.GONE);
        main.findViewById(R.id.navigation_devices).performClick();
        // Waits for all three device rows; row 0 is ABC-101.
        waitUntil(() -> main.findViewById(R.id.rv_devices_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildCount() == 3);
        ((RecyclerView) main.findViewById(R.id.rv_devices_list)).getChildAt(0).findViewById(R.id.rl_device_item_location).performClick();
        DeviceLocationMapDialogFragment map = loaded();

        ViewGroup view = mapView(map);
        // Nine children: a first child that is not an image, then eight marker images, so markers
        // index i is view child i + 1, and markers.get(7) is child 8, Av. Abancay 180.
        assertEquals(9, view.getChildCount());
        assertFalse(view.getChildAt(0) instanceof ImageView);
        ImageView newest = (ImageView) view.getChildAt(8);
        // The newest marker is raised to z 1 so it draws above the others.
        assertEquals(1f, newest.getZ(), 0);
        float density = map.getResources().getDisplayMetrics().density;
        // With the label on, the newest marker's bitmap is taller than 40dp, e.g. more than 120
        // pixels at density 3.
        assertTrue(((BitmapDrawable) newest.getDrawable()).getBitmap().getHeight() > 40 * density);
        assertEquals("Av. Abancay 180", ((DeviceData) map.markers.get(7).getTag()).address);

        assertEquals(View.VISIBLE, map.viewBinding.lyDeviceLocationMapFooter.getVisibility());
        assertEquals("ABC-101", map.viewBinding.tvDeviceLocationMapDevice.getText().toString());
        // The time must end in :00, whole minutes.
        assertTrue(map.viewBinding.tvDeviceLocationMapDatetime.getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:00"));
        assertEquals("En movimiento", map.viewBinding.tvDeviceLocationMapStatus.getText().toString());
        assertEquals("Av. Abancay 180", map.viewBinding.tvDeviceLocationMapAddress.getText().toString());
        assertEquals("35 km/h", map.viewBinding.tvDeviceLocationMapSpeed.getText().toString());
        assertEquals("125400 km", map.viewBinding.tvDeviceLocationMapOdometer.getText().toString());
        assertEquals("150 mts", map.viewBinding.tvDeviceLocationMapAltitude.getText().toString());
        assertEquals("92", map.viewBinding.tvDeviceLocationMapBattery.getText().toString());
        assertEquals("+51987000101", map.viewBinding.tvDeviceLocationMapSim.getText().toString());
        assertEquals("4.5° C", map.viewBinding.tvDeviceLocationMapTemperature.getText().toString());
        // The shadow records the resource id the drawable was created from, so the truck icon can
        // be checked by id.
        assertEquals(R.drawable.ic_type_vehicle_camion,
                shadowOf(map.viewBinding.carItem.carTypeIcon.getDrawable()).getCreatedFromResId());

        // Child 1 is the oldest marker, Av. Abancay 10; tapping it replaces the newest position in
        // the panel.
        view.getChildAt(1).performClick();
        assertEquals("Av. Abancay 10", map.viewBinding.tvDeviceLocationMapAddress.getText().toString());
        long now = SystemClock.uptimeMillis();
        // A down and up pair at (5, 5) on the map view is a tap on the map itself, which hides the
        // footer.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, map.viewBinding.lyDeviceLocationMapFooter.getVisibility());
    }

    @Test
    public void followingRefreshesEveryTenSecondsUntilToggledAndCentreAndShareActOnTheDevice() {
        navigate("101", "ABC-101");
        DeviceLocationMapDialogFragment map = loaded();
        int hits = server.hits("getDataVehicle.php");
        // Ten seconds on the main looper clock fire the refresh timer once; loadingState 2 marks
        // that answer handled, and the count rises by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> map.loadingState == 2);
        assertEquals(hits + 1, server.hits("getDataVehicle.php"));
        // Toggling follow off grays the button and must stop the timer, so 30 more seconds send no
        // request.
        map.viewBinding.autoRefreshButton.performClick();
        assertEquals(R.drawable.bg_circle_gray, shadowOf(map.viewBinding.autoRefreshButton.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Half a second of real time gives a request already started elsewhere the chance to reach
        // the server before the count is compared.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(hits + 1, server.hits("getDataVehicle.php"));

        // Moves the camera far away first, so the centre button's move can be seen.
        map.mMap.moveCamera(BitmapDescriptorFactory.newLatLngZoom(new LatLng(0, 0), 5));
        map.viewBinding.rlDeviceLocationMapLocation.performClick();
        LatLng target = map.mMap.getCameraPosition().target;
        // ABC-101's position as the server returns it, within 1e-6 degrees.
        assertEquals(-12.04240, target.latitude, 1e-6);
        assertEquals(-77.03800, target.longitude, 1e-6);

        map.viewBinding.rlDeviceLocationMapShareLocation.performClick();
        assertEquals("ABC-101", shown(ShareLocationDialogFragment.class).viewBinding.titleText.getText().toString());
        NavController navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
        // Pops the share dialog so the commands button is clicked on the map again.
        navigation.popBackStack();
        map.viewBinding.rlDeviceLocationMapCommands.performClick();
        assertEquals("ABC-101", shown(DeviceCommandsDialogFragment.class).deviceDesc);
        // The commands entry carries the same deviceId through its arguments.
        assertEquals("101", navigation.getCurrentBackStackEntry().getArguments().getString("deviceId"));
    }

    @Test
    public void mapOptionsChangeTheMapAndStayForTheNextMap() {
        navigate("101", "ABC-101");
        DeviceLocationMapDialogFragment map = loaded();
        map.viewBinding.rlDeviceLocationMapSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionsMapDialogFragment options = (OptionsMapDialogFragment) map.getChildFragmentManager().findFragmentByTag("OptionsDialog");
        // After these clicks the map type is 4 and traffic is on, and with the route switched off
        // only one child, at z 1, stays drawn.
        options.satelliteRadio.performClick();
        options.trafficSwitch.performClick();
        options.routeSwitch.performClick();
        options.locationSwitch.performClick();
        assertEquals(4, map.mMap.getMapType());
        assertTrue(map.mMap.isTrafficEnabled());
        assertEquals(1, mapView(map).getChildCount());
        assertEquals(1f, mapView(map).getChildAt(0).getZ(), 0);
        // Dismissing the options and exiting ends this map; the next one must start with the same
        // type, traffic and child count.
        options.dismiss();
        map.viewBinding.toolbar.exitLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        navigate("101", "ABC-101");
        DeviceLocationMapDialogFragment next = loaded();
        assertEquals(4, next.mMap.getMapType());
        assertTrue(next.mMap.isTrafficEnabled());
        assertEquals(1, mapView(next).getChildCount());
        next.viewBinding.rlDeviceLocationMapSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionsMapDialogFragment nextOptions = (OptionsMapDialogFragment) next.getChildFragmentManager().findFragmentByTag("OptionsDialog");
        // Reopened options show the saved choices: satellite checked, streets unchecked, route
        // off.
        assertTrue(nextOptions.satelliteRadio.isChecked());
        assertFalse(nextOptions.streetsRadio.isChecked());
        assertFalse(nextOptions.routeSwitch.isChecked());
    }

    @Test
    public void anAnswerWithoutPositionsLeavesTheMapEmpty() {
        navigate("101", "ABC-101");
        DeviceLocationMapDialogFragment map = loaded();
        // Pushes an empty list into the view model's items as an answer without positions; the
        // test thread is Robolectric's main thread, where setValue must run.
        map.viewModel.items.setValue(Collections.emptyList());
        // An empty list removes every drawn child and resets the type icon to the generic car.
        assertEquals(0, mapView(map).getChildCount());
        assertEquals(R.drawable.ic_car, shadowOf(map.viewBinding.carItem.carTypeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDeviceTheServerDoesNotKnowShowsItsMessageAndCloses() {
        // An id the server does not know.
        navigate("999", "XYZ-999");
        // The message arrives after the server answers, so the test waits for any toast before
        // checking its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Dispositivo no encontrado", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After the message the dialog closes and navigation is back on the fleets screen.
        assertEquals(R.id.navigation_fleets, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
