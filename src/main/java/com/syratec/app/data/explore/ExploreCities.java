/*
 * Holds a fixed list of twenty city entries, each pairing a lowercase key with a display name, and
 * exposes it through a static getter; the class is abstract and has only static members, so it is
 * never instantiated.
 */
package com.syratec.app.data.explore;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ExploreCities {
    private static final String OFFLINE_MESSAGE = "Couldn't reach the server. Check your connection and try again.";
    /**
     * listOf over an array gives a fixed-size List, built once when the class loads, with its
     * order as written, starting at delhi and ending at varanasi.
     */
    private static final List<RpCity> RP_CITIES = CollectionsKt.listOf(new RpCity[]{new RpCity("delhi", "New Delhi"), new RpCity("mumbai", "Mumbai"), new RpCity("bengaluru", "Bengaluru"), new RpCity("hyderabad", "Hyderabad"), new RpCity("chennai", "Chennai"), new RpCity("kolkata", "Kolkata"), new RpCity("pune", "Pune"), new RpCity("ahmedabad", "Ahmedabad"), new RpCity("jaipur", "Jaipur"), new RpCity("lucknow", "Lucknow"), new RpCity("surat", "Surat"), new RpCity("kanpur", "Kanpur"), new RpCity("nagpur", "Nagpur"), new RpCity("indore", "Indore"), new RpCity("bhopal", "Bhopal"), new RpCity("patna", "Patna"), new RpCity("chandigarh", "Chandigarh"), new RpCity("kochi", "Kochi"), new RpCity("guwahati", "Guwahati"), new RpCity("varanasi", "Varanasi")});
    private static final String SERVER_MESSAGE = "The calculator didn't answer. Please try again in a moment.";

    /**
     * Returns the same list object on every call, so all callers share one instance.
     */
    public static final List<RpCity> getRpCities() {
        return RP_CITIES;
    }
}
