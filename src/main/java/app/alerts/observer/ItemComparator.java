package app.alerts.observer;

import app.model.AlertData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for sorting AlertData objects by their timestamp.
 *
 * This class implements the [Comparator] interface and compares two
 * AlertData instances based on their timestamps, in ascending order.
 */
public final class ItemComparator<T> implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        return ComparisonsKt.compareValues(
                ((AlertData) obj1).timestamp,((AlertData) obj2).timestamp);
    }

}
