/*
 * Converts a HoraryDivisionDto to and from a JSON object with one int field and seven string
 * fields, all of them required. toJson writes every field in a fixed order through two delegate
 * adapters taken from the Moshi instance. fromJson matches each incoming name against a prebuilt
 * option list, keeps the values in local nullables, and builds the DTO only after the object
 * closes. A JSON null for any field, or a field that never appears, ends the read with an
 * exception rather than a partial object.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HoraryDivisionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HoraryDivisionDto>() {

    /**
     * Index order here is the contract for the when branches in fromJson: position 0 is number and
     * 7 is toLabel, so inserting or reordering a name means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "number",
        "sign",
        "signLord",
        "nakshatra",
        "starLord",
        "subLord",
        "fromLabel",
        "toLabel",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")
    /**
     * One string adapter serves all seven string properties; only the number field uses a
     * different delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sign")

    override fun toJson(writer: JsonWriter, value_: HoraryDivisionDto?) {
        // Writing a null DTO throws here, so callers that need null output must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("signLord")
        stringAdapter.toJson(writer, value_.signLord)
        writer.name("nakshatra")
        stringAdapter.toJson(writer, value_.nakshatra)
        writer.name("starLord")
        stringAdapter.toJson(writer, value_.starLord)
        writer.name("subLord")
        stringAdapter.toJson(writer, value_.subLord)
        writer.name("fromLabel")
        stringAdapter.toJson(writer, value_.fromLabel)
        writer.name("toLabel")
        stringAdapter.toJson(writer, value_.toLabel)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HoraryDivisionDto {
        reader.beginObject()
        // Each local starts as null to mean the key has not been seen yet; a key repeated in the
        // input overwrites the earlier value.
        var number: Int? = null
        var sign: String? = null
        var signLord: String? = null
        var nakshatra: String? = null
        var starLord: String? = null
        var subLord: String? = null
        var fromLabel: String? = null
        var toLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its value,
                    // even a nested object, are skipped and reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected at once through unexpectedNull, which is a
                // separate failure from the field being absent altogether.
                0 -> number =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
                2 -> signLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "signLord",
                    "signLord",
                    reader,
                )
                3 -> nakshatra = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nakshatra",
                    "nakshatra",
                    reader,
                )
                4 -> starLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "starLord",
                    "starLord",
                    reader,
                )
                5 -> subLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subLord",
                    "subLord",
                    reader,
                )
                6 -> fromLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fromLabel",
                    "fromLabel",
                    reader,
                )
                7 -> toLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toLabel",
                    "toLabel",
                    reader,
                )
                else -> Unit
            }
        }
        // The missing-property checks run only after the closing brace, so an object lacking
        // subLord fails with missingProperty naming subLord even though every other field parsed.
        reader.endObject()
        return HoraryDivisionDto(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
            signLord = signLord ?: throw Util.missingProperty("signLord", "signLord", reader),
            nakshatra = nakshatra ?: throw Util.missingProperty("nakshatra", "nakshatra", reader),
            starLord = starLord ?: throw Util.missingProperty("starLord", "starLord", reader),
            subLord = subLord ?: throw Util.missingProperty("subLord", "subLord", reader),
            fromLabel = fromLabel ?: throw Util.missingProperty("fromLabel", "fromLabel", reader),
            toLabel = toLabel ?: throw Util.missingProperty("toLabel", "toLabel", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(HoraryDivisionDto)"
}
