/*
 * Maps HoraryResponseDto to and from JSON, where every property has a Kotlin default. Writing
 * always emits all four keys, writing null for an absent nested object or error. Reading records
 * in a bitmask which keys appeared. When all four did, the ordinary constructor is called;
 * otherwise a reflectively found constructor applies the declared defaults for the bits still set,
 * and that constructor is looked up once and cached in constructorRef.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HoraryResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HoraryResponseDto>() {

    private val options = JsonReader.Options.of("ok", "division", "rulingPlanets", "error")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ok")
    private val nullableHoraryDivisionDtoAdapter: JsonAdapter<HoraryDivisionDto?> = moshi.adapter(
        HoraryDivisionDto::class.java,
        emptySet(),
        "division",
    )
    private val nullableHoraryRulingPlanetsDtoAdapter: JsonAdapter<HoraryRulingPlanetsDto?> = moshi.adapter(
        HoraryRulingPlanetsDto::class.java,
        emptySet(),
        "rulingPlanets",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun toJson(writer: JsonWriter, value_: HoraryResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.name("division")
        nullableHoraryDivisionDtoAdapter.toJson(writer, value_.division)
        writer.name("rulingPlanets")
        nullableHoraryRulingPlanetsDtoAdapter.toJson(writer, value_.rulingPlanets)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HoraryResponseDto {
        // false here is only a placeholder; when the ok key is missing its bit stays set and the
        // constructor's own default is used instead.
        var ok: Boolean? = false
        var division: HoraryDivisionDto? = null
        var rulingPlanets: HoraryRulingPlanetsDto? = null
        var error: String? = null
        // Bit 0 stands for ok, bit 1 for division, bit 2 for rulingPlanets and bit 3 for error. A
        // set bit means the key was not seen, so -1 starts with every property pending.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    division = nullableHoraryDivisionDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rulingPlanets = nullableHoraryRulingPlanetsDtoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four properties present: use the primary constructor, else the defaults-aware one.
        if (mask == -16) {
            return HoraryResponseDto(
                ok = ok!!,
                division = division,
                rulingPlanets = rulingPlanets,
                error = error,
            )
        }
        // For example, input {"ok":true,"error":"x"} clears bits 0 and 3, leaving mask -10, so the
        // constructor below takes division and rulingPlanets from their defaults and keeps ok and
        // error as read.
        val constructor = this.constructorRef ?: run {
            // The parameter list mirrors the four properties, followed by the int mask and the
            // marker type that Kotlin appends to constructors with default arguments.
            val ctorTypes = arrayOf<Class<*>?>(
                Boolean::class.javaPrimitiveType!!,
                HoraryDivisionDto::class.java,
                HoraryRulingPlanetsDto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            HoraryResponseDto::class.java.getDeclaredConstructor(*ctorTypes).also {
                this.constructorRef = it
            }
        }
        // The trailing null fills the marker slot, which keeps this constructor's signature
        // distinct.
        return constructor.newInstance(
            ok,
            division,
            rulingPlanets,
            error,
            mask,
            null,
        )
    }

    /**
     * Volatile makes a constructor stored by one thread visible to others; until one is stored,
     * concurrent reads may each do the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HoraryResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HoraryResponseDto)"
}
