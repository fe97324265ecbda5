/*
 * Replaces the stored shared-network list by deleting every row and then inserting the new list,
 * and returns how many ids the insert produced.
 */
package com.obtebex.cuae.db.creditunion.sharednetworks;

import java.util.List;

public abstract class SharedNetworkDao {

    abstract long[] insertSharedNetworks(List<SharedNetworkEntity> sharedNetworkEntities);

    public abstract List<SharedNetworkEntity> getAllSharedNetworks();

    abstract void deleteAllSharedNetworks();

    public long updateSharedNetworks(List<SharedNetworkEntity> sharedNetworkEntities) {
        deleteAllSharedNetworks();
        return insertSharedNetworks(sharedNetworkEntities).length;
    }

}
