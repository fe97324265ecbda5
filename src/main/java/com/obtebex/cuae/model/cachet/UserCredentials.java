/*
 * Carries a username and password between Android components as a Parcelable, and to and from JSON
 * text through a shared Gson instance. The password is kept as a char array. The Parcel
 * constructor and writeToParcel both handle the username before the password, and that order must
 * stay matched.
 */
package com.obtebex.cuae.model.cachet;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtebex.cuae.util.GsonUtils;

public class UserCredentials implements Parcelable {
	
	public static final String TAG = "UserCredentials";
	
	private String username;
	private char[] password;
					
	/**
	 * The password must be non-null, because toCharArray is called on it directly.
	 */
	public UserCredentials(String username, String password) {
		setUsername(username);
		setPassword(password.toCharArray());
	}
	
	private UserCredentials(Parcel in) {
		setUsername(in.readString());
		setPassword(in.createCharArray());
	}

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUsername());
        dest.writeCharArray(getPassword());
    }
    
    public static final Creator<UserCredentials> CREATOR = new Creator<UserCredentials>() {
        @Override
        public UserCredentials createFromParcel(Parcel in) { return new UserCredentials(in); }

        @Override
        public UserCredentials[] newArray(int size) { return null; }
    };
    
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public char[] getPassword() { return password; }
    public void setPassword(char[] password) { this.password = password; }

    /**
     * Serializes whatever fields Gson sees on this object, so the output includes the password
     * array.
     */
    public String toGson() {
        return GsonUtils.getGson().toJson(this);
    }

    public static UserCredentials fromGson(String json) {
        return GsonUtils.getGson().fromJson(json, UserCredentials.class);
    }
}
