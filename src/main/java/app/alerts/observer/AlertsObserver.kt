/*
 * Takes each new alert list, optionally trims it to a few alerts per rule when a resource flag is
 * set, and stores the count on the fragment. It then refills the adapter's existing list in place
 * and refreshes both the list and the empty view.
 */
package app.alerts.observer

import androidx.lifecycle.Observer
import app.model.AlertData
import com.belranix.ralegps.R
import com.belranix.vyrtrack.view.ui.fragment.AlertsFragment

class AlertsObserver(
    private val fragment: AlertsFragment
) : Observer<List<AlertData>> {

    override fun onChanged(response: List<AlertData>) {

        // The flag is read from resources on every update, so each emission can trim the list
        // differently depending on the resource configuration.
        val showThreeLastAlerts = fragment.resources.getBoolean(R.bool.app_show_three_last_alerts)

        val alertItems: MutableList<AlertData>

        if (showThreeLastAlerts) {
            // Keep at most the first three alerts of each rule
            alertItems = response
                .groupBy { it.ruleId }
                .flatMap { (_, alerts) ->
                    if (alerts.size > 2) alerts.take(3) else alerts
                }
                .sortedWith(ItemComparator<AlertData>())
                .toMutableList()

            // The count reflects the trimmed list, not the full response.
            fragment.alertCount = alertItems.size
        } else {

            fragment.alertCount = response.size
            alertItems = response.toMutableList()
        }

        fragment.alertAdapter.let {

            // The adapter's own list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list instance.
            it.alerts.apply {
                clear()
                addAll(alertItems)
            }

            it.notifyDataSetChanged()
        }

        // This runs after alertCount is updated and the adapter is refreshed.
        fragment.updateEmptyView()
    }
}
