/*
 * Takes the app's Moshi instance from the generated singleton component. It then checks that the
 * network DTOs parse through generated adapters rather than by reflection, with their defaults
 * applied and their required fields enforced.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.syratec.app.KPApplication
import com.syratec.app.SingletonComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Moshi, as its graph builds it (ServiceProvider id 9), picks the generated adapters of network/dto. */
@RunWith(RobolectricTestRunner::class)
class MoshiAdapterTest {
    private val moshi = ((RuntimeEnvironment.getApplication() as KPApplication).generatedComponent() as SingletonComponentImpl)
        .authDataSourceProvider.get() as Moshi

    @Test
    fun authResponseRoundTripsThroughItsGeneratedAdapter() {
        val adapter = moshi.adapter(AuthResponse::class.java)
        // Moshi's generated adapters name themselves this way in toString, so a reflective
        // fallback would fail this check.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(AuthResponse)"))
        // The payload has an unknown "extra" field, a "token" key and no emailVerified; the
        // adapter must skip the first, map the second to sessionToken and default the third to
        // false.
        val json = """{"user":{"id":7,"email":"a@b.c","name":"Asha","plan":"free","extra":1},"token":"t1","expiresIn":900}"""
        val parsed = adapter.fromJson(json)!!
        assertEquals(UserDto(7, "a@b.c", "Asha", "free", emailVerified = false), parsed.user)
        assertEquals("t1", parsed.sessionToken)
        assertNull(parsed.refreshToken)
        // Writing and re-reading gives an equal object, so toJson uses the same names that
        // fromJson reads.
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
    }

    @Test
    fun profileDefaultsApplyAndRequiredFieldsAreEnforced() {
        val adapter = moshi.adapter(ProfileDto::class.java)
        val p = adapter.fromJson("""{"id":1,"name":"R","birthDate":"1990-01-02","birthTime":"10:30","latitude":19.07,"longitude":72.87,"timezone":5.5}""")!!
        // city and childrenCount are absent from the JSON, so their declared defaults apply.
        assertEquals("", p.city)
        assertEquals(0, p.childrenCount)
        // This payload lacks timezone, which has no default, so parsing throws JsonDataException
        // rather than returning an object.
        val missing = runCatching { adapter.fromJson("""{"id":1,"name":"R","birthDate":"x","birthTime":"y","latitude":1,"longitude":2}""") }
        assertTrue(missing.exceptionOrNull() is JsonDataException)
    }
}
