/*
 * Holds the text reply of a login attempt, as status, msg, description and account. Null arguments
 * are rejected at construction, and equals and hashCode use all four fields in declaration order.
 * Unlike the other model classes, it does not implement Serializable.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
    /**
     * status is kept as plain text, and this class neither reads nor interprets it.
     */
    public final String status, msg, description,account;

    public LoginData(String status, String msg, String description, String account) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(account, "account");
        this.status = status;
        this.msg = msg;
        this.description = description;
        this.account = account;
    }
    @Override
    public String toString() {
        return "LoginData(status=" + this.status + ", msg=" + this.msg + ", description=" + this.description + ", account=" + this.account + ')';
    }
    @Override
    public int hashCode() {
        // Example: status "a", msg "b", description "c" and account "d" give 3105, then 96354,
        // then 96354*31+100 = 2987074.
        int result = this.status.hashCode();
        result = result * 31 + this.msg.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.account.hashCode();
        return result;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginData)) {
            return false;
        }
        LoginData o = (LoginData) other;
        // The first differing field ends the comparison, and status is checked first.
        if (!Intrinsics.areEqual(this.status, o.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, o.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, o.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, o.account)) {
            return false;
        }
        return true;
    }
}
