/*
 * Shows a map options dialog where the user picks one of three map styles and toggles the traffic,
 * route and location layers of one of three host map dialogs. onCreateDialog inflates the layout,
 * resolves the host from fragmentType, restores each control from saved preferences, and only then
 * attaches the listener classes. Those listeners call back into applyMapOption and write the
 * matching preference. applyMapOption dispatches on fragmentType and an option name to change the
 * host's map type, traffic layer, polyline or markers. appContext, mapPreferences and the control
 * fields are all assigned in onCreateDialog, so a listener or applyMapOption call made before it
 * throws Kotlin's UninitializedPropertyAccessException.
 */
package app.map.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TableRow;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.belranix.ralegps.R;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceHistoryMapDialogFragment;
import com.belranix.vyrtrack.view.ui.fragment.dialog.device.DeviceLocationMapDialogFragment;
import com.belranix.vyrtrack.view.ui.fragment.dialog.fleet.FleetsLocationMapDialogFragment;

import maps.GoogleMap;
import app.map.overlay.Marker;
import app.map.overlay.Polyline;
import app.map.overlay.MapRuntimeException;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Must be built with the host fragment and a type string naming its class. The string, not the
 * runtime class of the fragment, decides which host field is filled and which map calls are made.
 */
public final class OptionsMapDialogFragment extends DialogFragment {
    /**
     * Application context used only for preference reads and writes; assigned in onCreateDialog
     * before any preference access.
     */
    public Context appContext;
    /**
     * Host map dialog as passed in; onCreateDialog casts it to the concrete type that fragmentType
     * names.
     */
    public final DialogFragment fragment;
    /**
     * Expected to be "FleetsLocationMapDialogFragment", "DeviceHistoryMapDialogFragment" or
     * "DeviceLocationMapDialogFragment". Any other text leaves all three host fields null, and
     * applyMapOption then does nothing.
     */
    public final String fragmentType;
    /**
     * At most one of fleetsFragment, historyFragment and locationFragment is set, the one matching
     * fragmentType, and applyMapOption reads only that one.
     */
    public FleetsLocationMapDialogFragment fleetsFragment;
    /**
     * Preference helper created in onCreateDialog and shared with the listeners, which persist
     * each change through it.
     */
    public AppUtils mapPreferences;
    public DeviceHistoryMapDialogFragment historyFragment;
    public DeviceLocationMapDialogFragment locationFragment;
    /**
     * The three style buttons are kept exclusive by hand: onCreateDialog checks one from the saved
     * style, and each click listener unchecks the other two.
     */
    public RadioButton satelliteRadio;
    public RadioButton streetsRadio;
    public RadioButton reliefRadio;
    /**
     * The switch states mirror the KEY_MAP_OPT_TRAFFIC, KEY_MAP_OPT_ROUTE and KEY_MAP_OPT_LOCATION
     * preferences.
     */
    public SwitchMaterial trafficSwitch;
    public SwitchMaterial routeSwitch;
    public SwitchMaterial locationSwitch;

