package com.obtebex.cuae.db.creditunion.specials;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.converters.ScaleTypeConverters;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = SpecialsTable.TABLE_NAME)
public class SpecialEntity implements Parcelable {
    /**
     * Null until the row is inserted. It isn't written to the parcel, so an unparcelled copy has a
     * null id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Integer id;

    @ColumnInfo(name = SpecialsTable.CMS_ID)
    private Integer cmsId;

    @ColumnInfo(name = SpecialsTable.NAME)
    private String name;

    @ColumnInfo(name = SpecialsTable.URL)
    private String url;

    @ColumnInfo(name = SpecialsTable.ImageUrls.MOBILE_LANDSCAPE)
    private String mobileLandscapeUrl;

    @ColumnInfo(name = SpecialsTable.ImageUrls.MOBILE_PORTRAIT)
    private String mobilePortraitUrl;

    @ColumnInfo(name = SpecialsTable.ImageUrls.TABLET_LANDSCAPE)
    private String tabletLandscapeUrl;

    @ColumnInfo(name = SpecialsTable.ImageUrls.TABLET_PORTRAIT)
    private String tabletPortraitUrl;

    /**
     * Starts as FIT_CENTER for the no-argument and JSON constructors. It is stored as an integer
     * through ScaleTypeConverters.
     */
    @TypeConverters(ScaleTypeConverters.class)
    @ColumnInfo(name = SpecialsTable.SCALE_TYPE)
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * Taken from display_seconds in the JSON and stored unchanged.
     */
    @ColumnInfo(name = SpecialsTable.DISPLAY_SECONDS)
    private Integer displayInSeconds;

    public SpecialEntity() {
        // Required by Room.
    }

    /**
     * Each readValue must match the writeValue at the same position in writeToParcel: cmsId, name,
     * url, mobile portrait, mobile landscape, tablet portrait, tablet landscape, display time,
     * scale type. Swapping two String lines on one side would silently exchange those URLs.
     * writeValue and readValue carry nulls, so any field may be null here.
     */
    private SpecialEntity(Parcel in) {
        setCmsId((Integer) in.readValue(Integer.class.getClassLoader()));
        setName((String) in.readValue(String.class.getClassLoader()));
        setUrl((String) in.readValue(String.class.getClassLoader()));
        setMobilePortraitUrl((String) in.readValue(String.class.getClassLoader()));
        setMobileLandscapeUrl((String) in.readValue(String.class.getClassLoader()));
        setTabletPortraitUrl((String) in.readValue(String.class.getClassLoader()));
        setTabletLandscapeUrl((String) in.readValue(String.class.getClassLoader()));
        setDisplayInSeconds((Integer) in.readValue(Integer.class.getClassLoader()));
        setScaleType((ImageView.ScaleType) in.readValue(ImageView.ScaleType.class.getClassLoader()));
    }

    public static final Creator<SpecialEntity> CREATOR = new Creator<SpecialEntity>() {
        @Override
        public SpecialEntity createFromParcel(Parcel in) {
            return new SpecialEntity(in);
        }

        @Override
        public SpecialEntity[] newArray(int size) { return new SpecialEntity[size]; }
    };

    /**
     * Requires id, name, display_seconds, url and an image_urls object with all four orientation
     * keys; any missing key throws JSONException. The JSON "id" fills cmsId, and the table key id
     * stays null.
     */
    public SpecialEntity(JSONObject specialObject) throws JSONException {
        setCmsId(specialObject.getInt("id"));
        setName(specialObject.getString(SpecialsTable.NAME));
        setDisplayInSeconds(specialObject.getInt(SpecialsTable.DISPLAY_SECONDS));

        JSONObject imageUrls = specialObject.getJSONObject("image_urls");
        setMobilePortraitUrl(imageUrls.getString(SpecialsTable.ImageUrls.MOBILE_PORTRAIT));
        setMobileLandscapeUrl(imageUrls.getString(SpecialsTable.ImageUrls.MOBILE_LANDSCAPE));
        setTabletPortraitUrl(imageUrls.getString(SpecialsTable.ImageUrls.TABLET_PORTRAIT));
        setTabletLandscapeUrl(imageUrls.getString(SpecialsTable.ImageUrls.TABLET_LANDSCAPE));

        setUrl(specialObject.getString(SpecialsTable.URL));

        // scaling_mode is optional. "preserve" gives FIT_CENTER and "stretch" gives FIT_XY. Any
        // other text, a missing key or JSON null keeps the FIT_CENTER default.
        if (!specialObject.isNull("scaling_mode")) {
            String scaleType = specialObject.getString("scaling_mode");
            if (scaleType.equals("preserve")) {
                setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (scaleType.equals("stretch")) {
                setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCmsId());
        dest.writeValue(getName());
        dest.writeValue(getUrl());
        dest.writeValue(getMobilePortraitUrl());
        dest.writeValue(getMobileLandscapeUrl());
        dest.writeValue(getTabletPortraitUrl());
        dest.writeValue(getTabletLandscapeUrl());
        dest.writeValue(getDisplayInSeconds());
        dest.writeValue(getScaleType());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCmsId() {
        return cmsId;
    }

    public void setCmsId(Integer id) {
        this.cmsId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMobileLandscapeUrl() {
        return mobileLandscapeUrl;
    }

    public void setMobileLandscapeUrl(String mobileLandscapeUrl) {
        this.mobileLandscapeUrl = mobileLandscapeUrl;
    }

    public String getMobilePortraitUrl() {
        return mobilePortraitUrl;
    }

    public void setMobilePortraitUrl(String mobilePortraitUrl) {
        this.mobilePortraitUrl = mobilePortraitUrl;
    }

    public String getTabletLandscapeUrl() {
        return tabletLandscapeUrl;
    }

    public void setTabletLandscapeUrl(String tabletLandscapeUrl) {
        this.tabletLandscapeUrl = tabletLandscapeUrl;
    }

    public String getTabletPortraitUrl() {
        return tabletPortraitUrl;
    }

    public void setTabletPortraitUrl(String tabletPortraitUrl) {
        this.tabletPortraitUrl = tabletPortraitUrl;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public Integer getDisplayInSeconds() {
        return displayInSeconds;
    }

    public void setDisplayInSeconds(Integer displayInSeconds) {
        this.displayInSeconds = displayInSeconds;
    }

    /**
     * Picks one of four URLs from two checks: the orientation, and the is_tablet resource. For
     * example, a phone in landscape gets getMobileLandscapeUrl(), and a tablet in portrait gets
     * getTabletPortraitUrl().
     */
    public String getImageUrl(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        // Every orientation other than portrait, including undefined, takes the landscape branch.
        boolean portrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);

        if (portrait) {
            if (tablet) {
                return getTabletPortraitUrl();
            } else {
                return getMobilePortraitUrl();
            }
        } else {
            if (tablet) {
                return getTabletLandscapeUrl();
            } else {
                return getMobileLandscapeUrl();
            }
        }
    }

    /**
     * True only when both orientation URLs for the current device class are non-empty.
     * TextUtils.isEmpty treats null and "" as empty, so a phone with a mobile portrait URL but a
     * null mobile landscape URL gets false. When this is true, getImageUrl returns a non-empty URL
     * in either orientation.
     */
    public boolean hasImageUrls(Context context) {
        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);

        if (isTablet) {
            return !TextUtils.isEmpty(getTabletLandscapeUrl()) && !TextUtils.isEmpty(getTabletPortraitUrl());
        } else {
            return !TextUtils.isEmpty(getMobileLandscapeUrl()) && !TextUtils.isEmpty(getMobilePortraitUrl());
        }
    }
}
