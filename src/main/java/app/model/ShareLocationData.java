/*
 * Holds a share-location reply of status, message and URL, with value semantics. Two objects are
 * equal when all three fields match, comparing nulls safely. The hash combines the fields in
 * declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLocationData {

    public final String status;

    public final String msg;

    public final String url;

    public ShareLocationData(String status, String msg, String url) {
        this.status = status;
        this.msg = msg;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareLocationData)) {
            return false;
        }
        ShareLocationData shareLocationData = (ShareLocationData) obj;
        if (!Intrinsics.areEqual(this.status, shareLocationData.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, shareLocationData.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, shareLocationData.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as (status·31 + msg)·31 + url. For example, hash codes 1, 2 and 3 give
        // (31+2)·31+3 = 1026. Each field is dereferenced, so a null field throws
        // NullPointerException here even though equals accepts nulls.
        return this.url.hashCode() + ((this.msg.hashCode() + (this.status.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShareLocationData(status=");
        sb.append(this.status);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
