/*
 * Holds the store product id strings and sorts them into groups: MONTHLY is the only subscription,
 * LIFETIME the only non-consumable, and the single reading, 3-pack, lifetime top-up and extra
 * profile are consumables. The helpers check membership with List.contains, so an id outside a
 * group, including null, gives false.
 */
package com.syratec.app.data.billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductIds {

    private static final List<String> ALL_ONE_TIME_AND_CONSUMABLES;

    private static final List<String> ALL_SUBSCRIPTIONS;

    private static final List<String> CONSUMABLES;

    public static final String EXTRA_PROFILE = "kp_extra_profile";

    public static final ProductIds INSTANCE = new ProductIds();

    public static final String LIFETIME = "kp_lifetime";

    public static final String LIFETIME_TOPUP_50 = "kp_lifetime_topup_50";

    public static final String MONTHLY = "kp_monthly";

    private static final List<String> NON_CONSUMABLES;

    public static final String READING_PACK_3 = "kp_reading_pack_3";

    public static final String READING_SINGLE = "kp_reading_single";
    public static final int $stable = 8;

    public static List<String> getALL_SUBSCRIPTIONS() {
        return ALL_SUBSCRIPTIONS;
    }

    public static List<String> getALL_ONE_TIME_AND_CONSUMABLES() {
        return ALL_ONE_TIME_AND_CONSUMABLES;
    }

    /**
     * True only for kp_monthly; LIFETIME, for example, is neither a subscription nor a consumable.
     */
    public static boolean isSubscription(String id) {
        return ALL_SUBSCRIPTIONS.contains(id);
    }

    /**
     * Matches exactly the four ids listed in CONSUMABLES.
     */
    public static boolean isConsumable(String id) {
        return CONSUMABLES.contains(id);
    }

    private ProductIds() {
    }

    static {
        // The static block can use the id constants because they are compile-time strings.
        ALL_SUBSCRIPTIONS = CollectionsKt.listOf(MONTHLY);
        CONSUMABLES = CollectionsKt.listOf(new String[]{READING_SINGLE, READING_PACK_3, LIFETIME_TOPUP_50, EXTRA_PROFILE});
        List<String> nonConsumables = CollectionsKt.listOf(LIFETIME);
        NON_CONSUMABLES = nonConsumables;
        // Builds a new list with lifetime first, followed by the four consumables in their
        // declared order.
        ALL_ONE_TIME_AND_CONSUMABLES = CollectionsKt.plus(nonConsumables, CONSUMABLES);
    }
}
