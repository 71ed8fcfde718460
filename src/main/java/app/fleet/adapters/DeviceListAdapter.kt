/*
 * Shows fleet devices in a RecyclerView list and narrows them by a text search over each device's
 * description. setDevices stores the incoming list twice: devices is what the rows display, and
 * devicesCopy is the full set that the filter always searches. getFilter hands out a DeviceFilter
 * that builds the matching subset on Filter's worker thread and then swaps it into devices on the
 * main thread. Each bound row gets three click listeners, and each one receives this adapter, the
 * row's device and its position.
 */
package app.fleet.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belranix.ralegps.R

import app.ui.binding.ViewDeviceItemBinding

import app.callbacks.DeviceActionListener
import app.model.FleetDevicesData

import java.util.Locale

class DeviceListAdapter(val deviceListener: DeviceActionListener, private val appContext: Context) :
    RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>(), Filterable {

    private val logTag = DeviceListAdapter::class.java.simpleName
    /**
     * Rows being shown. Both setDevices and each published filter result replace this list, so
     * positions index into whichever list was set last.
     */
    private var devices = ArrayList<FleetDevicesData>()
    /**
     * Unfiltered snapshot from the last setDevices call. The filter reads only this list, so a
     * narrow search never loses devices for later searches.
     */
    private var devicesCopy = ArrayList<FleetDevicesData>()
    /**
     * Last result built by performFiltering. With an empty query it is the same object as
     * devicesCopy, not a copy of it.
     */
    private var filteredDevices = ArrayList<FleetDevicesData>()

    class DeviceViewHolder(viewBinding: ViewDeviceItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val vehicleView: TextView = viewBinding.tvDeviceItemVehicle
        val datetimeView: TextView = viewBinding.tvDeviceItemDatetime
        val statusView: TextView = viewBinding.tvDeviceItemStatus
        val addressView: TextView = viewBinding.tvDeviceItemAddress
        val speedView: TextView = viewBinding.tvDeviceItemSpeed
        val locationButton: LinearLayout = viewBinding.rlDeviceItemLocation
        val historyButton: LinearLayout = viewBinding.rlDeviceItemHistory
        val commandsButton: LinearLayout = viewBinding.rlDeviceItemCommands
        val carImageView: ImageView = viewBinding.includeImageviewCar.carTypeIcon
    }

    /**
     * Holders are recycled, so every bind reassigns the text, the icon and all three click
     * listeners from the device at this position.
     */
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val currentDevice = devices[position]
        holder.vehicleView.text = currentDevice.deviceDesc
        holder.datetimeView.text =
            "${currentDevice.timestampDate} ${currentDevice.timestampTime}"
        holder.statusView.text = currentDevice.estado
        holder.addressView.text = currentDevice.address
        holder.speedView.text = currentDevice.speed

        // Obtener el vehicleType y aplicar la imagen correspondiente
        Log.d("TAG", "onBindViewHolder: ${currentDevice.vehicleType}")
        // The type is lowercased before matching, so "Camion" and "CAMION" both pick
        // ic_type_vehicle_camion. Any type not listed, such as "van", falls back to ic_car.
        val imageResId = when (currentDevice.vehicleType.lowercase()) {
            "cisterna" -> R.drawable.ic_type_vehicle_cisterna
            "camion" -> R.drawable.ic_type_vehicle_camion
            "furgon" -> R.drawable.ic_type_vehicle_furgon
            "camioneta" -> R.drawable.ic_type_vehicle_camioneta
            "bus" -> R.drawable.ic_type_vehicle_bus
            "moto" -> R.drawable.ic_type_vehicle_moto
            "taxi" -> R.drawable.ic_type_vehicle_taxi
            "minivan" -> R.drawable.ic_type_vehicle_minivan
            else -> R.drawable.ic_car // Imagen por defecto si no coincide con ningún tipo conocido
        }
        holder.carImageView.setImageDrawable(ContextCompat.getDrawable(appContext, imageResId))

        // Each listener captures the device and the position at bind time, so a click reports the
        // row as it was when it was bound.
        holder.locationButton.setOnClickListener(
            DeviceLocationButtonListener(
                this,
                currentDevice,
                position
            )
        )
        holder.historyButton.setOnClickListener(
            DeviceHistoryButtonListener(
                this,
                currentDevice,
                position
            )
        )
        holder.commandsButton.setOnClickListener(
            DeviceCommandsButtonListener(
                this,
                currentDevice,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding =
            ViewDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    /**
     * Counts the displayed list, so while a search is active it reports only the matching devices.
     */
    override fun getItemCount(): Int = devices.size

    fun setDevices(list: List<FleetDevicesData>) {
        // Makes two separate copies of the caller's list, so a filter result that replaces devices
        // leaves devicesCopy whole. Any search text already in effect is not applied again here,
        // so the full list shows.
        devices = ArrayList(list)
        devicesCopy = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return DeviceFilter()
    }

    inner class DeviceFilter : Filter() {
        /**
         * A null constraint becomes the text "null" through toString, so it is matched as that
         * word and not treated as an empty query.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            Log.d(logTag, "performFiltering: $constraint")
            val charString = constraint.toString()
            filteredDevices = if (charString.isEmpty()) {
                devicesCopy
            } else {
                // Case-insensitive substring match on deviceDesc, kept in devicesCopy order. For
                // example, the query "Ab" keeps "Cab 12" and "ABC" but not "Bus".
                ArrayList<FleetDevicesData>().apply {
                    (devicesCopy).forEach { device ->
                        if (device.deviceDesc.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            add(device)
                        }
                    }
                }
            }
            return FilterResults().apply { values = filteredDevices }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            Log.d(logTag, "publishResults: $constraint")
            // The unchecked cast holds because performFiltering always stores an
            // ArrayList<FleetData> in values.
            devices = results!!.values as ArrayList<FleetDevicesData>
            notifyDataSetChanged()
        }
    }
}
