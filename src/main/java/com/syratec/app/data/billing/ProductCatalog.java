/*
 * Static catalog of what the store offers: four plan cards and three add-on products, built once
 * in the static initializer as read-only lists. Each paid plan card and each add-on names its
 * product by an id that matches a ProductIds constant. The free card has no product id. The class
 * is abstract and has only static members, so it is never instantiated and is used only through
 * its getters.
 */
package com.syratec.app.data.billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProductCatalog {

    /**
     * Same package string that appears in the manage-subscriptions URL literal.
     */
    public static final String KP_PLAY_PACKAGE = "com.syratec.app";

    private static final List<AddOnProduct> ADD_ON_PRODUCTS;

    private static final List<PlanCard> PLAN_CARDS;

    /**
     * Returns the shared list itself in insertion order: free, single, monthly, lifetime.
     */
    public static final List<PlanCard> getPLAN_CARDS() {
        return PLAN_CARDS;
    }

    /**
     * The monthly product id and the package name are written straight into this literal rather
     * than read from ProductIds.MONTHLY or KP_PLAY_PACKAGE, so the literal must be edited by hand
     * if either value changes.
     */
    public static String getMANAGE_SUBSCRIPTIONS_URL() {
        return "https://play.google.com/store/account/subscriptions?sku=kp_monthly&package=com.syratec.app";
    }

    public static final List<AddOnProduct> getADD_ON_PRODUCTS() {
        return ADD_ON_PRODUCTS;
    }

    static {
        PlanCard[] planCardArr = new PlanCard[4];
        // The free card passes null where the paid cards pass a ProductIds id such as
        // kp_reading_single, because the free card has no purchasable product.
        String freeProductId = null;
        planCardArr[0] = new PlanCard("free", "Free", "FREE FOREVER", "Try the real engine — no card required", freeProductId, "forever", "No card. No trial clock.", CollectionsKt.listOf(new String[]{"2 AI readings — lifetime, not monthly", "Daily report type", "1 birth profile", "Full KP birth chart (New KP Ayanamsa)", "Sub Lord + significator tables"}), "Upgrade anytime — your readings and profile data carry over.", "You're on this plan", 4283417591L, false, false, null);
        // Prices quoted in these hint strings, such as Rs.249 and Rs.999, are fixed text and are
        // not taken from store product details.
        planCardArr[1] = new PlanCard("single", "Single Reading", "ASK ONE QUESTION", "One question, fully answered", "kp_reading_single", "one-time", "Never expires · No subscription", CollectionsKt.listOf(new String[]{"1 AI reading — any report type", "Ask any life question: marriage, career, money, timing", "Same full engine depth as every paid plan", "PDF report emailed to you", "Use it whenever the question strikes"}), "Multi-part question? The 3-reading pack is Rs.249 — see add-ons below.", "Buy 1 reading", 4278248959L, false, false, null);
        // Monthly is the only card given a renewal notice and true for both boolean arguments; the
        // other cards pass false, false and null.
        planCardArr[2] = new PlanCard("monthly", "Monthly", "MOST POPULAR", "The full platform, every day", "kp_monthly", "per month", "7 readings every month", CollectionsKt.listOf(new String[]{"7 AI readings every month", "Daily KP report emailed each morning", "Every report type — annual, deep dives, synastry, muhurta, questions", "3 birth profiles — family & compatibility", "PDF reports + full reading archive"}), "Heavy month? Top-up reading packs are available anytime.", "Subscribe to Monthly", 4294956367L, true, true, "Auto-renews monthly until cancelled. Cancel anytime in Play Store.");
        planCardArr[3] = new PlanCard("lifetime", "Lifetime", "BEST VALUE", "Pay once, keep it forever", "kp_lifetime", "one-time", "No subscription · No expiry", CollectionsKt.listOf(new String[]{"25 AI readings — never expire", "Every report type unlocked, permanently", "3 birth profiles", "Credits never expire — use them at your own pace", "PDF reports + full reading archive"}), "Top up 25 more readings anytime for Rs.999 — see add-ons below.", "Buy Lifetime", 4294922834L, false, false, null);
        // listOf over the array keeps index order, so card positions follow the array slots 0 to
        // 3.
        PLAN_CARDS = CollectionsKt.listOf(planCardArr);
        AddOnProduct[] addOnProductArr = new AddOnProduct[3];
        // Each add-on's first argument is its product id from ProductIds; the final boolean is
        // false here and true for the next two entries.
        addOnProductArr[0] = new AddOnProduct("kp_reading_pack_3", "3-Reading Pack", "3 credits · any report type · never expire", "📜", false);
        addOnProductArr[1] = new AddOnProduct("kp_lifetime_topup_50", "+25 Reading Credits", "Top up your Lifetime balance · credits never expire", "🚀", true);
        addOnProductArr[2] = new AddOnProduct("kp_extra_profile", "+1 Birth Profile", "One more profile slot on your Lifetime plan", "👤", true);
        ADD_ON_PRODUCTS = CollectionsKt.listOf(addOnProductArr);
    }
}
