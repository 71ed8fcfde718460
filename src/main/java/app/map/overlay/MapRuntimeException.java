package app.map.overlay;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

/**
 * Exception that wraps a RemoteException inside a RuntimeException.
 */
public final class MapRuntimeException extends RuntimeException
{
  public MapRuntimeException(@RecentlyNonNull RemoteException e) {
    super(e);
  }
}
