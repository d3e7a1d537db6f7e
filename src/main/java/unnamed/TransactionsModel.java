/*
 * Transactions are held as untyped objects; the list stays null until something sets the private
 * field.
 */
package unnamed;

import java.util.List;

/**
 * Stored list of transactions.
 */
public class TransactionsModel {

    private List<Object> transactions;

    public List<Object> getTransactions() {
        return transactions;
    }
}
