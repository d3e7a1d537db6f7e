package com.zensatra.upskill.repository;

import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.UserManager;

/**
 * The repository the component hands to the view models: CambridgeRepository with no listener.
 */
public class AppRepository extends CambridgeRepository implements PriceRepository {

    public AppRepository(ZensatraDatabase database, StoreRetrieveDetails storeRetrieveDetails, UserManager userManager) {
        super(database, storeRetrieveDetails, userManager, null);
    }
}
