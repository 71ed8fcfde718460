/*
 * Declares no fields or methods, so its instances hold no state.
 */
package app.data.remote;

public final class LoginService {
}
