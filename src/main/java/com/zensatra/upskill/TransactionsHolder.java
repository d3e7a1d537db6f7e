/*
 * Loads two saved TransactionsModel objects, stored under the keys transactionsModel and
 * transactionsUpdate, from the AppInitializer store and exposes their transaction lists. The
 * constructor puts a new model in place of any model getObject returns as null and an empty
 * ArrayList in place of any null list, so every field is non-null afterwards. Selection calls are
 * forwarded to the SelectionManager singleton.
 */
package com.zensatra.upskill;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.SelectionManager;
import unnamed.TransactionsModel;

public class TransactionsHolder {

    public final AppInitializer storage;
    public final TransactionsModel transactionsModel;
    public TransactionsModel transactionsUpdateModel;
    public final List<Object> transactionList;
    public final List<Object> transactionUpdateList;
    public final SelectionManager manager;

    public TransactionsHolder(StoreRetrieveDetails details) {

        storage = AppInitializer.getInstance();

        TransactionsModel storedModel = (TransactionsModel) storage.getObject(
                "transactionsModel", TransactionsModel.class
        );
        transactionsModel = storedModel != null ? storedModel : new TransactionsModel();
        transactionsUpdateModel = (TransactionsModel) storage.getObject(
                "transactionsUpdate", TransactionsModel.class
        );
        transactionsUpdateModel = transactionsUpdateModel != null ? transactionsUpdateModel : new TransactionsModel();
        // When the model has a list, this field is that same list object, so changes made through
        // it also show in the model.
        transactionList = transactionsModel.getTransactions() != null ? transactionsModel.getTransactions() : new ArrayList<>();
        transactionUpdateList = transactionsUpdateModel.getTransactions() != null ? transactionsUpdateModel.getTransactions() : new ArrayList<>();

        manager = SelectionManager.getInstance();
    }


    /**
     * Negative positions are ignored; deselectAt passes any value through.
     */
    public void selectAt(int position) {
        if (position >= 0) {
            manager.select(position);
        }
    }

    public void deselectAt(int position) {
        manager.deselect(position);
    }
}
