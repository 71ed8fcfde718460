/*
 * Lists fleets in a RecyclerView and filters them by a text search over each fleet's desc.
 * setFleets keeps fleets as the displayed list and fleetsCopy as the full set that FleetFilter
 * searches. A published filter result replaces only fleets. A row accepts taps only when its
 * device count parses to more than zero, and the tap goes to a FleetDeviceClickListener that is
 * given this adapter, the fleet and the position.
 */
package app.fleet.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ViewFleetItemBinding

import app.callbacks.SelectionListener
import app.model.FleetData

import java.util.Locale

class FleetListAdapter(val fleetListener: SelectionListener, appContext: Context) :
    RecyclerView.Adapter<FleetListAdapter.FleetViewHolder>(), Filterable {

    private val logTag = FleetListAdapter::class.java.simpleName
    private var fleets = ArrayList<FleetData>()
    private var fleetsCopy = ArrayList<FleetData>()
    /**
     * Holds the last filter result. An empty query makes it the very list object held in
     * fleetsCopy.
     */
    private var filteredFleets = ArrayList<FleetData>()

    override fun onBindViewHolder(holder: FleetViewHolder, position: Int) {
        val fleetData = fleets[position]
        holder.fleetNameView.text = fleetData.desc
        holder.otherDataView.text = fleetData.deviceCount
        // deviceCount is text, so "3" enables the click and "0" clears it. Text that is not a
        // plain integer makes parseInt throw NumberFormatException during binding.
        if (Integer.parseInt(fleetData.deviceCount) > 0) {
            holder.itemLayout.setOnClickListener(FleetDeviceClickListener(this, fleetData, position))
        } else {
            // A recycled holder must not keep the click of a previous fleet
            holder.itemLayout.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetViewHolder {
        return FleetViewHolder(
            ViewFleetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = fleets.size

    fun setFleets(list: List<FleetData>) {
        // Makes two copies so that filtering fleets never shrinks fleetsCopy. Any search text in
        // effect is not applied again, so the full list shows.
        fleets = ArrayList(list)
        fleetsCopy = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return FleetFilter()
    }

    inner class FleetFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            Log.d(logTag, "performFiltering: $constraint")
            val charString = constraint.toString()
            // An empty query publishes fleetsCopy itself, so fleets and fleetsCopy then refer to
            // the same list. A null constraint is searched as the text "null".
            filteredFleets = if (charString.isEmpty()) {
                fleetsCopy
            } else {
                // Case-insensitive substring test on desc. For example, "nor" keeps "North Yard"
                // and "Depot NORTE".
                ArrayList<FleetData>().apply {
                    (fleetsCopy).forEach { fleet ->
                        if (fleet.desc.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            add(fleet)
                        }
                    }
                }
            }
            return FilterResults().apply { values = filteredFleets }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            Log.d(logTag, "publishResults: $constraint")
            // The cast holds because performFiltering always puts an ArrayList<FleetData> in
            // values.
            fleets = results!!.values as ArrayList<FleetData>
            notifyDataSetChanged()
        }
    }

    /**
     * Caches the three views that onBindViewHolder writes, so each bind does no view lookups.
     */
    class FleetViewHolder(viewBinding: ViewFleetItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val fleetNameView: TextView = viewBinding.tvViewFleetFleet
        val otherDataView: TextView = viewBinding.tvViewFleetOtherData
        val itemLayout: RelativeLayout = viewBinding.rlViewFleetItem
    }
}
