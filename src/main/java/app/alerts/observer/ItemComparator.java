package app.alerts.observer;

import app.model.AlertData;

import java.util.Comparator;

import com.belranix.vyrtrack.CompareUtils;

/**
 * Comparator for sorting AlertData objects by their timestamp.
 *
 * This class implements the [Comparator] interface and compares two
 * AlertData instances based on their timestamps, in ascending order.
 */
public final class ItemComparator<T> implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        return CompareUtils.compare(
                ((AlertData) obj1).timestamp,((AlertData) obj2).timestamp);
    }

}
