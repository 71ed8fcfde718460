/*
 * Declares calls to initialize the remote maps service and to obtain its camera update factory,
 * bitmap descriptor factory, a map fragment delegate and version info.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.maps.BitmapDescriptorFactoryDelegate;

import remote.binder.IRemoteVersionInfo;

public interface MapsInitializer extends IInterface {
    void initialize(IObjectWrapper wrapper, int code) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;

    MapFragmentDelegate getMapFragment(IObjectWrapper wrapper) throws RemoteException;

    IRemoteVersionInfo getVersionInfo();
}
