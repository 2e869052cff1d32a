// Stand-in for the app's backend (https://app-backend.example/), which can't be had here: a small HTTP
// server on 127.0.0.1 that keeps everything in memory and answers every endpoint of the app's API
// interfaces (network/*Api.kt) with the JSON of network/dto. Accounts with password check; access tokens
// that expire and refresh tokens that renew them; profiles per account with the plans' profile limits;
// the dashboard from the account's profiles, plan and quota; readings and questions as jobs that advance
// as they are polled and end in a prediction composed from the request; city search over a small table;
// device registration; Play purchase validation that answers unpaid unless a test marked the token paid. The explore
// tools are computed by KpTools. Run alone: see the README.
package stubs.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.BirthChartRequest
import com.syratec.app.network.dto.BirthChartResponseDto
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.CreateReadingRequest
import com.syratec.app.network.dto.CreateReadingResponse
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.EditProfileRequest
import com.syratec.app.network.dto.ForgotPasswordRequest
import com.syratec.app.network.dto.GenericResponse
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.network.dto.HoraryRequest
import com.syratec.app.network.dto.HoraryResponseDto
import com.syratec.app.network.dto.HoraryRulingPlanetsDto
import com.syratec.app.network.dto.JobStatusDto
import com.syratec.app.network.dto.LoginRequest
import com.syratec.app.network.dto.LogoutRequest
import com.syratec.app.network.dto.MeResponse
import com.syratec.app.network.dto.PlanLimitsDto
import com.syratec.app.network.dto.PredictionDto
import com.syratec.app.network.dto.PredictionListItemDto
import com.syratec.app.network.dto.PredictionResponse
import com.syratec.app.network.dto.PredictionsListResponse
import com.syratec.app.network.dto.ProfileDto
import com.syratec.app.network.dto.ProfileResponse
import com.syratec.app.network.dto.ProfilesListResponse
import com.syratec.app.network.dto.QuestionRequest
import com.syratec.app.network.dto.QuotaBucketDto
import com.syratec.app.network.dto.ReadingStateDto
import com.syratec.app.network.dto.RefineQuestionRequest
import com.syratec.app.network.dto.RefineQuestionResponse
import com.syratec.app.network.dto.RefreshRequest
import com.syratec.app.network.dto.RefreshResponse
import com.syratec.app.network.dto.RegisterDeviceRequest
import com.syratec.app.network.dto.RegisterDeviceResponse
import com.syratec.app.network.dto.RegisterRequest
import com.syratec.app.network.dto.RpCityDto
import com.syratec.app.network.dto.RulingPlanetsDto
import com.syratec.app.network.dto.RulingPlanetsResponseDto
import com.syratec.app.network.dto.UserDto
import com.syratec.app.network.dto.ValidatePurchaseRequest
import com.syratec.app.network.dto.ValidatePurchaseResponse
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class BackendStandIn(port: Int = 0, private val accessTtlSeconds: Long = 900) {
    private class HttpError(val status: Int, val code: String, val extra: Map<String, Any> = emptyMap()) : Exception(code)

    private class Account(val id: Long, val email: String, val name: String, val password: String, var plan: String = "free") {
        val profiles = mutableListOf<ProfileDto>()
        var readingsUsed = 0
        var extras = 0
    }

    private class Session(val account: Account, val access: String, val refresh: String, val expiresAt: Instant)

    private class Job(val id: String, val account: Account, val profile: ProfileDto, val kind: String,
                      val period: String, val key: String, val question: String?, val request: CreateReadingRequest?) {
        var polls = 0
        var predictionId: Long? = null
    }

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val ids = AtomicLong(1)
    private val lock = Any()
    private val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val jobs = mutableMapOf<String, Job>()
    private val predictions = mutableListOf<Pair<Account, PredictionDto>>()
    private val answered = mutableMapOf<String, Long>()
    /** Push tokens by device id, as registered. */
    val devices = mutableMapOf<String, RegisterDeviceRequest>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex -> synchronized(lock) { handle(ex) } }
    }

    /** Only a test's own call: the plan the server has granted this account (billing here grants one only through [markPaid]). */
    fun grantPlan(email: String, plan: String) = synchronized(lock) { accounts.getValue(email).plan = plan }

    /** Only a test's own call: Play reports [purchaseToken] paid, so validating it grants [plan] (otherwise nothing is). */
    fun markPaid(purchaseToken: String, plan: String) = synchronized(lock) { paidTokens[purchaseToken] = plan }
    private val paidTokens = mutableMapOf<String, String>()

    fun start(): BackendStandIn = apply { server.start() }
    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            200 to route(ex.requestMethod, ex.requestURI.path.trim('/'), query(ex), ex)
        } catch (e: HttpError) {
            e.status to mapOf("error" to e.code) + e.extra
        } catch (e: Exception) {
            400 to mapOf("error" to "missing_fields", "detail" to e.toString())
        }
        val bytes = json(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun json(value: Any): String = when (value) {
        is Map<*, *> -> moshi.adapter(Map::class.java).toJson(value)
        is List<*> -> moshi.adapter(List::class.java).toJson(value.map { toTree(it) })
        else -> moshi.adapter(value.javaClass).toJson(value)
    }

    private fun toTree(value: Any?): Any? = value?.let { moshi.adapter(it.javaClass).toJsonValue(it) }

    private inline fun <reified T> read(ex: HttpExchange): T =
        moshi.adapter(T::class.java).fromJson(ex.requestBody.readBytes().decodeToString())!!

    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&')
        .filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun route(method: String, path: String, q: Map<String, String>, ex: HttpExchange): Any {
        val parts = path.split('/')
        return when {
            method == "POST" && path in setOf("api/auth/register", "api/auth/mobile/register") -> register(read(ex))
            method == "POST" && path in setOf("api/auth/login", "api/auth/mobile/login") -> login(read(ex))
            method == "POST" && path in setOf("api/auth/google", "api/auth/microsoft") ->
                throw HttpError(503, "provider_not_configured")
            method == "POST" && path == "api/auth/refresh" -> refresh(bearer(ex) ?: throw HttpError(401, "missing_refresh_token"))
            method == "POST" && path == "api/auth/mobile/refresh" -> refresh(read<RefreshRequest>(ex).refreshToken)
            method == "POST" && path == "api/auth/mobile/logout" -> logout(bearer(ex), read(ex))
            method == "POST" && path == "api/auth/forgot-password" -> forgotPassword(read(ex))
            method == "GET" && path == "api/auth/me" -> auth(ex).let { MeResponse(user(it), readingState(it)) }
            method == "GET" && path == "api/geocode" -> geocode(q["q"].orEmpty())
            method == "GET" && path == "kp-ruling-planets-today/api" -> rulingPlanetsToday(q["city"].orEmpty())
            method == "POST" && path == "tools/free-kp-birth-chart/api" -> birthChart(read(ex))
            method == "POST" && path == "tools/kp-horary-calculator/api" -> horary(read(ex))
            else -> authedRoute(method, parts, q, auth(ex), ex)
        }
    }

    private fun authedRoute(method: String, p: List<String>, q: Map<String, String>, account: Account, ex: HttpExchange): Any = when {
        method == "GET" && p == listOf("api", "dashboard") -> dashboard(account)
        method == "GET" && p == listOf("api", "profiles") -> ProfilesListResponse(account.profiles.toList())
        method == "POST" && p == listOf("api", "profiles") -> createProfile(account, read(ex))
        method == "POST" && p.size == 4 && p[1] == "profiles" && p[3] == "edit" -> editProfile(account, p[2], read(ex))
        method == "POST" && p.size == 4 && p[1] == "profiles" && p[3] == "reading" -> createReading(account, p[2], read(ex))
        method == "POST" && p.size == 4 && p[1] == "profiles" && p[3] == "question" -> createQuestion(account, p[2], read(ex))
        method == "POST" && p.size == 5 && p[1] == "profiles" && p[4] == "refine" -> refine(account, p[2], read(ex))
        method == "GET" && p.size == 3 && p[1] == "jobs" -> pollJob(account, p[2])
        method == "GET" && p == listOf("api", "predictions") -> predictionList(account, q["limit"]?.toIntOrNull() ?: 50)
        method == "GET" && p.size == 3 && p[1] == "predictions" -> prediction(account, p[2])
        method == "POST" && p == listOf("api", "devices", "register") -> registerDevice(read(ex))
        method == "POST" && p == listOf("api", "play-billing", "validate") -> validatePurchase(account, read(ex))
        else -> throw HttpError(404, "not_found")
    }

    // -- Accounts and tokens ------------------------------------------------------------------------

    private fun bearer(ex: HttpExchange): String? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    private fun auth(ex: HttpExchange): Account {
        val token = bearer(ex) ?: throw HttpError(401, "missing_token")
        val session = sessions.values.find { it.access == token } ?: throw HttpError(401, "invalid_token")
        if (Instant.now().isAfter(session.expiresAt)) throw HttpError(401, "token_expired")
        return session.account
    }

    private fun newSession(account: Account): Session {
        val s = Session(account, "at_" + UUID.randomUUID(), "rt_" + UUID.randomUUID(),
            Instant.now().plusSeconds(accessTtlSeconds))
        sessions[s.refresh] = s
        return s
    }

    private fun user(a: Account) = UserDto(a.id, a.email, a.name, a.plan, emailVerified = true)

    private fun authResponse(a: Account): AuthResponse {
        val s = newSession(a)
        return AuthResponse(user(a), accessToken = s.access, refreshToken = s.refresh, expiresIn = accessTtlSeconds.toInt())
    }

    private fun register(r: RegisterRequest): AuthResponse {
        val email = r.email.trim().lowercase()
        if (email.isEmpty() || r.name.isBlank() || r.password.isEmpty()) throw HttpError(400, "missing_fields")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw HttpError(400, "invalid_email")
        if (r.name.trim().length !in 2..100) throw HttpError(400, "invalid_name")
        if (r.password.length < 8) throw HttpError(400, "password_too_short")
        if (r.ageConfirm != "1") throw HttpError(400, "age_not_confirmed")
        if (email in accounts) throw HttpError(409, "email_taken")
        val account = Account(ids.getAndIncrement(), email, r.name.trim(), r.password)
        accounts[email] = account
        return authResponse(account)
    }

    private fun login(r: LoginRequest): AuthResponse {
        if (r.email.isBlank() || r.password.isEmpty()) throw HttpError(400, "missing_fields")
        val account = accounts[r.email.trim().lowercase()]
        if (account == null || account.password != r.password) throw HttpError(401, "invalid_credentials")
        return authResponse(account)
    }

    /** A refresh token gives a new pair and is spent; an access token (the legacy form) gives a new access token. */
    private fun refresh(token: String): RefreshResponse {
        val old = sessions.remove(token) ?: sessions.values.find { it.access == token }?.also { sessions.remove(it.refresh) }
            ?: throw HttpError(401, "invalid_refresh_token")
        val s = newSession(old.account)
        return RefreshResponse(accessToken = s.access, refreshToken = s.refresh, expiresIn = accessTtlSeconds.toInt())
    }

    private fun logout(token: String?, r: LogoutRequest): GenericResponse {
        val session = sessions.values.find { it.access == token } ?: throw HttpError(401, "invalid_token")
        if (r.allDevices) sessions.values.removeAll { it.account == session.account } else sessions.remove(session.refresh)
        return GenericResponse(ok = true)
    }

    private fun forgotPassword(r: ForgotPasswordRequest): GenericResponse {
        if (r.email.isBlank()) throw HttpError(400, "missing_email")
        return GenericResponse(ok = true, message = "If an account exists for that address, a reset link is on its way.")
    }

    // -- Plans, quota, profiles ---------------------------------------------------------------------

    private fun limits(plan: String) = when (plan) {
        "monthly" -> PlanLimitsDto(3, 7, "7 readings a month", 0, 249, 3, oneTime = false)
        "lifetime" -> PlanLimitsDto(3, 25, "25 readings, never expire", 199, 999, 25, oneTime = true)
        else -> PlanLimitsDto(1, 2, "2 lifetime readings", 0, 99, 1, oneTime = false)
    }

    private fun readingState(a: Account): ReadingStateDto {
        val cap = limits(a.plan).readings
        val left = (cap - a.readingsUsed).coerceAtLeast(0)
        val bucket = QuotaBucketDto(a.readingsUsed.coerceAtMost(cap), cap, left)
        val monthly = if (a.plan == "monthly") {
            val today = LocalDate.now()
            val end = today.withDayOfMonth(today.lengthOfMonth())
            bucket.copy(periodStart = today.withDayOfMonth(1).toString(), periodEnd = end.toString(),
                daysUntilReset = (end.toEpochDay() - today.toEpochDay() + 1).toInt())
        } else null
        val total = left + a.extras
        return ReadingStateDto(a.plan, if (a.plan == "monthly") null else bucket, monthly, a.extras, total,
            total > 0, if (left > 0) (if (a.plan == "monthly") "monthly" else "free") else if (a.extras > 0) "extras" else "none",
            a.readingsUsed)
    }

    private fun dashboard(a: Account) =
        DashboardResponse(user(a), a.profiles.toList(), readingState(a), a.plan, limits(a.plan), limits(a.plan).profiles)

    private fun checkDate(s: String) = runCatching { LocalDate.parse(s) }.getOrNull()
        ?.takeIf { !it.isAfter(LocalDate.now()) } ?: throw HttpError(400, "invalid_date")

    private fun checkTime(s: String) = runCatching { LocalTime.parse(s) }.getOrNull() ?: throw HttpError(400, "invalid_time")

    private fun createProfile(a: Account, r: CreateProfileRequest): ProfileResponse {
        if (r.name.isBlank() || r.birthDate.isBlank() || r.birthTime.isBlank()) throw HttpError(400, "missing_fields")
        if (r.name.trim().length !in 2..100) throw HttpError(400, "invalid_name")
        checkDate(r.birthDate)
        checkTime(r.birthTime)
        val limit = limits(a.plan)
        if (a.profiles.size >= limit.profiles) {
            throw HttpError(403, "profile_limit", mapOf("plan" to a.plan, "canBuyExtra" to (a.plan == "lifetime"),
                "extraProfilePrice" to limit.extraProfilePrice))
        }
        val p = ProfileDto(ids.getAndIncrement(), r.name.trim(), r.birthDate, r.birthTime, r.city, r.latitude, r.longitude,
            r.timezone, r.gender.orEmpty(), r.lifeStatus.orEmpty(), r.maritalStatus.orEmpty(), r.childrenCount ?: 0,
            Instant.now().toString())
        a.profiles += p
        return ProfileResponse(p)
    }

    private fun profileOf(a: Account, id: String): ProfileDto =
        a.profiles.find { it.id.toString() == id } ?: throw HttpError(404, "profile_not_found")

    private fun editProfile(a: Account, id: String, r: EditProfileRequest): ProfileResponse {
        if (id.toLongOrNull() == null) throw HttpError(400, "invalid_profile_id")
        val old = profileOf(a, id)
        r.birthTime?.let { checkTime(it) }
        val p = old.copy(birthTime = r.birthTime ?: old.birthTime, gender = r.gender ?: old.gender,
            lifeStatus = r.lifeStatus ?: old.lifeStatus, maritalStatus = r.maritalStatus ?: old.maritalStatus,
            childrenCount = r.childrenCount ?: old.childrenCount)
        a.profiles[a.profiles.indexOf(old)] = p
        return ProfileResponse(p)
    }

    // -- Readings, questions, jobs, predictions -----------------------------------------------------

    private val periods = setOf("day", "month", "year", "natal_promise", "deep_dive", "synastry", "muhurta")
    private val themes = setOf("career", "marriage", "children", "health", "wealth", "foreign")
    private val events = setOf("marriage", "engagement", "business_launch", "signing_contract", "joining_new_job",
        "property_purchase", "vehicle_purchase", "housewarming", "surgery_planned", "foreign_travel", "filing_court_case",
        "major_investment", "educational_admission")

    private fun spendReading(a: Account, period: String) {
        if (a.plan == "free" && period != "day" && a.extras <= 0) throw HttpError(403, "free_period_only")
        if (readingState(a).totalRemaining <= 0) throw HttpError(402, "quota_exhausted")
        if (a.readingsUsed < limits(a.plan).readings) a.readingsUsed++ else a.extras--
    }

    private fun startJob(a: Account, profile: ProfileDto, kind: String, period: String, key: String,
                         question: String?, request: CreateReadingRequest?): CreateReadingResponse {
        answered[key]?.let { return CreateReadingResponse(predictionId = it, cached = true) }
        spendReading(a, period)
        val job = Job("job_" + UUID.randomUUID(), a, profile, kind, period, key, question, request)
        jobs[job.id] = job
        return CreateReadingResponse(jobId = job.id)
    }

    private fun createReading(a: Account, id: String, r: CreateReadingRequest): CreateReadingResponse {
        val profile = profileOf(a, id)
        if (r.period !in periods) throw HttpError(400, "unsupported_period")
        if (r.period == "deep_dive" && r.themeKey !in themes) throw HttpError(400, "invalid_theme")
        if (r.period == "muhurta") {
            if (r.eventKey !in events) throw HttpError(400, "invalid_event")
            val start = r.muhurtaStart?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val end = r.muhurtaEnd?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            if (start == null || end == null) throw HttpError(400, "invalid_date_range")
            if (end.isBefore(start)) throw HttpError(400, "end_before_start")
        }
        if (r.period == "synastry") {
            if (r.profileBId == null || r.profileBId == profile.id) throw HttpError(400, "invalid_profile_b")
            if (a.profiles.none { it.id == r.profileBId }) throw HttpError(404, "profile_b_not_found")
        }
        return startJob(a, profile, "reading", r.period, "${a.id}/${profile.id}/$r", null, r)
    }

    private fun createQuestion(a: Account, id: String, r: QuestionRequest): CreateReadingResponse {
        val profile = profileOf(a, id)
        val q = r.question.trim()
        when {
            q.isEmpty() -> throw HttpError(400, "missing_question")
            q.length < 10 -> throw HttpError(400, "too_short")
            q.length > 500 -> throw HttpError(400, "too_long")
        }
        return startJob(a, profile, "question", "question", "${a.id}/${profile.id}/q/${q.lowercase()}", q, null)
    }

    private fun refine(a: Account, id: String, r: RefineQuestionRequest): RefineQuestionResponse {
        profileOf(a, id)
        val core = r.question.trim().trimEnd('?', '.', '!', ' ').replaceFirstChar { it.lowercase() }
        if (core.length < 3) return RefineQuestionResponse(ok = false, questions = emptyList())
        return RefineQuestionResponse(ok = true, questions = listOf(
            core.replaceFirstChar { it.uppercase() } + "?",
            "Within the next twelve months, $core?",
            "What does my chart promise about this: $core?",
        ))
    }

    private fun pollJob(a: Account, id: String): JobStatusDto {
        val job = jobs[id]?.takeIf { it.account == a } ?: return JobStatusDto("not_found")
        job.polls++
        if (job.polls < 3) {
            val phase = listOf("Casting the chart", "Reading the dashas")[job.polls - 1]
            return JobStatusDto("processing", progress = job.polls * 40, phase = phase, kind = job.kind, profileId = job.profile.id)
        }
        val pid = job.predictionId ?: compose(job).id.also { job.predictionId = it; answered[job.key] = it }
        return JobStatusDto("done", 100, predictionId = pid, kind = job.kind, profileId = job.profile.id)
    }

    private fun dashaOf(p: ProfileDto, on: LocalDate) = runCatching {
        val pos = KpTools.positions(LocalDateTime.of(LocalDate.parse(p.birthDate), LocalTime.parse(p.birthTime)), p.timezone, p.longitude)
        KpTools.currentDasha(pos.getValue("Moon"), LocalDate.parse(p.birthDate), on)
    }.getOrNull()

    private fun compose(job: Job): PredictionDto {
        val p = job.profile
        val r = job.request
        val target = r?.targetDate ?: r?.monthSelect?.let { "${r.monthYear ?: LocalDate.now().year}-$it-01" }
            ?: r?.yearSelect?.let { "$it-01-01" } ?: r?.muhurtaStart ?: LocalDate.now().toString()
        val dasha = dashaOf(p, runCatching { LocalDate.parse(target) }.getOrElse { LocalDate.now() })
        val title = when (job.period) {
            "question" -> "Your question"
            "day" -> "Day report for $target"
            "month" -> "Monthly report for ${target.take(7)}"
            "year" -> "Annual report for ${target.take(4)}"
            "natal_promise" -> "Natal promise"
            "deep_dive" -> "Deep dive: ${r?.themeKey}"
            "synastry" -> "Compatibility"
            else -> "Muhurta for ${r?.eventKey?.replace('_', ' ')}"
        }
        val body = buildString {
            append("# $title\n\n**${p.name}**, born ${p.birthDate} ${p.birthTime} in ${p.city.ifEmpty { "an unnamed place" }}.\n\n")
            job.question?.let { append("> $it\n\n") }
            if (dasha != null) {
                append("## Running periods\n\n")
                append("- Maha dasha: ${dasha.maha?.planet} (${dasha.maha?.startDate} to ${dasha.maha?.endDate})\n")
                append("- Antar dasha: ${dasha.antar?.planet}\n- Pratyantar: ${dasha.pratyantar?.planet}\n\n")
                append("The ${dasha.maha?.planet}-${dasha.antar?.planet} period colours this ${job.kind}.\n")
                append("More on [how KP times these periods](https://app-host.example/learn/dasha).\n")
            }
            r?.muhurtaEnd?.let { append("\nWindow scanned: ${r.muhurtaStart} to $it.\n") }
        }
        val dto = PredictionDto(ids.getAndIncrement(), p.id, p.name, job.period, target, body, "stand-in", "stand-in", "en",
            Instant.now().toString())
        predictions += job.account to dto
        return dto
    }

    private fun predictionList(a: Account, limit: Int) = PredictionsListResponse(
        predictions.filter { it.first == a }.map { it.second }.sortedByDescending { it.id }.take(limit).map {
            PredictionListItemDto(it.id, it.profileId, it.profileName, it.period, it.targetDate, it.createdAt,
                it.prediction.lineSequence().filter { l -> l.isNotBlank() && !l.startsWith("#") }
                    .joinToString(" ") { l -> l.trimStart('>', '-', ' ').replace("**", "") }.take(120))
        })

    private fun prediction(a: Account, id: String): PredictionResponse {
        val dto = predictions.find { it.first == a && it.second.id.toString() == id }?.second ?: throw HttpError(404, "not_found")
        val profile = a.profiles.find { it.id == dto.profileId }
        val dasha = profile?.let { dashaOf(it, runCatching { LocalDate.parse(dto.targetDate) }.getOrElse { LocalDate.now() }) }
        val info = dasha?.let { d ->
            listOf("maha" to d.maha, "antar" to d.antar, "pratyantar" to d.pratyantar, "sookshma" to d.sookshma)
                .associate { (k, v) -> k to mapOf("planet" to v?.planet, "startDate" to v?.startDate, "endDate" to v?.endDate) }
        }
        return PredictionResponse(dto, info, a.plan)
    }

    // -- Devices and purchases ----------------------------------------------------------------------

    private fun registerDevice(r: RegisterDeviceRequest): RegisterDeviceResponse {
        if (r.deviceId.isBlank() || r.pushToken.isBlank()) throw HttpError(400, "invalid_device")
        devices[r.deviceId] = r
        return RegisterDeviceResponse(ok = true, id = ids.getAndIncrement())
    }

    /** There is no store behind this server: only a token a test marked paid is confirmed and grants its plan. */
    private fun validatePurchase(account: Account, r: ValidatePurchaseRequest): Any {
        if (r.productId.isBlank() || r.purchaseToken.isBlank()) throw HttpError(400, "verification_failed")
        val plan = paidTokens[r.purchaseToken] ?: throw HttpError(402, "not_purchased", mapOf("state" to "unpaid", "purchaseState" to 0))
        account.plan = plan
        return ValidatePurchaseResponse(ok = true, plan = plan)
    }

    // -- Explore tools ------------------------------------------------------------------------------

    private class City(val name: String, val lat: Double, val lng: Double, val cc: String, val rpKey: String? = null)

    private val cities = listOf(
        City("Delhi, India", 28.6139, 77.2090, "IN", "delhi"), City("Mumbai, India", 19.0760, 72.8777, "IN", "mumbai"),
        City("Bengaluru, India", 12.9716, 77.5946, "IN", "bengaluru"), City("Hyderabad, India", 17.3850, 78.4867, "IN", "hyderabad"),
        City("Chennai, India", 13.0827, 80.2707, "IN", "chennai"), City("Kolkata, India", 22.5726, 88.3639, "IN", "kolkata"),
        City("Pune, India", 18.5204, 73.8567, "IN", "pune"), City("Ahmedabad, India", 23.0225, 72.5714, "IN", "ahmedabad"),
        City("Jaipur, India", 26.9124, 75.7873, "IN", "jaipur"), City("Lucknow, India", 26.8467, 80.9462, "IN", "lucknow"),
        City("Surat, India", 21.1702, 72.8311, "IN", "surat"), City("Kanpur, India", 26.4499, 80.3319, "IN", "kanpur"),
        City("Nagpur, India", 21.1458, 79.0882, "IN", "nagpur"), City("Indore, India", 22.7196, 75.8577, "IN", "indore"),
        City("Bhopal, India", 23.2599, 77.4126, "IN", "bhopal"), City("Patna, India", 25.5941, 85.1376, "IN", "patna"),
        City("Chandigarh, India", 30.7333, 76.7794, "IN", "chandigarh"), City("Kochi, India", 9.9312, 76.2673, "IN", "kochi"),
        City("Guwahati, India", 26.1445, 91.7362, "IN", "guwahati"), City("Varanasi, India", 25.3176, 82.9739, "IN", "varanasi"),
        City("London, United Kingdom", 51.5074, -0.1278, "GB"), City("New York, United States", 40.7128, -74.0060, "US"),
        City("Dubai, United Arab Emirates", 25.2048, 55.2708, "AE"), City("Singapore", 1.3521, 103.8198, "SG"),
        City("Kathmandu, Nepal", 27.7172, 85.3240, "NP"), City("Sydney, Australia", -33.8688, 151.2093, "AU"),
    )

    private fun geocode(q: String): List<GeocodeResultDto> {
        val needle = q.trim().lowercase()
        if (needle.length < 2) return emptyList()
        return cities.filter { c -> c.name.lowercase().split(", ", " ").any { it.startsWith(needle) } || c.name.lowercase().startsWith(needle) }
            .map { GeocodeResultDto(it.name, it.lat, it.lng, it.cc.lowercase(), "city") }
    }

    private val ist = ZoneId.of("Asia/Kolkata")

    private fun rulingPlanetsToday(key: String): RulingPlanetsResponseDto {
        val city = cities.find { it.rpKey == key } ?: throw HttpError(400, "unknown_city")
        val now = LocalDateTime.now(ist)
        val pos = KpTools.positions(now, 5.5, city.lng)
        val asc = KpTools.point(pos.getValue("Ascendant"))
        val moon = KpTools.point(pos.getValue("Moon"))
        val dayLord = KpTools.dayLord(now.toLocalDate())
        return RulingPlanetsResponseDto(true, RpCityDto(key, city.name.substringBefore(',')), RulingPlanetsDto(
            KpTools.rulingPlanets(dayLord, asc, moon), asc.sign, asc.signLord, asc.starLord, moon.sign, moon.signLord,
            moon.starLord, moon.nakshatra, now.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }, dayLord,
            now.format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm"))))
    }

    private fun birthChart(r: BirthChartRequest): BirthChartResponseDto {
        val date = checkDate(r.birthDate)
        val time = checkTime(r.birthTime)
        if (r.latitude !in -90.0..90.0 || r.longitude !in -180.0..180.0) throw HttpError(400, "invalid_place")
        val pos = KpTools.positions(LocalDateTime.of(date, time), r.timezone, r.longitude)
        val ascLon = pos.getValue("Ascendant")
        fun house(lon: Double) = (((lon - ascLon + 360) % 360) / 30).toInt() + 1
        val planets = pos.filterKeys { it != "Ascendant" }.mapValues { (name, lon) ->
            KpTools.point(lon, house(lon), retrograde = name == "Rahu" || name == "Ketu")
        }
        val houses = (1..12).associate { "$it" to KpTools.point((ascLon + (it - 1) * 30) % 360, it) }
        return BirthChartResponseDto(KpTools.point(ascLon, 1), planets, houses, KpTools.AYANAMSA,
            KpTools.currentDasha(pos.getValue("Moon"), date, LocalDate.now()))
    }

    private fun horary(r: HoraryRequest): HoraryResponseDto {
        if (r.number !in 1..249) throw HttpError(400, "invalid_number", mapOf("ok" to false))
        val now = LocalDateTime.now(ist)
        val pos = KpTools.positions(now, 5.5, 77.2090)
        val asc = KpTools.point(pos.getValue("Ascendant"))
        val moon = KpTools.point(pos.getValue("Moon"))
        val dayLord = KpTools.dayLord(now.toLocalDate())
        return HoraryResponseDto(true, KpTools.horaryDivisions[r.number - 1], HoraryRulingPlanetsDto(dayLord,
            asc.signLord, asc.starLord, moon.signLord, moon.starLord, KpTools.rulingPlanets(dayLord, asc, moon),
            now.format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm"))))
    }

    companion object {
        /** Runs the stand-in alone: `[port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Backend stand-in listening on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
