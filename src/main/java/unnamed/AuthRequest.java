package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account sent to the auth service; it is written to the parcel as the Account itself.
 */
public final class AuthRequest implements Parcelable {
    public final Account account;

    public AuthRequest(Account account) {
        this.account = account;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        account.writeToParcel(dest, flags);
    }
}
