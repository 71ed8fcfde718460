/*
 * Holds the name and description of one device command as two immutable, non-null strings. Null
 * arguments are rejected at construction. equals and hashCode both use just these two fields,
 * compared as text, so two commands with the same name but different descriptions are not equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class DeviceCommandsData implements Serializable{
    public final String name, description;

    public DeviceCommandsData(String name, String description) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return "DeviceCommandsData(name=" + this.name + ", description=" + this.description + ')';
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) and description "b" (hash 98) give 97*31+98 = 3105.
        int result = this.name.hashCode();
        result = result * 31 + this.description.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCommandsData)) {
            return false;
        }
        DeviceCommandsData o = (DeviceCommandsData) other;
        // The null-tolerant comparison checks name first; description is examined only when the
        // names match.
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, o.description)) {
            return false;
        }
        return true;
    }
}
