package app.map.overlay;

import android.os.RemoteException;

import remote.binder.IRemoteOverlay;

import java.util.List;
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

  public boolean isVisible() {
    try {
      return this.delegate.isVisible();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  /**
   * Removes this polyline from the map.
   */
  public void remove() {
    try {
      this.delegate.remove();
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  /**
   * Sets the stroke pattern of this polyline; null means a solid line.
   */
  public void setPattern(List<PatternItem> pattern) {
    try {
      this.delegate.setPattern(pattern);
    } catch (RemoteException e) {
      throw new MapRuntimeException(e);
    }
  }

  public List<PatternItem> getPattern() {
    try {
      return this.delegate.getPattern();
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
