/*
 * Holds a token reply's status and message with value equality. Two instances match when both
 * fields are equal, with nulls compared safely. The hash and string forms use both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TokenData {

    public final String status;

    public final String msg;

    public TokenData(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenData)) {
            return false;
        }
        TokenData tokenData = (TokenData) obj;
        if (!Intrinsics.areEqual(this.status, tokenData.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, tokenData.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as status·31 + msg. For example, hash codes 2 and 5 give 67. A null field
        // throws NullPointerException here although equals tolerates nulls.
        return this.msg.hashCode() + (this.status.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenData(status=");
        sb.append(this.status);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(')');
        return sb.toString();
    }
}
