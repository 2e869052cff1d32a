package stubs.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.syratec.app.network.AuthApi
import com.syratec.app.network.DeviceApi
import com.syratec.app.network.NetworkMarker
import com.syratec.app.network.PlayBillingApi
import com.syratec.app.network.ProfilesApi
import com.syratec.app.network.ReadingsApi
import com.syratec.app.network.ToolsApi
import com.syratec.app.network.dto.BirthChartRequest
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.CreateReadingRequest
import com.syratec.app.network.dto.EditProfileRequest
import com.syratec.app.network.dto.ErrorResponse
import com.syratec.app.network.dto.HoraryRequest
import com.syratec.app.network.dto.LoginRequest
import com.syratec.app.network.dto.LogoutRequest
import com.syratec.app.network.dto.QuestionRequest
import com.syratec.app.network.dto.RegisterDeviceRequest
import com.syratec.app.network.dto.RegisterRequest
import com.syratec.app.network.dto.ValidatePurchaseRequest
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The app's API interfaces, through the Retrofit and Moshi setup of ServiceProvider, against the stand-in. */
class BackendStandInTest {
    private val server = BackendStandIn().start()
    private var token: String? = null
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val t = token
            chain.proceed(if (t == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $t").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val auth = retrofit.create(AuthApi::class.java)
    private val profiles = retrofit.create(ProfilesApi::class.java)
    private val readings = retrofit.create(ReadingsApi::class.java)
    private val tools = retrofit.create(ToolsApi::class.java)
    private val skip = NetworkMarker()

    @After fun stop() = server.stop()

    private fun error(r: Response<*>) = moshi.adapter(ErrorResponse::class.java).fromJson(r.errorBody()!!.string())!!.error

    private suspend fun signUp(email: String = "asha@example.com"): String =
        auth.mobileRegister(RegisterRequest(email, "Asha", "secret123"), skip).body()!!.sessionToken!!.also { token = it }

    private fun profile(name: String = "Asha") =
        CreateProfileRequest(name, "1990-01-02", "10:30", 19.07, 72.87, 5.5, "Mumbai, India")

    @Test
    fun accountsTokensRefreshAndLogout() = runBlocking {
        signUp()
        assertEquals(409, auth.mobileRegister(RegisterRequest("ASHA@example.com", "Asha", "secret123"), skip).code())
        val wrong = auth.mobileLogin(LoginRequest("asha@example.com", "nope-nope"), skip)
        assertEquals(401 to "invalid_credentials", wrong.code() to error(wrong))
        val login = auth.login(LoginRequest("asha@example.com", "secret123"), skip).body()!!
        token = login.accessToken
        assertEquals("asha@example.com", auth.fetchMe().body()!!.user.email)
        val renewed = auth.refresh(login.refreshToken, skip).body()!!
        assertNotEquals(login.accessToken, renewed.accessToken)
        assertEquals(401, auth.refresh(login.refreshToken, skip).code())
        token = renewed.accessToken
        assertTrue(auth.mobileLogout("Bearer ${renewed.accessToken}", LogoutRequest(), skip).body()!!.ok)
        assertEquals("invalid_token", error(auth.fetchMe()))
        token = null
        assertEquals("missing_token", error(auth.fetchMe()))
    }

    @Test
    fun accessTokensExpire() = runBlocking {
        val shortLived = BackendStandIn(accessTtlSeconds = 0).start()
        try {
            val api = Retrofit.Builder().baseUrl(shortLived.baseUrl).addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().create(AuthApi::class.java)
            val t = api.mobileRegister(RegisterRequest("b@example.com", "Bo", "secret123"), skip).body()!!
            Thread.sleep(5)
            assertEquals(401, api.refresh("nonsense", skip).code())
            assertTrue(api.mobileRefresh(com.syratec.app.network.dto.RefreshRequest(t.refreshToken!!), skip).isSuccessful)
        } finally {
            shortLived.stop()
        }
    }

    @Test
    fun profilesDashboardAndTheFreePlanLimit() = runBlocking {
        signUp()
        assertEquals("invalid_time", error(profiles.createProfile(profile().copy(birthTime = "25:99"))))
        val created = profiles.createProfile(profile()).body()!!.profile
        val limited = profiles.createProfile(profile("Ravi"))
        assertEquals(403, limited.code())
        assertTrue(limited.errorBody()!!.string().contains("\"plan\":\"free\""))
        val edited = profiles.editProfile(created.id, EditProfileRequest(birthTime = "11:45")).body()!!.profile
        assertEquals("11:45" to "Mumbai, India", edited.birthTime to edited.city)
        val dash = profiles.getDashboard().body()!!
        assertEquals(listOf(edited), dash.profiles)
        assertEquals(1 to 2, dash.effectiveMaxProfiles to dash.readingState!!.totalRemaining)
    }

    @Test
    fun readingsRunAsPolledJobsAndAreCached() = runBlocking {
        signUp()
        val p = profiles.createProfile(profile()).body()!!.profile
        assertEquals("free_period_only", error(readings.createReading(p.id, CreateReadingRequest("month", monthSelect = "03"))))
        val day = CreateReadingRequest("day", targetDate = "2026-12-12")
        val jobId = readings.createReading(p.id, day).body()!!.jobId!!
        assertEquals("processing", readings.getJobStatus(jobId).body()!!.status)
        assertEquals("processing", readings.getJobStatus(jobId).body()!!.status)
        val done = readings.getJobStatus(jobId).body()!!
        assertEquals("done", done.status)
        assertEquals(done.predictionId to true, readings.createReading(p.id, day).body()!!.let { it.predictionId to it.cached })
        val prediction = readings.getPrediction(done.predictionId!!).body()!!
        assertTrue(prediction.prediction.prediction.contains("Day report for 2026-12-12"))
        assertTrue((prediction.dashaInfo!!["maha"] as Map<*, *>)["planet"] is String)
        assertEquals(listOf(done.predictionId), readings.getPredictions(50).body()!!.predictions.map { it.id })
        assertEquals("too_short", error(readings.createQuestion(p.id, QuestionRequest("When?"))))
        val refined = readings.refineQuestion(p.id, com.syratec.app.network.dto.RefineQuestionRequest("will I change jobs")).body()!!
        assertTrue(refined.questions!!.all { it.contains("will I change jobs", ignoreCase = true) })
        assertEquals("not_found", readings.getJobStatus("nope").body()!!.status)
    }

    @Test
    fun toolsAnswerFromTheRequest() = runBlocking {
        assertEquals("in", tools.searchGeocode("mum").body()!!.single().country_code)
        val a = tools.calculateBirthChart(BirthChartRequest("1990-01-02", "10:30", 19.07, 72.87, 5.5)).body()!!
        val b = tools.calculateBirthChart(BirthChartRequest("1990-01-20", "22:30", 19.07, 72.87, 5.5)).body()!!
        assertNotEquals(a.planets["Moon"]!!.longitude, b.planets["Moon"]!!.longitude)
        assertNotEquals(a.ascendant!!.longitude, b.ascendant!!.longitude)
        assertEquals(400, tools.calculateBirthChart(BirthChartRequest("2990-01-02", "10:30", 1.0, 1.0, 0.0)).code())
        assertEquals(249, KpTools.horaryDivisions.size)
        val h = tools.calculateHorary(HoraryRequest(249)).body()!!.division!!
        assertEquals("Pisces" to "Revati", h.sign to h.nakshatra)
        assertEquals(400, tools.calculateHorary(HoraryRequest(250)).code())
        val rp = tools.getRulingPlanetsToday("delhi").body()!!.rp!!
        assertEquals(KpTools.dayLord(LocalDate.now(java.time.ZoneId.of("Asia/Kolkata"))), rp.dayLord)
        assertEquals(400, tools.getRulingPlanetsToday("atlantis").code())
    }

    @Test
    fun devicesRegisterAndPurchasesAreNeverGranted() = runBlocking {
        signUp()
        assertTrue(retrofit.create(DeviceApi::class.java).registerDevice(RegisterDeviceRequest("dev-1", "android", "push-1")).body()!!.ok)
        assertEquals("push-1", server.devices.getValue("dev-1").pushToken)
        val r = retrofit.create(PlayBillingApi::class.java).validatePurchase(ValidatePurchaseRequest("kp_monthly", "tok", "subs"))
        assertEquals(402 to "not_purchased", r.code() to error(r))
        assertEquals("free", auth.fetchMe().body()!!.user.plan)
    }
}
