/*
 * Holds one message as a Room row in the messages table. Room builds it from a cursor through the
 * no-argument constructor and setters; it can also be built from a JSON object or from a Parcel.
 * Column names come from MessageTable, and the DAO in this package inserts, reads and replaces
 * these rows. Two identifiers exist: localId is the table's own row key, while id comes from the
 * JSON "id" field and is what lookups use. Equality, hashing and parceling all cover the same
 * eight fields, so adding a field means updating each of them and the DAO's bind and read code.
 */
package com.obtebex.cuae.db.creditunion.messages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import static android.provider.BaseColumns._ID;

@Entity(
        tableName = MessageTable.TABLE_NAME
)
public class MessageEntity implements Parcelable {

    /**
     * Boxed so it can be null before insertion; the insert then binds NULL and SQLite assigns the
     * next row id, which rows read back carry.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = _ID)
    private Long localId;

    /**
     * Identifier from the JSON "id" field, stored in message_id; getMessage looks rows up by this
     * column, not by localId.
     */
    @ColumnInfo(name = MessageTable.ID)
    private long id;

    @ColumnInfo(name = MessageTable.NAME)
    private String name;

    @ColumnInfo(name = MessageTable.MESSAGE_BODY)
    private String messageBody;

    @ColumnInfo(name = MessageTable.REPLY_TO_ADDRESS)
    private String replyToEmailAddress;

    @ColumnInfo(name = MessageTable.PUSH_ALERT_MESSAGE)
    private String pushAlertText;

    @ColumnInfo(name = MessageTable.APPEAR_AT)
    private String appearAt;

    @ColumnInfo(name = MessageTable.DISAPPEAR_AT)
    private String disappearAt;

    public MessageEntity() {
        // empty, required by Room
    }

    /**
     * getLong and getString throw JSONException when "id" or "name" is missing, so those two are
     * required. isNull is true both for an absent key and for JSON null, so each optional field
     * stays null in either case. For example, {"id":5,"name":"A","email":null} leaves
     * replyToEmailAddress null.
     */
    public MessageEntity( JSONObject jsonObject ) throws JSONException {
        setId( jsonObject.getLong( "id" ) );
        setName( jsonObject.getString( "name" ) );
        if ( !jsonObject.isNull( "message" ) ) {
            setMessageBody( jsonObject.getString( "message" ) );
        }
        if ( !jsonObject.isNull( "email" ) ) {
            setReplyToEmailAddress( jsonObject.optString( "email" ) );
        }
        if ( !jsonObject.isNull( "push_message" ) ) {
            setPushAlertText( jsonObject.optString( "push_message" ) );
        }
        if ( !jsonObject.isNull( "start_date" ) ) {
            setAppearAt( jsonObject.optString( "start_date" ) );
        }
        if ( !jsonObject.isNull( "end_date" ) ) {
            setDisappearAt( jsonObject.optString( "end_date" ) );
        }
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId( Long localId ) {
        this.localId = localId;
    }

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody( String messageBody ) {
        this.messageBody = messageBody;
    }

    public String getReplyToEmailAddress() {
        return replyToEmailAddress;
    }

    public void setReplyToEmailAddress( String replyToEmailAddress ) {
        this.replyToEmailAddress = replyToEmailAddress;
    }

    public String getPushAlertText() {
        return pushAlertText;
    }

    public void setPushAlertText( String pushAlertText ) {
        this.pushAlertText = pushAlertText;
    }

    public String getAppearAt() {
        return appearAt;
    }

    public void setAppearAt( String appearAt ) {
        this.appearAt = appearAt;
    }

    public String getDisappearAt() {
        return disappearAt;
    }

    public void setDisappearAt( String disappearAt ) {
        this.disappearAt = disappearAt;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        MessageEntity that = ( MessageEntity ) o;

        if ( id != that.id ) {
            return false;
        }
        // localId takes part in equality, so an entity parsed from JSON (localId null) is not
        // equal to the same message read back after insert, which has a row id.
        if ( localId != null ? !localId.equals( that.localId ) : that.localId != null ) {
            return false;
        }
        if ( name != null ? !name.equals( that.name ) : that.name != null ) {
            return false;
        }
        if ( messageBody != null ? !messageBody.equals( that.messageBody ) : that.messageBody != null ) {
            return false;
        }
        if ( replyToEmailAddress != null ? !replyToEmailAddress.equals( that.replyToEmailAddress ) : that.replyToEmailAddress != null ) {
            return false;
        }
        if ( pushAlertText != null ? !pushAlertText.equals( that.pushAlertText ) : that.pushAlertText != null ) {
            return false;
        }
        if ( appearAt != null ? !appearAt.equals( that.appearAt ) : that.appearAt != null ) {
            return false;
        }
        return disappearAt != null ? disappearAt.equals( that.disappearAt ) : that.disappearAt == null;
    }

    @Override
    public int hashCode() {
        int result = localId != null ? localId.hashCode() : 0;
        // The long id is folded into an int by XORing its high and low 32 bits; for example id =
        // 4294967297 (high 1, low 1) gives 4294967296, whose int cast is 0.
        result = 31 * result + ( int ) ( id ^ ( id >>> 32 ) );
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        result = 31 * result + ( messageBody != null ? messageBody.hashCode() : 0 );
        result = 31 * result + ( replyToEmailAddress != null ? replyToEmailAddress.hashCode() : 0 );
        result = 31 * result + ( pushAlertText != null ? pushAlertText.hashCode() : 0 );
        result = 31 * result + ( appearAt != null ? appearAt.hashCode() : 0 );
        result = 31 * result + ( disappearAt != null ? disappearAt.hashCode() : 0 );
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // writeValue is used for the boxed localId so a null survives the round trip. The write
        // order here must match the read order in the Parcel constructor exactly, or fields shift
        // into the wrong members.
        dest.writeValue( this.localId );
        dest.writeLong( this.id );
        dest.writeString( this.name );
        dest.writeString( this.messageBody );
        dest.writeString( this.replyToEmailAddress );
        dest.writeString( this.pushAlertText );
        dest.writeString( this.appearAt );
        dest.writeString( this.disappearAt );
    }

    protected MessageEntity( Parcel in ) {
        // readValue returns the Long or the null written by writeToParcel.
        this.localId = ( Long ) in.readValue( Long.class.getClassLoader() );
        this.id = in.readLong();
        this.name = in.readString();
        this.messageBody = in.readString();
        this.replyToEmailAddress = in.readString();
        this.pushAlertText = in.readString();
        this.appearAt = in.readString();
        this.disappearAt = in.readString();
    }

    /**
     * Parcelable requires this static field by name; Android uses it to rebuild entities, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {

        @Override
        public MessageEntity createFromParcel( Parcel source ) {
            return new MessageEntity( source );
        }

        @Override
        public MessageEntity[] newArray( int size ) {
            return new MessageEntity[ size ];
        }
    };
}
