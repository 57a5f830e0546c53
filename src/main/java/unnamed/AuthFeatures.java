/*
 * Declares three named API features, each built with the value 1L and the flag true.
 */
package unnamed;

public final class AuthFeatures {
    public static final ApiFeature removeAccountApi = new ApiFeature("remove_account_api", 1L, true);
    public static final ApiFeature syncAccountStateApi = new ApiFeature("sync_account_state_api", 1L, true);
    public static final ApiFeature embeddedReauth = new ApiFeature("embedded_reauth", 1L, true);
}
