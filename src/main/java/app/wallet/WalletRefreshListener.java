/*
 * Declares a single no-argument, no-result hook, refreshWallet, for implementers.
 */
package app.wallet;

public interface WalletRefreshListener {
    void refreshWallet();
}
