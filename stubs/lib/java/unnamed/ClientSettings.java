// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.Set;

public class ClientSettings {
    private Account account;

    public Account getAccount() {
        return account;
    }

    public String getAccountName() {
        return account == null ? null : account.name;
    }

    public Set<Object> getOption(Object key) {
        return Collections.emptySet();
    }
}
