/*
 * Holds one day's opening hours for a time group: which day, whether it is closed, the opening and
 * closing times as text, and an optional comment with a flag for showing it. Instances come from a
 * JSON object or are unmarshalled from a Parcel. Equality and hashing cover all nine fields. The
 * Parcel write and read steps use one fixed field order that both sides must keep.
 */
package com.obtebex.cuae.db.creditunion.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class HoursEntity implements Parcelable {

    private Long id;

    /**
     * Not filled from JSON; LocationsDao stamps it with the owning time group's id when it reads
     * hours back.
     */
    private Long timeGroupId;

    private Long hoursId;

    private String day;

    private Boolean closed;

    private String opensAt;

    private String closesAt;

    private String comment;

    /**
     * Primitive, so it is false unless the JSON carries a non-null display_comment.
     */
    private boolean displayComment;

    public HoursEntity() {
    }

    /**
     * getLong, getBoolean and getString throw JSONException when id, closed, open_at, close_at or
     * day is missing, so every object built here has those five fields set; timeGroupId and
     * hoursId stay null.
     */
    public HoursEntity(JSONObject json) throws JSONException {
        this.setId(json.getLong("id"));
        this.setClosed(json.getBoolean("closed"));
        this.setOpensAt(json.getString("open_at"));
        this.setClosesAt(json.getString("close_at"));
        this.setDay(json.getString("day"));

        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // leaves the default instead of throwing.
        if (!json.isNull("display_comment")) {
           this.setDisplayComment(json.getBoolean("display_comment"));
        }

        if (!json.isNull("comment")) {
            this.setComment(json.getString("comment"));
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTimeGroupId() {
        return timeGroupId;
    }

    public void setTimeGroupId(Long timeGroupId) {
        this.timeGroupId = timeGroupId;
    }

    public Long getHoursId() {
        return hoursId;
    }

    public void setHoursId(Long hoursId) {
        this.hoursId = hoursId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Boolean isClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public String getOpensAt() {
        return opensAt;
    }

    public void setOpensAt(String opensAt) {
        this.opensAt = opensAt;
    }

    public String getClosesAt() {
        return closesAt;
    }

    public void setClosesAt(String closesAt) {
        this.closesAt = closesAt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isDisplayComment() {
        return displayComment;
    }

    public void setDisplayComment(boolean displayComment) {
        this.displayComment = displayComment;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain HoursEntity; each
     * nullable field matches when both sides are null or when equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HoursEntity that = (HoursEntity) o;

        if (displayComment != that.displayComment) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (timeGroupId != null ? !timeGroupId.equals(that.timeGroupId) : that.timeGroupId != null)
            return false;
        if (hoursId != null ? !hoursId.equals(that.hoursId) : that.hoursId != null) return false;
        if (day != null ? !day.equals(that.day) : that.day != null) return false;
        if (closed != null ? !closed.equals(that.closed) : that.closed != null) return false;
        if (opensAt != null ? !opensAt.equals(that.opensAt) : that.opensAt != null) return false;
        if (closesAt != null ? !closesAt.equals(that.closesAt) : that.closesAt != null)
            return false;
        return comment != null ? comment.equals(that.comment) : that.comment == null;

    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; a null field adds 0 and
     * displayComment adds 1 or 0, so an object with every field null and the flag false hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (timeGroupId != null ? timeGroupId.hashCode() : 0);
        result = 31 * result + (hoursId != null ? hoursId.hashCode() : 0);
        result = 31 * result + (day != null ? day.hashCode() : 0);
        result = 31 * result + (closed != null ? closed.hashCode() : 0);
        result = 31 * result + (opensAt != null ? opensAt.hashCode() : 0);
        result = 31 * result + (closesAt != null ? closesAt.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (displayComment ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue is used for the boxed Long and Boolean fields because, unlike a primitive write,
     * it keeps null; the field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.timeGroupId);
        dest.writeValue(this.hoursId);
        dest.writeString(this.day);
        dest.writeValue(this.closed);
        dest.writeString(this.opensAt);
        dest.writeString(this.closesAt);
        dest.writeString(this.comment);
        dest.writeByte(this.displayComment ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; reordering either side would
     * put values into the wrong fields.
     */
    protected HoursEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.timeGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.hoursId = (Long) in.readValue(Long.class.getClassLoader());
        this.day = in.readString();
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.opensAt = in.readString();
        this.closesAt = in.readString();
        this.comment = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written above.
        this.displayComment = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<HoursEntity> CREATOR = new Creator<HoursEntity>() {
        @Override
        public HoursEntity createFromParcel(Parcel source) {
            return new HoursEntity(source);
        }

        @Override
        public HoursEntity[] newArray(int size) {
            return new HoursEntity[size];
        }
    };
}
