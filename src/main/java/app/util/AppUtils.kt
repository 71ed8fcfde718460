/*
 * Helpers shared by screens: date strings offset from the current time, vehicle marker bitmaps for
 * the map, date reformatting and parsing, and access to the LOGIN_DATA preferences file. Both
 * marker builders derive a drawable name from vehicle type plus ignition and speed state, fall
 * back to the gray car when no such drawable exists, and render either a whole inflated layout or
 * a single drawable into a bitmap. getLoginValue, getLoginPrefs and putPref all go through the
 * same private preferences file, and syncLoginData sends the stored account and user with a token
 * through httpClient.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.map.overlay.BitmapDescriptor
import maps.BitmapDescriptorFactory
import com.belranix.ralegps.R
import app.callback.ResultCallback
import app.model.DeviceData
import app.model.TokenData
import app.data.remote.TokenService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class AppUtils {

    /**
     * One TokenService per AppUtils instance, used here by syncLoginData.
     */
    @JvmField val httpClient = TokenService()

    /**
     * Shifts the current time by hours and then by days before formatting with the default locale;
     * negative values move back, so days = -1 gives yesterday's date.
     */
    fun formatDate(format: String = "yyyy/MM/dd", hours: Int = 0, days: Int = 0): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            add(Calendar.HOUR, hours)
            add(Calendar.DATE, days)
        }
        return formatter.format(calendar.time)
    }

    /**
     * Same computation as formatDate; only the default pattern differs, adding the time of day.
     */
    fun formatDateTime(format: String = "yyyy-MM-dd HH:mm:ss", hours: Int = 0, days: Int = 0): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            add(Calendar.HOUR, hours)
            add(Calendar.DATE, days)
        }
        return formatter.format(calendar.time)
    }

    /**
     * Renders the plate/event marker layout into an ARGB_8888 bitmap sized to its content. The
     * device icon is rotated by orientation and colored by ignition and speed, and each label is
     * shown only when its flag is set.
     */
    fun buildPlateMarker(plate: String, estado: String, typeActivity: Activity?, appContext: Context, variable: Int, velocidad: Int, switch: Boolean, bandera: Boolean, orientation: Float, activePlate: Boolean, activeevent: Boolean, vehicle_type: String): Bitmap {
        // typeActivity must be non-null: a null result makes the cast to LayoutInflater throw.
        val inflater = typeActivity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mTextView = RelativeLayout(typeActivity)
        inflater.inflate(R.layout.layout_icon_plate_event_custom_marker, mTextView, true)

        val tvPlate: TextView = mTextView.findViewById(R.id.tv_icon_plate_event_custom_tooltip_device)
        val ivTypeDevice: ImageView = mTextView.findViewById(R.id.iv_icon_plate_event_custom_tooltip_icon)
        val tvEventType: TextView = mTextView.findViewById(R.id.tv_icon_plate_event_custom_tooltip_event)

        val marker = mTextView.findViewById<RelativeLayout>(R.id.rl_icon_plate_event_custom_tooltip_content)

        ivTypeDevice.setRotation(orientation)

        // Becomes true when at least one label is visible, which decides whether the surrounding
        // tooltip box is shown at all.
        var flag = false

        tvPlate.text = plate
        tvEventType.text = estado

        if (activePlate) {
            tvPlate.setVisibility(View.VISIBLE)
            flag = true
        } else {
            tvPlate.setVisibility(View.GONE)
        }

        if (activeevent) {
            tvEventType.setVisibility(View.VISIBLE)
            flag = true
        } else {
            tvEventType.setVisibility(View.GONE)
        }

        if (flag) {
            marker.setVisibility(View.VISIBLE)
        } else {
            marker.setVisibility(View.GONE)
        }
        // An empty vehicle_type becomes "auto". For example "Moto" with switch on and velocidad 30
        // gives ic_type_moto_green, velocidad 0 gives ic_type_moto_red, and switch off gives
        // ic_type_moto_gray.
        var TypeDevice: String = if (vehicle_type.length > 0) vehicle_type.lowercase() else "auto"

        val markerIconName: String = if (switch && velocidad > 0) {
            "ic_type_${TypeDevice}_green"
        } else if (switch && velocidad == 0) {
            "ic_type_${TypeDevice}_red"
        } else {
            "ic_type_${TypeDevice}_gray"
        }

        // Runtime lookup by name; it returns 0 for a vehicle type with no matching drawable.
        val markerIconResourceId: Int = appContext.resources.getIdentifier(markerIconName, "drawable", appContext.packageName)

        // Usar el icono gris de auto si el recurso no existe
        val vectorDrawableId: Int = if (markerIconResourceId == 0) {
            R.drawable.ic_type_auto_gray
        } else {
            markerIconResourceId
        }

        // Obtener el vector drawable
        val vectorDrawable: Drawable = ContextCompat.getDrawable(appContext, vectorDrawableId) as Drawable

        // Asignar el drawable al ImageView
        ivTypeDevice.setImageDrawable(vectorDrawable)

        mTextView.setLayoutParams(
            RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Wrap-content params with an UNSPECIFIED measure let the view take its natural size.
        // layout must run before draw so the children have positions, and the measured size
        // becomes the bitmap size.
        mTextView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        mTextView.layout(0, 0, mTextView.getMeasuredWidth(), mTextView.getMeasuredHeight())

        val bitmap = Bitmap.createBitmap(
            mTextView.getMeasuredWidth(), mTextView.getMeasuredHeight(), Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        mTextView.draw(canvas)

        return bitmap
    }

    /**
     * Produces a 60x120 bitmap from a drawable resource. A BitmapDrawable already at that
     * intrinsic size is returned as is, and other BitmapDrawables are scaled with filtering. Any
     * other drawable, such as a vector, is drawn into a new bitmap. The !! makes a missing
     * resource throw.
     */
    fun getCarIcon(appContext: Context, resource: Int): Bitmap {
        val width = 60
        val height = 120

        var drawable = AppCompatResources.getDrawable(appContext, resource)!!
        var bitmap: Bitmap

        if (drawable is BitmapDrawable) {
            var bitmapDrawable = drawable
            if (bitmapDrawable.getIntrinsicWidth() == width && bitmapDrawable.getIntrinsicHeight() == height) {
                bitmap = bitmapDrawable.bitmap
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
            }
        } else {
            // The bounds are saved and restored after drawing, so the drawable keeps its previous
            // bounds once this call returns.
            val oldBounds = drawable.getBounds()
            val left = oldBounds.left
            val top = oldBounds.top
            val right = oldBounds.right
            val bottom = oldBounds.bottom
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
        }
        return bitmap
    }

    /**
     * Uses the same green/red/gray name rule as buildPlateMarker but goes through getCarIcon. The
     * descriptor is therefore a fixed 60x120 icon with no labels or rotation.
     */
    fun createMarkerIcon(appContext: Context, deviceData: DeviceData): BitmapDescriptor {
        // Integer.parseInt throws NumberFormatException when timestamp is not an integer string,
        // so such data fails before any icon is built.
        val status = Integer.parseInt(deviceData.timestamp)
        // Speed is converted to a double and truncated toward zero, so 0.9 counts as stopped and
        // gives the red icon when ignition is on.
        val speed = deviceData.speed.toDouble().toInt()
        val switch = deviceData.ignitionStatus
        val tipo = deviceData.vehicleType
        var TypeDevice: String = if (tipo.length > 0) tipo.lowercase() else "auto"
        val markerIconName: String = if (switch && speed > 0) {
            "ic_type_${TypeDevice}_green"
        } else if (switch && speed == 0) {
            "ic_type_${TypeDevice}_red"
        } else {
            "ic_type_${TypeDevice}_gray"
        }

        val markerIconResourceId: Int = appContext.resources.getIdentifier(markerIconName, "drawable", appContext.packageName)

        return BitmapDescriptorFactory.fromBitmap(
            getCarIcon(appContext,
                if (markerIconResourceId == 0) {
                    R.drawable.ic_type_auto_gray
                } else {
                    markerIconResourceId
                }
            )
        )
    }

    /**
     * Parses with one pattern and prints with another, both in the default locale. Input that does
     * not match initDateFormat makes parse throw ParseException, which is not caught here. Also
     * normalizes padding: "9:5:00" with HH:mm:ss on both sides gives "09:05:00".
     */
    fun convertDateFormat(date: String, initDateFormat: String, endDateFormat: String): String? {
        val initDate = SimpleDateFormat(initDateFormat, Locale.getDefault()).parse(date) as Date
        val formatter = SimpleDateFormat(endDateFormat, Locale.getDefault())
        return formatter.format(initDate)
    }

    /**
     * Returns epoch milliseconds, or 0 when the string does not match the pattern. Callers cannot
     * tell an unparseable string from the epoch itself.
     */
    fun parseDateToMillis(format: String, dateString: String): Long {
        return try {
            val date = SimpleDateFormat(format, Locale.getDefault()).parse(dateString)
            date!!.time
        } catch (e: ParseException) {
            0
        }
    }

    /**
     * A key that is missing from LOGIN_DATA yields the empty string.
     */
    fun getLoginValue(appContext: Context, value: String): String {
        val sharedPref = appContext.getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE)
        return sharedPref.getString(value,"").toString()
    }

    fun getLoginPrefs(appContext: Context): SharedPreferences {
        val sharedPref = appContext.getSharedPreferences("LOGIN_DATA", Context.MODE_PRIVATE)
        return sharedPref
    }

    /**
     * Sends a "save" request carrying the stored account and user plus the given token. The
     * outcome is ignored, so the caller gets no signal of success or failure.
     */
    fun syncLoginData(appContext: Context, token: String) {
        val json = JSONObject()
        json.put("type", "save")
        json.put("account", getLoginValue(appContext, "account"))
        json.put("user", getLoginValue(appContext, "user"))
        json.put("token", token)
        httpClient.requestToken(appContext, json, object: ResultCallback<TokenData> {
            override fun onSuccess(result: TokenData) {
                // nothing to do
            }
            override fun onError(status: String) {
                // nothing to do
            }
        })
    }

    /**
     * Chooses the setter from type ("string", "int", "boolean", "float"); data must match it or
     * the cast throws ClassCastException, and any other type string writes nothing. apply()
     * updates memory at once and writes to disk asynchronously.
     */
    fun putPref(appContext: Context, type: String, key: String, data: Any) {
        val editor = getLoginPrefs(appContext).edit()
        when (type) {
            "string" -> editor.putString(key, data as String?)
            "int" -> editor.putInt(key, data as Int)
            "boolean" -> editor.putBoolean(key, data as Boolean)
            "float" -> editor.putFloat(key, data as Float)
        }
        editor.apply()
    }

}
