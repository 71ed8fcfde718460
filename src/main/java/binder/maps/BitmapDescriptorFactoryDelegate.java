/*
 * Both calls cross a binder and can throw RemoteException. Each returns its image descriptor as an
 * opaque IObjectWrapper, built from a resource id or from a Bitmap.
 */
package binder.maps;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The map host's bitmap-descriptor factory: makes marker images. */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IObjectWrapper fromResource(int resourceId) throws RemoteException;

    IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;
}
