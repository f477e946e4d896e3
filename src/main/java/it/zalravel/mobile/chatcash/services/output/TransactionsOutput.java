/*
 * Wraps a list of Movimento transactions as a DataWrapperOutput. The setter stores the given list
 * reference as is, and the getter returns it, or null if it was never set.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class TransactionsOutput implements DataWrapperOutput {

    private List<Movimento> transactions;

    public List<Movimento> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Movimento> transactions) {
        this.transactions = transactions;
    }
}
