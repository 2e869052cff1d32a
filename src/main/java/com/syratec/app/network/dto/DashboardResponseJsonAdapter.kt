/*
 * Converts DashboardResponse to and from a JSON object with six keys, handing each value to an
 * adapter that is taken from the Moshi instance once, at construction. Reading accepts the keys in
 * any order, matches them against a fixed name table and skips unknown ones. It collects the
 * values into locals and builds the object only after the closing brace. Five keys are required
 * and must be non-null; readingState alone may be null or absent. Writing emits the keys in table
 * order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns: user is 0 and
     * effectiveMaxProfiles is 5. Reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of("user", "profiles", "readingState", "plan", "planLimits", "effectiveMaxProfiles")

    private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(),
        "user")

    private val listOfProfileDtoAdapter: JsonAdapter<List<ProfileDto>> =
    moshi.adapter<List<ProfileDto>>(Types.newParameterizedType(List::class.java, ProfileDto::class.java),
            emptySet(), "profiles")

    /**
     * Declared nullable so that a JSON null for readingState is kept as null; its branch in
     * fromJson has no null check, unlike the other five.
     */
    private val nullableReadingStateDtoAdapter: JsonAdapter<ReadingStateDto?> =
    moshi.adapter(ReadingStateDto::class.java, emptySet(), "readingState")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "plan")

    private val planLimitsDtoAdapter: JsonAdapter<PlanLimitsDto> =
        moshi.adapter(PlanLimitsDto::class.java, emptySet(), "planLimits")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "effectiveMaxProfiles")

    /**
     * Each value goes to its own adapter right after its key is written. readingState is passed on
     * even when null, so how that key is written is left to the adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: DashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userDtoAdapter.toJson(writer, value.user)
        writer.name("profiles")
        listOfProfileDtoAdapter.toJson(writer, value.profiles)
        writer.name("readingState")
        nullableReadingStateDtoAdapter.toJson(writer, value.readingState)
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        writer.name("planLimits")
        planLimitsDtoAdapter.toJson(writer, value.planLimits)
        writer.name("effectiveMaxProfiles")
        intAdapter.toJson(writer, value.effectiveMaxProfiles)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DashboardResponse").append(')') }

    override fun fromJson(reader: JsonReader): DashboardResponse {
        // Every local starts null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var user: UserDto? = null
        var profiles: List<ProfileDto>? = null
        var readingState: ReadingStateDto? = null
        var plan: String? = null
        var planLimits: PlanLimitsDto? = null
        var effectiveMaxProfiles: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once, naming the field
                // and the reader's path.
                0 -> user = userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
                1 -> profiles = listOfProfileDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profiles", "profiles", reader)
                2 -> readingState = nullableReadingStateDtoAdapter.fromJson(reader)
                3 -> plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan",
            reader)
                4 -> planLimits = planLimitsDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("planLimits", "planLimits", reader)
                5 -> effectiveMaxProfiles = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("effectiveMaxProfiles", "effectiveMaxProfiles", reader)
            }
        }
        reader.endObject()
        // Keys absent from the object are caught here instead. For example, an object lacking only
        // plan passes the user and profiles checks and then fails with a missing-property error
        // for plan; readingState needs no check.
        return DashboardResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
            readingState = readingState,
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
            planLimits = planLimits ?: throw Util.missingProperty("planLimits", "planLimits", reader),
            effectiveMaxProfiles = effectiveMaxProfiles ?: throw
            Util.missingProperty("effectiveMaxProfiles", "effectiveMaxProfiles", reader),
        )
    }
}
