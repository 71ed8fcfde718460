/*
 * Holds one alert record as twenty immutable text fields, including its coordinates, times and
 * status values. The constructor rejects any null argument before it assigns anything, so each
 * instance it builds holds only non-null strings. hashCode depends on that, because it calls
 * hashCode on every field with no null guard. toString, hashCode and equals all walk the fields in
 * declaration order, and equals and hashCode use exactly the same twenty fields, so equal alerts
 * always hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * Declared final, so no subclass can add fields and break the symmetry of the instanceof test in
 * equals.
 */
public final class AlertData implements Serializable{
    /**
     * Every value is kept as the text it was given and is never parsed. Equality is therefore
     * textual: a latitude of "1.0" and one of "1.00" make two unequal alerts. The class never
     * derives timestamp, timestampDate and timestampTime from one another, and never checks that
     * they agree.
     */
    public final String accountId, deviceId, ruleId, timestamp, statusCode, messageId, priority, sender, recipients, subject, message,
            lastUpdateTime, creationTime, id, licensePlate, latitude, longitude, address, timestampDate, timestampTime;

    /**
     * Arguments are positional and follow the field declaration order. All twenty are Strings, so
     * swapping two of them still compiles and only shows up later as wrong values.
     */
    public AlertData(String accountId, String deviceId, String ruleId, String timestamp, String statusCode, String messageId,
                     String priority, String sender, String recipients, String subject, String message,
                     String lastUpdateTime, String creationTime, String id, String licensePlate,
                     String latitude, String longitude, String address, String timestampDate, String timestampTime) {
        // Each check throws before any field is set. The error names the argument by the label
        // given here, which matches the label toString prints (accountID, timestamp_date) rather
        // than the Java parameter name.
        Intrinsics.checkNotNullParameter(accountId, "accountID");
        Intrinsics.checkNotNullParameter(deviceId, "deviceID");
        Intrinsics.checkNotNullParameter(ruleId, "ruleID");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        Intrinsics.checkNotNullParameter(messageId, "messageID");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(recipients, "recipients");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Intrinsics.checkNotNullParameter(creationTime, "creationTime");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(licensePlate, "licensePlate");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(timestampDate, "timestamp_date");
        Intrinsics.checkNotNullParameter(timestampTime, "timestamp_time");
        // Fields are set only after all checks pass. Java deserialization does not run this
        // constructor, so the non-null rule covers only instances built through it.
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.ruleId = ruleId;
        this.timestamp = timestamp;
        this.statusCode = statusCode;
        this.messageId = messageId;
        this.priority = priority;
        this.sender = sender;
        this.recipients = recipients;
        this.subject = subject;
        this.message = message;
        this.lastUpdateTime = lastUpdateTime;
        this.creationTime = creationTime;
        this.id = id;
        this.licensePlate = licensePlate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.timestampDate = timestampDate;
        this.timestampTime = timestampTime;
    }

    @Override
    public String toString() {
        // Prints every field, including message and recipients, under the same labels the null
        // checks use.
        return "AlertData(accountID=" + this.accountId + ", deviceID=" + this.deviceId + ", ruleID=" + this.ruleId + ", timestamp=" + this.timestamp + ", statusCode=" + this.statusCode + ", messageID=" + this.messageId + ", priority=" + this.priority + ", sender=" + this.sender + ", recipients=" + this.recipients + ", subject=" + this.subject + ", message=" + this.message + ", lastUpdateTime=" + this.lastUpdateTime + ", creationTime=" + this.creationTime + ", id=" + this.id + ", licensePlate=" + this.licensePlate + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", timestamp_date=" + this.timestampDate + ", timestamp_time=" + this.timestampTime + ')';
    }

    @Override
    public int hashCode() {
        // Folds the field hashes from left to right with multiplier 31, and int overflow wraps
        // silently. For example, with just the first two fields, accountId "a" (hash 97) and
        // deviceId "b" (hash 98) give 97*31+98 = 3105. Each later field multiplies the running
        // total by 31 again before adding its own hash.
        int result = this.accountId.hashCode();
        result = result * 31 + this.deviceId.hashCode();
        result = result * 31 + this.ruleId.hashCode();
        result = result * 31 + this.timestamp.hashCode();
        result = result * 31 + this.statusCode.hashCode();
        result = result * 31 + this.messageId.hashCode();
        result = result * 31 + this.priority.hashCode();
        result = result * 31 + this.sender.hashCode();
        result = result * 31 + this.recipients.hashCode();
        result = result * 31 + this.subject.hashCode();
        result = result * 31 + this.message.hashCode();
        result = result * 31 + this.lastUpdateTime.hashCode();
        result = result * 31 + this.creationTime.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.licensePlate.hashCode();
        result = result * 31 + this.latitude.hashCode();
        result = result * 31 + this.longitude.hashCode();
        result = result * 31 + this.address.hashCode();
        result = result * 31 + this.timestampDate.hashCode();
        result = result * 31 + this.timestampTime.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true without comparing any fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so this one test rejects both null and objects of other
        // types.
        if (!(other instanceof AlertData)) {
            return false;
        }
        AlertData o = (AlertData) other;
        // Intrinsics.areEqual is an equals that tolerates null. Fields are compared in declaration
        // order and the first mismatch returns false, so later fields such as id are reached only
        // when every earlier field matched.
        if (!Intrinsics.areEqual(this.accountId, o.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, o.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruleId, o.ruleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, o.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, o.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, o.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, o.priority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, o.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipients, o.recipients)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, o.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, o.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdateTime, o.lastUpdateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationTime, o.creationTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, o.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licensePlate, o.licensePlate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, o.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, o.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, o.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampDate, o.timestampDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampTime, o.timestampTime)) {
            return false;
        }
        // Reached only when all twenty fields matched.
        return true;
    }
}
