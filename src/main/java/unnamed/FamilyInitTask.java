package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.android.apps.pixel.familyspace.providers.FamilySpaceLayoutProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Family init for the setup wizard: asks the device's auth service about the account and gives
 * back the service's status (an Integer).
 */
public final class FamilyInitTask implements Callable {
    private final FamilySpaceLayoutProvider provider;
    private final Account account;

    public FamilyInitTask(FamilySpaceLayoutProvider provider, Account account, int kind) {
        this.provider = provider;
        this.account = account;
    }

    @Override
    public final Object call() throws Exception {
        Context context = provider.layoutHelper.context;
        AuthCall authCall = new AuthCall(new AuthRequest(account), context,
                System.currentTimeMillis(), ThreadLocalRandom.current().nextLong());
        return AccountTokenFetcher.fetchTokenFromService(context, AccountTokenFetcher.getTokenComponent,
                authCall);
    }
}
