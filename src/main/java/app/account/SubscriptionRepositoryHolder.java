/*
 * Keeps a UserInfoHolder given at construction in the final field subscriptionRepository, and
 * throws through Kotlin's null check if it is null.
 */
package app.account;

import app.sync.UserInfoHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRepositoryHolder {
    public final UserInfoHolder subscriptionRepository;

    public SubscriptionRepositoryHolder(UserInfoHolder subscriptionRepository) {
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.subscriptionRepository = subscriptionRepository;
    }
}
