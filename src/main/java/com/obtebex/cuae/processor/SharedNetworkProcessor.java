/*
 * Passes shared network reads and writes straight through to the SharedNetworkDao.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkEntity;

import java.util.List;

public class SharedNetworkProcessor {

    private final SharedNetworkDao sharedNetworkDao;

    public SharedNetworkProcessor(SharedNetworkDao sharedNetworkDao) {
        this.sharedNetworkDao = sharedNetworkDao;
    }

    /**
     * Returns nothing, so callers cannot tell from here how many rows the DAO wrote.
     */
    public void updateSharedNetworks(List<SharedNetworkEntity> sharedNetworkEntityList) {
        sharedNetworkDao.updateSharedNetworks(sharedNetworkEntityList);
    }

    public List<SharedNetworkEntity> getAllSharedNetworks() {
        return sharedNetworkDao.getAllSharedNetworks();
    }
}
