package maps.internal;

import android.os.IInterface;

import wrapper.ICameraUpdateFactory;

import remote.binder.IRemoteVersionInfo;

public interface MapsInitializer extends IInterface {
    void initialize(ICameraUpdateFactory wrapper, int code);

    CameraUpdateFactoryDelegate getCameraUpdateFactory();

    MapFragmentDelegate getMapFragment(ICameraUpdateFactory wrapper);

    IRemoteVersionInfo getVersionInfo();
}
