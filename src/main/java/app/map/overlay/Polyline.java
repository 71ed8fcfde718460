package app.map.overlay;

import android.os.RemoteException;

import app.remote.delegate.IRemoteOverlay;

import java.util.Objects;

/**
 * A polyline on the map, backed by a remote overlay.
 */
public final class Polyline
{
  public final IRemoteOverlay delegate;

  public Polyline(IRemoteOverlay delegate) {
    this.delegate = Objects.requireNonNull(delegate, "null reference");
  }

  /**
   * Makes this polyline visible or invisible.
   */
  public void setVisible(boolean visible) {
      try {
        this.delegate.setVisible(visible);
      } catch (RemoteException e) {
        throw new MapRuntimeException(e);
      }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Polyline)) {
      return false;
    }

    try {
      return this.delegate.equalsRemote(((Polyline) other).delegate);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  /**
   * Returns the hash code reported by the remote overlay.
   */
  @Override
  public int hashCode() {
    try {
      return this.delegate.hashCodeRemote();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }
}