    /**
     * Both arguments are rejected if null. No view or preference work happens here; it all waits
     * for onCreateDialog.
     */
    public OptionsMapDialogFragment(DialogFragment fragment, String type) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(type, "type");
        this.fragment = fragment;
        this.fragmentType = type;
    }

    /**
     * Builds the dialog in a fixed order: context and preference helper, then views, then the
     * host, then restored state, then listeners. Each later step reads fields that an earlier step
     * set.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d("OptionsDialogFragment... ", "onCreateDialog");
        new Dialog(requireContext(), getTheme());
        Context applicationContext = requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
        // Stored before any preference read, since every read and write below goes through this
        // context.
        this.appContext = applicationContext;
        this.mapPreferences = new AppUtils();
        Activity activity = getActivity();
        // Stays null when the fragment has no activity; the checkNotNull below then fails before
        // any control field is assigned.
        View dialogView = null;
        if (activity != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            if (inflater != null) {
                // Inflated without a parent because the view is handed to the AlertDialog builder
                // at the end.
                dialogView = inflater.inflate(R.layout.layout_settings_map_dialog, null);
            }
        }
        Intrinsics.checkNotNull(dialogView);
        // Each lookup is null-checked and cast. A layout missing one of these ids fails here
        // rather than later inside a listener.
        View streetsView = dialogView.findViewById(R.id.rd_streets_map_dialog);
        Intrinsics.checkNotNullExpressionValue(streetsView, "dialogView!!.findViewById(R.id.rd_streets_map_dialog)");
        this.streetsRadio = (RadioButton) streetsView;
        View satelliteView = dialogView.findViewById(R.id.rd_satellite_map_dialog);
        Intrinsics.checkNotNullExpressionValue(satelliteView, "dialogView.findViewById(R.id.rd_satellite_map_dialog)");
        this.satelliteRadio = (RadioButton) satelliteView;
        View reliefView = dialogView.findViewById(R.id.rd_relief_map_dialog);
        Intrinsics.checkNotNullExpressionValue(reliefView, "dialogView.findViewById(R.id.rd_relief_map_dialog)");
        this.reliefRadio = (RadioButton) reliefView;
        View trafficView = dialogView.findViewById(R.id.sc_traffic_map_dialog);
        Intrinsics.checkNotNullExpressionValue(trafficView, "dialogView.findViewById(R.id.sc_traffic_map_dialog)");
        this.trafficSwitch = (SwitchMaterial) trafficView;
        View routeView = dialogView.findViewById(R.id.sc_route_map_dialog);
        Intrinsics.checkNotNullExpressionValue(routeView, "dialogView.findViewById(R.id.sc_route_map_dialog)");
        this.routeSwitch = (SwitchMaterial) routeView;
        View locationView = dialogView.findViewById(R.id.sc_location_map_dialog);
        Intrinsics.checkNotNullExpressionValue(locationView, "dialogView.findViewById(R.id.sc_location_map_dialog)");
        this.locationSwitch = (SwitchMaterial) locationView;
        String type = this.fragmentType;
        // Each branch needs both the hash and an equals match, so only the exact type text selects
        // a host; for any other text no field is set.
        int hashCode = type.hashCode();
        if (hashCode != -597384407) {
            if (hashCode != 149593750) {
                if (hashCode == 1906393978 && type.equals("FleetsLocationMapDialogFragment")) {
                    // The cast throws ClassCastException if fragment is not really of the named
                    // class. For the fleets host the route and location rows are hidden, which
                    // leaves only the style and traffic controls visible.
                    this.fleetsFragment = (FleetsLocationMapDialogFragment) this.fragment;
                    ((TableRow) dialogView.findViewById(R.id.tr_route_container)).setVisibility(View.GONE);
                    ((TableRow) dialogView.findViewById(R.id.tr_location_container)).setVisibility(View.GONE);
                }
            } else if (type.equals("DeviceHistoryMapDialogFragment")) {
                this.historyFragment = (DeviceHistoryMapDialogFragment) this.fragment;
            }
        } else if (type.equals("DeviceLocationMapDialogFragment")) {
            this.locationFragment = (DeviceLocationMapDialogFragment) this.fragment;
        }
        AppUtils preferences = this.mapPreferences;
        if (preferences != null) {
            Context context = this.appContext;
            if (context != null) {
                // The saved style defaults to 1 when nothing is stored. Values 1, 3 and 4 each
                // check one button and clear the other two. Any other stored value, for example 2,
                // skips all three branches and leaves the buttons as the layout defines them.
                int mapStyle = preferences.getLoginPrefs(context).getInt("KEY_MAP_OPT_STYLE", 1);
                if (mapStyle != 1) {
                    if (mapStyle != 3) {
                        // Style 4 is the value SatelliteClickListener stores, so the satellite
                        // button is the one checked.
                        if (mapStyle == 4) {
                            RadioButton streets = this.streetsRadio;
                            if (streets != null) {
                                streets.setChecked(false);
                                RadioButton satellite = this.satelliteRadio;
                                if (satellite != null) {
                                    satellite.setChecked(true);
                                    RadioButton relief = this.reliefRadio;
                                    if (relief != null) {
                                        relief.setChecked(false);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("reliefRadio");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("satelliteRadio");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("streetsRadio");
                                throw null;
                            }
                        }
                    } else {
                        // Style 3 is the value ReliefClickListener stores, so the relief button is
                        // checked.
                        RadioButton streets = this.streetsRadio;
                        if (streets != null) {
                            streets.setChecked(false);
                            RadioButton satellite = this.satelliteRadio;
                            if (satellite != null) {
                                satellite.setChecked(false);
                                RadioButton relief = this.reliefRadio;
                                if (relief != null) {
                                    relief.setChecked(true);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("reliefRadio");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("satelliteRadio");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("streetsRadio");
                            throw null;
                        }
                    }
                } else {
                    // Style 1, also the default, is the value StreetsClickListener stores, so the
                    // streets button is checked.
                    RadioButton streets = this.streetsRadio;
                    if (streets != null) {
                        streets.setChecked(true);
                        RadioButton satellite = this.satelliteRadio;
                        if (satellite != null) {
                            satellite.setChecked(false);
                            RadioButton relief = this.reliefRadio;
                            if (relief != null) {
                                relief.setChecked(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reliefRadio");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("satelliteRadio");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("streetsRadio");
                        throw null;
                    }
                }
                // The switches are restored while no listener is attached yet, so these setChecked
                // calls do not reach applyMapOption or rewrite the preferences.
                SwitchMaterial traffic = this.trafficSwitch;
                if (traffic != null) {
                    AppUtils trafficPreferences = this.mapPreferences;
                    if (trafficPreferences != null) {
                        Context trafficContext = this.appContext;
                        if (trafficContext != null) {
                            // Traffic defaults to off when no value is stored.
                            traffic.setChecked(trafficPreferences.getLoginPrefs(trafficContext).getBoolean("KEY_MAP_OPT_TRAFFIC", false));
                            SwitchMaterial route = this.routeSwitch;
                            if (route != null) {
                                AppUtils routePreferences = this.mapPreferences;
                                if (routePreferences != null) {
                                    Context routeContext = this.appContext;
                                    if (routeContext != null) {
                                        // Route defaults to on when no value is stored.
                                        route.setChecked(routePreferences.getLoginPrefs(routeContext).getBoolean("KEY_MAP_OPT_ROUTE", true));
                                        SwitchMaterial location = this.locationSwitch;
                                        if (location != null) {
                                            AppUtils locationPreferences = this.mapPreferences;
                                            if (locationPreferences != null) {
                                                Context locationContext = this.appContext;
                                                if (locationContext != null) {
                                                    // Location defaults to on when no value is stored.
                                                    location.setChecked(locationPreferences.getLoginPrefs(locationContext).getBoolean("KEY_MAP_OPT_LOCATION", true));
                                                    Log.d("OptionsDialogFragment... ", Intrinsics.stringPlus("currentMapStyle: ", Integer.valueOf(mapStyle)));
                                                    // Listeners are attached only after all restored
                                                    // state is in place. Attaching them earlier would
                                                    // make the setChecked calls above push the saved
                                                    // values back to the host map and write them again.
                                                    RadioButton streetsButton = this.streetsRadio;
                                                    if (streetsButton != null) {
                                                        // The style buttons get click listeners rather than
                                                        // checked-change listeners, so they react only to
                                                        // user taps, not to the programmatic setChecked
                                                        // calls above.
                                                        streetsButton.setOnClickListener(new StreetsClickListener(this));
                                                        RadioButton satelliteButton = this.satelliteRadio;
                                                        if (satelliteButton != null) {
                                                            satelliteButton.setOnClickListener(new SatelliteClickListener(this));
                                                            RadioButton reliefButton = this.reliefRadio;
                                                            if (reliefButton != null) {
                                                                reliefButton.setOnClickListener(new ReliefClickListener(this));
                                                                SwitchMaterial trafficToggle = this.trafficSwitch;
                                                                if (trafficToggle != null) {
                                                                    trafficToggle.setOnCheckedChangeListener(new TrafficCheckListener(this));
                                                                    SwitchMaterial routeToggle = this.routeSwitch;
                                                                    if (routeToggle != null) {
                                                                        routeToggle.setOnCheckedChangeListener(new RouteCheckListener(this));
                                                                        SwitchMaterial locationToggle = this.locationSwitch;
                                                                        if (locationToggle != null) {
                                                                            locationToggle.setOnCheckedChangeListener(new LocationCheckListener(this));
                                                                            // The returned AlertDialog is built on the activity
                                                                            // and wraps the inflated view.
                                                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                                                            alertDialogBuilder.setView(dialogView);
                                                                            AlertDialog alertDialog = alertDialogBuilder.create();
                                                                            Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialogBuilder.create()");
                                                                            return alertDialog;
                                                                        }
                                                                        // Each throw from here outward is reached only when
                                                                        // the field read at that nesting level is null; each
                                                                        // throws Kotlin's
                                                                        // UninitializedPropertyAccessException.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("locationSwitch");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("routeSwitch");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("trafficSwitch");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("reliefRadio");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("satelliteRadio");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("streetsRadio");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("function");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("locationSwitch");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("function");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("routeSwitch");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("trafficSwitch");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("function");
        throw null;
    }

    /**
     * Sends one option to the host chosen by fragmentType. mapChangeType takes an Integer for
     * setMapType, mapChangeTraffic takes a Boolean for setTrafficEnabled, and toggleRouteLayer and
     * toggleMarkersLayer take a Boolean visibility. Any other name is ignored, and a value of the
     * wrong boxed type throws ClassCastException. If fragmentType matches no branch the call does
     * nothing; if it matches but the host field is unset, the call throws.
     */
    public final void applyMapOption(String functionName, Object value) {
        String type = this.fragmentType;
        int hashCode = type.hashCode();
        // Uses the same hash-then-equals test as onCreateDialog on the same final field, so the
        // two agree on which host is active.
        if (hashCode != -597384407) {
            if (hashCode != 149593750) {
                if (hashCode == 1906393978 && type.equals("FleetsLocationMapDialogFragment")) {
                    FleetsLocationMapDialogFragment fleets = this.fleetsFragment;
                    if (fleets != null) {
                        // The host field is checked before these parameter checks, so a missing
                        // host is reported ahead of a null argument.
                        Intrinsics.checkNotNullParameter(functionName, "funtionName");
                        Intrinsics.checkNotNullParameter(value, "value");
                        switch (functionName) {
                            case "mapChangeType": {
                                // Unboxes the Integer. For example StreetsClickListener passes 1,
                                // which goes straight to setMapType on the host's map.
                                int mapType = (Integer) value;
                                // The host's map must already be set, otherwise this throws
                                // instead of changing the map type.
                                GoogleMap googleMap = fleets.googleMap;
                                if (googleMap != null) {
                                    googleMap.setMapType(mapType);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                    throw null;
                                }
                            }
                            case "toggleRouteLayer":
                                ((Boolean) value).booleanValue();
                                return;
                            case "toggleMarkersLayer":
                                ((Boolean) value).booleanValue();
                                return;
                            case "mapChangeTraffic": {
                                // Comes from TrafficCheckListener's checked state.
                                boolean traffic = ((Boolean) value).booleanValue();
                                GoogleMap googleMap = fleets.googleMap;
                                if (googleMap != null) {
                                    googleMap.setTrafficEnabled(traffic);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                    throw null;
                                }
                            }
                            default:
                                return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetsLocationMapDialogFragment");
                        throw null;
                    }
                }
            } else if (type.equals("DeviceHistoryMapDialogFragment")) {
                // The history host keeps its map in mMap, its route in polyline and its markers in
                // arrayListMarker.
                DeviceHistoryMapDialogFragment history = this.historyFragment;
                if (history != null) {
                    Intrinsics.checkNotNullParameter(functionName, "funtionName");
                    Intrinsics.checkNotNullParameter(value, "value");
                    switch (functionName) {
                        case "mapChangeType": {
                            int mapType = (Integer) value;
                            GoogleMap googleMap = history.mMap;
                            if (googleMap != null) {
                                googleMap.setMapType(mapType);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                throw null;
                            }
                        }
                        case "toggleRouteLayer": {
                            boolean visible = ((Boolean) value).booleanValue();
                            Polyline polyline = history.polyline;
                            // A null polyline turns the route toggle into a silent no-op, unlike a
                            // null map or a null marker list, which both throw.
                            if (polyline == null) {
                                return;
                            }
                            polyline.setVisible(visible);
                            return;
                        }
                        case "toggleMarkersLayer": {
                            boolean visible = ((Boolean) value).booleanValue();
                            // A null marker list throws. An empty list logs a size of 0 and
                            // changes nothing.
                            ArrayList<Marker> markers = history.arrayListMarker;
                            if (markers != null) {
                                Log.d("LOG - DeviceHistoryMapDialogFragment... ", Intrinsics.stringPlus("markersOnMap: ", Integer.valueOf(markers.size())));
                                ArrayList<Marker> markerList = history.arrayListMarker;
                                if (markerList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                                    throw null;
                                }
                                // i counts markers from 1 and is compared with the list size,
                                // which is read again from the host on every pass.
                                int i = 1;
                                for (Marker marker : markerList) {
                                    Log.d("LOG - DeviceHistoryMapDialogFragment... ", Intrinsics.stringPlus("markersOnMap: i => ", Integer.valueOf(i)));
                                    int next = i + 1;
                                    ArrayList<Marker> currentMarkers = history.arrayListMarker;
                                    if (currentMarkers != null) {
                                        if (i < currentMarkers.size()) {
                                            try {
                                                // Visibility is set through the marker's
                                                // remoteObject. A RemoteException is rethrown
                                                // wrapped in MapRuntimeException, which this method
                                                // does not declare, so it propagates unchecked and
                                                // stops the loop with later markers unchanged.
                                                marker.remoteObject.setVisible(visible);
                                            } catch (RemoteException e) {
                                                throw new MapRuntimeException(e);
                                            }
                                        }
                                        i = next;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                            throw null;
                        }
                        case "mapChangeTraffic": {
                            boolean traffic = ((Boolean) value).booleanValue();
                            // Same map field as mapChangeType, so the traffic toggle also throws
                            // if mMap is unset.
                            GoogleMap googleMap = history.mMap;
                            if (googleMap != null) {
                                googleMap.setTrafficEnabled(traffic);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                                throw null;
                            }
                        }
                        default:
                            return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceHistoryMapDialogFragment");
                    throw null;
                }
            }
        } else if (type.equals("DeviceLocationMapDialogFragment")) {
            // Handled like the history branch, except the markers come from the host's markers
            // list.
            DeviceLocationMapDialogFragment location = this.locationFragment;
            if (location != null) {
                Intrinsics.checkNotNullParameter(functionName, "funtionName");
                Intrinsics.checkNotNullParameter(value, "value");
                switch (functionName) {
                    case "mapChangeType": {
                        int mapType = (Integer) value;
                        GoogleMap googleMap = location.mMap;
                        if (googleMap != null) {
                            googleMap.setMapType(mapType);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMap");
                            throw null;
                        }
                    }
                    case "toggleRouteLayer": {
                        boolean visible = ((Boolean) value).booleanValue();
                        Polyline polyline = location.polyline;
                        // A null polyline again makes the route toggle a no-op.
                        if (polyline == null) {
                            return;
                        }
                        polyline.setVisible(visible);
                        return;
                    }
                    case "toggleMarkersLayer": {
                        boolean visible = ((Boolean) value).booleanValue();
                        // A null list throws, while an empty list only logs a size of 0.
                        ArrayList<Marker> markers = location.markers;
                        if (markers != null) {
                            Log.d("LOG - DeviceLocationMapDialogFragment... ", Intrinsics.stringPlus("markersOnMap: ", Integer.valueOf(markers.size())));
                            ArrayList<Marker> markerList = location.markers;
                            if (markerList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                                throw null;
                            }
                            int i = 1;
                            for (Marker marker : markerList) {
                                Log.d("LOG - DeviceLocationMapDialogFragment... ", Intrinsics.stringPlus("markersOnMap: i => ", Integer.valueOf(i)));
                                int next = i + 1;
                                ArrayList<Marker> currentMarkers = location.markers;
                                if (currentMarkers != null) {
                                    // The size is read from the host's current list on each pass.
                                    if (i < currentMarkers.size()) {
                                        try {
                                            // Wrapped the same way as in the history branch, so
                                            // one failing marker stops the rest of the loop.
                                            marker.remoteObject.setVisible(visible);
                                        } catch (RemoteException e) {
                                            throw new MapRuntimeException(e);
                                        }
                                    }
                                    i = next;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("arrayListMarker");
                        throw null;
                    }
                    case "mapChangeTraffic": {
                        boolean traffic = ((Boolean) value).booleanValue();
                        // Both map-changing options need mMap to be set on this host.
                        GoogleMap googleMap = location.mMap;
                        if (googleMap != null) {
                            googleMap.setTrafficEnabled(traffic);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMap");
                            throw null;
                        }
                    }
                    default:
                        return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deviceLocationMapDialogFragment");
                throw null;
            }
        }
    }
}
