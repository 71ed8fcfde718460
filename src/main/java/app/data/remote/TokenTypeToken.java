/*
 * Supplies Gson with the generic Map of String to String type used to turn token parameters into
 * form fields.
 */
package app.data.remote;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TokenTypeToken extends TypeToken<Map<String, ? extends String>> {
}
