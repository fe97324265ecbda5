/*
 * Declares storage for three kinds of cached data, each with a package-private insert and clear
 * and a public read. The public update methods replace the stored data by clearing it before
 * inserting, so the old rows are gone before the new ones are written.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import java.util.List;

public abstract class RdcDao {


    abstract long insertRdcData(CustomRdcScreenEntity rdcData);

    public abstract CustomRdcScreenEntity getRdcData();

    abstract void clearRdcData();

    public long updateRdcData(CustomRdcScreenEntity rdcData) {
        clearRdcData();
        return insertRdcData(rdcData);
    }

    // AccountType
    abstract long[] insertAccountTypes(List<AccountTypeEntity> accountTypes);

    public abstract List<AccountTypeEntity> getAccountTypesList();

    abstract void clearAccountTypes();

    /**
     * Returns how many ids the insert produced, one for each list element; for example, three
     * account types give 3.
     */
    public long updateAccountTypes(List<AccountTypeEntity> accountTypes) {
        clearAccountTypes();
        return insertAccountTypes(accountTypes).length;
    }

    // DeviceSettings
    abstract long insetDeviceSettings(DeviceSettingsEntity deviceSettings);

    public abstract DeviceSettingsEntity getDeviceSettings();

    abstract void clearDeviceSettings();

    public long updateCachetDeviceSettings(DeviceSettingsEntity deviceSettings) {
        clearDeviceSettings();
        return insetDeviceSettings(deviceSettings);
    }

}
