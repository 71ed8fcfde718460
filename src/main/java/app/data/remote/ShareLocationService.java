/*
 * Empty class: it has no state and no behaviour.
 */
package app.data.remote;

public final class ShareLocationService {
}
