// Stand-in for the backend's astrology engine, used by BackendStandIn: no ephemeris. Planet places are
// mean motions from J2000 with a fixed ayanamsa, houses are equal houses from a rough ascendant; the KP
// lords (sign, star, sub, sub-sub), the Vimshottari dasha chain and the 249 horary divisions follow
// their usual tables. Every answer is computed from the request; none of it is fit for a real chart.
package stubs.backend

import com.syratec.app.network.dto.CurrentDashaDto
import com.syratec.app.network.dto.DashaPeriodDto
import com.syratec.app.network.dto.HoraryDivisionDto
import com.syratec.app.network.dto.KpPointDto
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.floor

object KpTools {
    val SIGNS = listOf("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
        "Sagittarius", "Capricorn", "Aquarius", "Pisces")
    private val SIGN_LORDS = listOf("Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars",
        "Jupiter", "Saturn", "Saturn", "Jupiter")
    private val NAKSHATRAS = listOf("Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
        "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra",
        "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana",
        "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati")
    private val DASHA_LORDS = listOf("Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury")
    private val DASHA_YEARS = listOf(7, 20, 6, 10, 7, 18, 16, 19, 17)
    private const val STAR = 360.0 / 27
    const val AYANAMSA = 24.1

    // Mean sidereal longitude at J2000 (degrees) and mean daily motion of each body.
    private val MEAN = linkedMapOf(
        "Sun" to (280.46 to 0.985647), "Moon" to (218.32 to 13.176396), "Mercury" to (252.25 to 4.092339),
        "Venus" to (181.98 to 1.602130), "Mars" to (355.43 to 0.524033), "Jupiter" to (34.35 to 0.083091),
        "Saturn" to (50.08 to 0.033459), "Rahu" to (125.04 to -0.052954),
    )

    private fun norm(deg: Double) = ((deg % 360) + 360) % 360

    private fun daysSinceJ2000(utc: LocalDateTime): Double =
        (utc.toEpochSecond(ZoneOffset.UTC) - 946_728_000L) / 86_400.0

    /** Sidereal longitudes of the nine KP bodies plus "Ascendant" at a local time and place. */
    fun positions(local: LocalDateTime, utcOffsetHours: Double, longitude: Double): Map<String, Double> {
        val utc = local.minusSeconds((utcOffsetHours * 3600).toLong())
        val d = daysSinceJ2000(utc)
        val out = linkedMapOf<String, Double>()
        MEAN.forEach { (name, m) -> out[name] = norm(m.first + m.second * d - AYANAMSA) }
        out["Ketu"] = norm(out.getValue("Rahu") + 180)
        // Local sidereal time stands in for the ascendant.
        val lst = 280.46061837 + 360.98564736629 * d + longitude
        out["Ascendant"] = norm(lst + 90 - AYANAMSA)
        return out
    }

    /** The sub-division of [span] degrees starting at [start] that holds [lon], led from [firstLord]. */
    private fun subOf(lon: Double, start: Double, span: Double, firstLord: Int): Pair<Int, Double> {
        var at = start
        for (i in 0 until 9) {
            val lord = (firstLord + i) % 9
            val width = span * DASHA_YEARS[lord] / 120.0
            if (lon < at + width || i == 8) return lord to at
            at += width
        }
        error("unreachable")
    }

    fun point(lon: Double, house: Int? = null, retrograde: Boolean? = null): KpPointDto {
        val sign = floor(lon / 30).toInt()
        val star = floor(lon / STAR).toInt()
        val starLord = star % 9
        val (sub, subStart) = subOf(lon, star * STAR, STAR, starLord)
        val (subSub, _) = subOf(lon, subStart, STAR * DASHA_YEARS[sub] / 120.0, sub)
        return KpPointDto(
            formatted = "${SIGNS[sign]} ${dms(lon - sign * 30)}",
            sign = SIGNS[sign], signLord = SIGN_LORDS[sign], starLord = DASHA_LORDS[starLord],
            subLord = DASHA_LORDS[sub], subSubLord = DASHA_LORDS[subSub], nakshatra = NAKSHATRAS[star],
            longitude = Math.round(lon * 10000) / 10000.0, house = house, retrograde = retrograde,
        )
    }

    fun dms(deg: Double): String {
        val total = Math.round(deg * 3600)
        return "%d°%02d'%02d\"".format(total / 3600, (total / 60) % 60, total % 60)
    }

    /** Maha, antar, pratyantar and sookshma running on [on] for a Moon at [moonLon] at [birth]. */
    fun currentDasha(moonLon: Double, birth: LocalDate, on: LocalDate): CurrentDashaDto {
        val star = floor(moonLon / STAR).toInt()
        val elapsed = (moonLon - star * STAR) / STAR
        var lord = star % 9
        var start = birth.toEpochDay() - elapsed * DASHA_YEARS[lord] * 365.25
        val target = on.toEpochDay().toDouble()
        var length = DASHA_YEARS[lord] * 365.25
        while (start + length <= target) {
            start += length
            lord = (lord + 1) % 9
            length = DASHA_YEARS[lord] * 365.25
        }
        val chain = mutableListOf(DashaPeriodDto(DASHA_LORDS[lord], day(start), day(start + length)))
        var parent = lord
        repeat(3) {
            var sub = parent
            var subLength = length * DASHA_YEARS[sub] / 120.0
            while (start + subLength <= target) {
                start += subLength
                sub = (sub + 1) % 9
                subLength = length * DASHA_YEARS[sub] / 120.0
            }
            chain += DashaPeriodDto(DASHA_LORDS[sub], day(start), day(start + subLength))
            parent = sub
            length = subLength
        }
        return CurrentDashaDto(chain[0], chain[1], chain[2], chain[3])
    }

    private fun day(epochDay: Double) = LocalDate.ofEpochDay(floor(epochDay).toLong()).toString()

    /** The 249 KP horary divisions: each sub of each star, split again where a sign ends inside it. */
    val horaryDivisions: List<HoraryDivisionDto> by lazy {
        val out = mutableListOf<HoraryDivisionDto>()
        for (star in 0 until 27) {
            var at = star * STAR
            for (i in 0 until 9) {
                val lord = (star % 9 + i) % 9
                val end = at + STAR * DASHA_YEARS[lord] / 120.0
                val signEnd = (floor(at / 30 + 1e-9) + 1) * 30
                val cuts = if (signEnd < end - 1e-9) listOf(at to signEnd, signEnd to end) else listOf(at to end)
                for ((from, to) in cuts) {
                    val sign = floor((from + 1e-9) / 30).toInt()
                    out += HoraryDivisionDto(
                        number = out.size + 1, sign = SIGNS[sign], signLord = SIGN_LORDS[sign],
                        nakshatra = NAKSHATRAS[star], starLord = DASHA_LORDS[star % 9], subLord = DASHA_LORDS[lord],
                        fromLabel = "${SIGNS[sign]} ${dms(from - sign * 30)}",
                        toLabel = "${SIGNS[sign]} ${dms(to - sign * 30)}",
                    )
                }
                at = end
            }
        }
        out
    }

    fun dayLord(date: LocalDate): String =
        listOf("Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Sun")[date.dayOfWeek.value - 1]

    /** Ruling planets in KP order: day lord, ascendant sign and star lords, Moon sign and star lords. */
    fun rulingPlanets(dayLord: String, asc: KpPointDto, moon: KpPointDto): List<String> =
        listOf(asc.starLord, asc.signLord, moon.starLord, moon.signLord, dayLord).distinct()
}
