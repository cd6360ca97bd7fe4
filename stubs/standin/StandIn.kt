// Stand-in for the time-tracking web service (RidangoWorkTimeController) that the program calls: in-memory data, codes printed, publications recorded.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import webservice.client.WebServiceResult
import webservice.client.service.DateTime
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoExportReportTable
import webservice.client.service.RidangoExternalAccountLogTable
import webservice.client.service.RidangoExternalAccountTypeLookup
import webservice.client.service.RidangoJiraIssueLookup
import webservice.client.service.RidangoJiraIssueTable
import webservice.client.service.RidangoProjectLookup
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskLookup
import webservice.client.service.RidangoTaskTable
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoUserExternalAccountConfirmationLookup
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoUserLookup
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkJiraTable
import webservice.client.service.RidangoWorkLocationLookup
import webservice.client.service.RidangoWorkTimeTable

/** The program's own version (AppService.createAppBuildInfo), given to the seeded app build. */
val appVersion: String = System.getProperty("standin.version") ?: "1.0.0"

fun main(args: Array<String>) {
    val port = (System.getProperty("standin.port") ?: args.firstOrNull())?.toInt() ?: 9000
    start(port)
    println("Time-tracking web service stand-in on http://localhost:$port/")
}

/** The last started stand-in, whose data tests read. */
lateinit var running: StandIn

/** Starts a stand-in with fresh seeded data; `stop(0)` the returned server to end it. */
fun start(port: Int): HttpServer {
    val standIn = StandIn(File(System.getProperty("standin.jiraIssues") ?: "stubs/standin/jira-issues.txt")).also { running = it }
    val server = HttpServer.create(InetSocketAddress(port), 0)
    server.createContext("/") { standIn.handle(it) }
    server.start()
    return server
}

private class Fail(message: String) : Exception(message)

private enum class Access { OPEN, USER, ADMIN }

private class Action<B, R : Any>(
    val access: Access,
    val bodySerializer: KSerializer<B>,
    val resultSerializer: KSerializer<R>,
    val run: (B?, RidangoUserTable?) -> R?,
)

class StandIn(private val jiraIssuesFile: File) {
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true }

    private var lastId = 0L
    private fun nextId() = ++lastId

    val users = mutableListOf<RidangoUserTable>()
    private val keys = mutableListOf<RidangoUserApiKeyTable>()
    private val accounts = mutableListOf<RidangoUserExternalAccountTable>()
    private val accountLogs = mutableMapOf<Long, MutableList<String>>()
    private val projects = mutableListOf<RidangoProjectTable>()
    private val tasks = mutableListOf<RidangoTaskTable>()
    val builds = mutableListOf<RidangoAppBuildTable>()
    val workTimes = mutableListOf<RidangoWorkTimeTable>()
    private val jiraIssues = mutableListOf<RidangoJiraIssueTable>()
    private val workJira = mutableListOf<RidangoWorkJiraTable>()

    private val office = RidangoWorkLocationLookup(1, "Office")
    private val home = RidangoWorkLocationLookup(2, "Home")

    init {
        listOf("Internal" to "101", "Customer support" to "102", "Product development" to "103")
            .forEach { (title, anukoId) -> projects.add(RidangoProjectTable(nextId(), title, anukoId)) }
        listOf("Development" to "201", "Meetings" to "202", "Testing" to "203", "Support" to "204")
            .forEach { (title, anukoId) -> tasks.add(RidangoTaskTable(nextId(), title, anukoId)) }
        val now = System.currentTimeMillis()
        for ((email, admin) in listOf("demo" to false, "user@mail.example" to true)) {
            users.add(RidangoUserTable(
                id = nextId(), email = email, password = if (admin) "timetrackeradmin" else "timetrackerdemo",
                admin = admin, createdAccountDateTime = dt(now), confirmedDateTime = dt(now),
                defaultProject = RidangoProjectLookup(projects[2].id, projects[2].title),
                defaultTask = RidangoTaskLookup(tasks[0].id, tasks[0].title),
            ))
        }
        builds.add(RidangoAppBuildTable(
            id = nextId(), mavenGroup = "com.torvovan", mavenName = "timetracker", version = appVersion,
            buildDateTimeStr = Instant.ofEpochMilli(now).toString(), buildDateTime = dt(now), dateTime = dt(now),
        ))
    }

    private val actions: Map<String, Action<*, *>> = mapOf(
        "CheckUserLogin" to open(RidangoUserApiKeyTable.serializer(), RidangoUserApiKeyTable.serializer()) { checkUserLogin(it) },
        "CreateUserAccount" to open(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { createUserAccount(it) },
        "ConfirmAccountEmail" to open(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { confirmAccount(it) },
        "ConfirmUser" to open(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { confirmAccount(it) },
        "PasswordRecoverSendEmail" to open(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { sendPasswordResetCode(it) },
        "PasswordResetCheckConfirmationCode" to open(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { resetPassword(it) },
        "LastAppBuild" to open(RidangoAppBuildTable.serializer(), RidangoAppBuildTable.serializer()) { builds.maxByOrNull { b -> b.id } },
        "GetUserSettings" to user(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { _, me -> shown(me) },
        "SaveUserSettings" to user(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { body, me -> saveSettings(body, me) },
        "GetUserExternalAccounts" to user(RidangoUserTable.serializer(), ListSerializer(RidangoUserExternalAccountTable.serializer())) { _, me -> accountsOf(me) },
        "SaveUserExternalAccount" to user(ListSerializer(RidangoUserExternalAccountTable.serializer()), Unit.serializer()) { body, me -> saveAccounts(body, me); null },
        "SendBambooHrConfirmationCode" to user(RidangoUserExternalAccountTable.serializer(), RidangoUserExternalAccountTable.serializer()) { body, me -> sendBambooHrCode(body, me) },
        "GetExternalAccountLogs" to user(RidangoUserExternalAccountTable.serializer(), RidangoExternalAccountLogTable.serializer()) { body, me -> accountLog(body, me) },
        "GetProjectsList" to user(RidangoProjectTable.serializer(), ListSerializer(RidangoProjectTable.serializer())) { _, _ -> projects },
        "GetTasksList" to user(RidangoTaskTable.serializer(), ListSerializer(RidangoTaskTable.serializer())) { _, _ -> tasks },
        "GetUserWorkTimes" to user(RidangoWorkTimeTable.serializer(), ListSerializer(RidangoWorkTimeTable.serializer())) { _, me -> workTimesOf(me) },
        "BulkSaveWorkTime" to user(RidangoWorkTimeTable.serializer(), ListSerializer(RidangoWorkTimeTable.serializer())) { body, me -> bulkSave(body, me) },
        "SaveWorkTime" to user(RidangoWorkTimeTable.serializer(), RidangoWorkTimeTable.serializer()) { body, me -> saveWorkTime(body, me) },
        "TryToRepublishWorkTime" to user(RidangoWorkTimeTable.serializer(), RidangoWorkTimeTable.serializer()) { body, me -> publish(workTimeOf(body?.id, me), me) },
        "RemoveWorkTime" to user(RidangoWorkTimeTable.serializer(), RidangoWorkTimeTable.serializer()) { body, me -> workTimeOf(body?.id, me).also { workTimes.remove(it) } },
        "ExportReport" to user(RidangoExportReportTable.serializer(), RidangoExportReportTable.serializer()) { body, me -> exportReport(body, me) },
        "GetUserWorkJiraList" to user(RidangoWorkJiraTable.serializer(), ListSerializer(RidangoWorkJiraTable.serializer())) { body, me -> jiraWorkOn(day(body?.dateTime, me), me) },
        "RefreshUserJiraIssuesForToday" to user(RidangoWorkJiraTable.serializer(), Unit.serializer()) { _, me -> refreshJiraIssues(me); null },
        "AddNewWorkIssueByIssueKey" to user(RidangoJiraIssueTable.serializer(), RidangoWorkJiraTable.serializer()) { body, me -> addIssue(body?.issueKey, me) },
        "WorkIssueToPlayState" to user(RidangoWorkJiraTable.serializer(), RidangoWorkJiraTable.serializer()) { body, me -> play(jiraWorkOf(body?.id, me), me) },
        "WorkIssueToPauseState" to user(RidangoWorkJiraTable.serializer(), RidangoWorkJiraTable.serializer()) { body, me -> pause(jiraWorkOf(body?.id, me), me) },
        "WorkIssueSetWorkSeconds" to user(RidangoWorkJiraTable.serializer(), RidangoWorkJiraTable.serializer()) { body, me -> setWorkSeconds(body, me) },
        "PublishUserWorkToJira" to user(RidangoWorkJiraTable.serializer(), RidangoWorkJiraTable.serializer()) { body, me -> publishJiraWork(day(body?.dateTime, me), me) },
        "AdminGetUsers" to admin(RidangoUserTable.serializer(), ListSerializer(RidangoUserTable.serializer())) { _, _ -> users.map { shown(it) } },
        "AdminConfirmUserAccount" to admin(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { body, _ -> shown(userOf(body?.id).apply { confirmedDateTime = dt(now()); emailConfirmationCode = null }) },
        "AdminDeleteUserAccount" to admin(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { body, _ -> deleteUser(userOf(body?.id)) },
        "AdminChangeUserEmailPassword" to admin(RidangoUserTable.serializer(), RidangoUserTable.serializer()) { body, _ -> changeUser(body) },
    )

    private fun <B, R : Any> open(body: KSerializer<B>, result: KSerializer<R>, run: (B?) -> R?) = Action(Access.OPEN, body, result) { b, _ -> run(b) }
    private fun <B, R : Any> user(body: KSerializer<B>, result: KSerializer<R>, run: (B?, RidangoUserTable) -> R?) = Action(Access.USER, body, result) { b, me -> run(b, me!!) }
    private fun <B, R : Any> admin(body: KSerializer<B>, result: KSerializer<R>, run: (B?, RidangoUserTable) -> R?) = Action(Access.ADMIN, body, result) { b, me -> run(b, me!!) }

    // HTTP

    fun handle(exchange: HttpExchange) {
        val (code, text) = try {
            answer(exchange)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to (e.message ?: e.toString())
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (code == 200) "application/json; charset=UTF-8" else "text/plain; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): Pair<Int, String> {
        val path = exchange.requestURI.path
        val action = actions[path.substringAfterLast('/').removePrefix("ridangoWorkTimeAction")]
        if (!path.startsWith("/RidangoWorkTimeController/") || action == null) return 404 to "Unknown action $path"
        val body = exchange.requestBody.use { String(it.readBytes()) }
        val me = caller(exchange.requestHeaders.getFirst("Authorization"))
        if (action.access != Access.OPEN && me == null) return 401 to "Unauthorized"
        if (action.access == Access.ADMIN && me?.admin != true) return 401 to "Only an admin can do this"
        return 200 to call(action, body, me)
    }

    private fun <B, R : Any> call(action: Action<B, R>, body: String, me: RidangoUserTable?): String {
        val answer = WebServiceResult<R>()
        try {
            answer.result = action.run(read(body, action.bodySerializer), me)
        } catch (e: Fail) {
            answer.error = true
            answer.message = e.message
        }
        return json.encodeToString(WebServiceResult.serializer(action.resultSerializer.nullable), answer as WebServiceResult<R?>)
    }

    private fun <B> read(body: String, serializer: KSerializer<B>): B? {
        if (body.isBlank()) return null
        val element = json.parseToJsonElement(body)
        if (element is JsonNull) return null
        if (element is JsonPrimitive && element.isString) return read(element.content, serializer)
        return json.decodeFromJsonElement(serializer, element)
    }

    /** The user whose login key is any ':'-part of the Basic authorization. */
    private fun caller(authorization: String?): RidangoUserTable? {
        if (authorization == null || !authorization.startsWith("Basic ")) return null
        val text = unBase64(authorization.removePrefix("Basic ").trim())
        val parts = text.split(":") + text
        val key = keys.firstOrNull { it.active && it.apiKey in parts } ?: return null
        return users.firstOrNull { it.id == key.user?.id }
    }

    // Helpers

    private fun now() = System.currentTimeMillis()

    private fun zone(user: RidangoUserTable?): ZoneId =
        runCatching { ZoneId.of(user?.timeZone) }.getOrDefault(ZoneId.systemDefault())

    private fun dt(millis: Long, zone: ZoneId = ZoneId.systemDefault()): DateTime {
        val time = Instant.ofEpochMilli(millis).atZone(zone)
        return DateTime().apply {
            timeInNanos = millis
            day = time.dayOfMonth
            month = time.monthValue
            year = time.year
        }
    }

    private fun dt(dateTime: DateTime?, user: RidangoUserTable) = dateTime?.let { dt(it.timeInNanos, zone(user)) }

    private fun localDate(dateTime: DateTime, user: RidangoUserTable): LocalDate =
        Instant.ofEpochMilli(dateTime.timeInNanos).atZone(zone(user)).toLocalDate()

    private fun day(dateTime: DateTime?, user: RidangoUserTable) = dateTime?.let { localDate(it, user) } ?: LocalDate.now(zone(user))

    private fun at(date: LocalDate, time: LocalTime, user: RidangoUserTable) = dt(date.atTime(time).atZone(zone(user)).toInstant().toEpochMilli(), zone(user))

    private fun formatDate(date: LocalDate) = "${date.dayOfMonth}.${date.monthValue}.${date.year}"

    private fun formatTime(dateTime: DateTime?, user: RidangoUserTable) =
        dateTime?.let { Instant.ofEpochMilli(it.timeInNanos).atZone(zone(user)).toLocalTime().let { t -> "${t.hour}:%02d".format(t.minute) } } ?: ""

    private fun formatSeconds(seconds: Long) = "%s%d:%02d".format(if (seconds < 0) "-" else "", Math.abs(seconds) / 3600, Math.abs(seconds) % 3600 / 60)

    /** Base64 text decoded as UTF-8, or the text itself when it is not that. */
    private fun unBase64(text: String): String = try {
        val bytes = Base64.getDecoder().decode(text)
        Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes)).toString()
    } catch (e: Exception) {
        text
    }

    private fun emailOf(text: String?) = text?.trim()?.let { if (it.contains("@")) it else unBase64(it) }?.lowercase()

    private fun codeMatches(sent: String?, code: String?) = code != null && sent != null && (sent.trim() == code || unBase64(sent.trim()) == code)

    private fun newCode() = (100000..999999).random().toString()

    private fun sendEmail(to: String?, subject: String, text: String) = println("[stand-in e-mail] to $to: $subject\n$text")

    private fun lookup(user: RidangoUserTable) = RidangoUserLookup(user.id, user.email)

    private fun shown(user: RidangoUserTable) = user.copy(password = null, emailConfirmationCode = null, passwordResetConfirmationCode = null)

    private fun userByEmail(email: String?) = users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun userOf(id: Long?) = users.firstOrNull { it.id == id } ?: throw Fail("User not found")

    // Login, account and password

    private fun checkUserLogin(body: RidangoUserApiKeyTable?): RidangoUserApiKeyTable {
        keys.firstOrNull { it.active && !body?.apiKey.isNullOrEmpty() && it.apiKey == body?.apiKey }?.let { key ->
            return key.copy(status = "API_KEY_VALID", customStatusMessage = null)
        }
        val email = unBase64(body?.email ?: "").trim().lowercase()
        val password = unBase64(body?.password ?: "")
        val user = userByEmail(email)
            ?: return RidangoUserApiKeyTable(email = email, status = "NO_ACCOUNT", customStatusMessage = "There is no account with email $email")
        if (user.password != password) {
            return RidangoUserApiKeyTable(email = email, status = "INVALID_PASSWORD", customStatusMessage = "The password is not correct")
        }
        if (user.confirmedDateTime == null) {
            return RidangoUserApiKeyTable(email = email, status = "ACCOUNT_NOT_CONFIRMED", customStatusMessage = "The account has not been confirmed yet")
        }
        user.lastLoginDateTime = dt(now(), zone(user))
        val key = RidangoUserApiKeyTable(id = nextId(), user = lookup(user), apiKey = UUID.randomUUID().toString(), active = true,
            dateTime = dt(now(), zone(user)), tokenId = body?.tokenId, email = user.email)
        keys.add(key)
        return key.copy(status = "NEW_API_KEY")
    }

    private fun createUserAccount(body: RidangoUserTable?): RidangoUserTable? {
        val email = emailOf(body?.email) ?: return null
        val existing = userByEmail(email)
        if (existing != null && body?.passwordResetConfirmationCode != null) return resetPassword(body)
        if (existing != null) throw Fail("An account with email $email already exists")
        val password = unBase64(body?.password ?: "")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) || password.length < 8) return null
        val user = RidangoUserTable(id = nextId(), email = email, password = password, createdAccountDateTime = dt(now()),
            emailConfirmationCode = newCode(), emailConfirmationCodeSent = dt(now()),
            defaultProject = RidangoProjectLookup(projects[0].id, projects[0].title), defaultTask = RidangoTaskLookup(tasks[0].id, tasks[0].title))
        users.add(user)
        sendEmail(email, "Confirm your time tracker account", "Confirmation code: ${user.emailConfirmationCode}")
        return shown(user)
    }

    private fun confirmAccount(body: RidangoUserTable?): RidangoUserTable {
        val user = userByEmail(emailOf(body?.email)) ?: throw Fail("There is no account with this email")
        if (!codeMatches(body?.emailConfirmationCode, user.emailConfirmationCode)) throw Fail("The confirmation code is not correct")
        user.confirmedDateTime = dt(now(), zone(user))
        user.emailConfirmationCode = null
        return shown(user)
    }

    private fun sendPasswordResetCode(body: RidangoUserTable?): RidangoUserTable? {
        val user = userByEmail(emailOf(body?.email)) ?: return null
        user.passwordResetConfirmationCode = newCode()
        user.passwordResetConfirmationCodeSent = dt(now(), zone(user))
        sendEmail(user.email, "Time tracker password reset", "Password reset code: ${user.passwordResetConfirmationCode}")
        return shown(user)
    }

    private fun resetPassword(body: RidangoUserTable?): RidangoUserTable {
        val user = userByEmail(emailOf(body?.email)) ?: throw Fail("There is no account with this email")
        if (!codeMatches(body?.passwordResetConfirmationCode, user.passwordResetConfirmationCode)) throw Fail("The password reset code is not correct")
        val password = unBase64(body?.password ?: "")
        if (password.length < 8) throw Fail("The password should have at least 8 characters")
        user.password = password
        user.passwordResetDateTime = dt(now(), zone(user))
        user.passwordResetConfirmationCode = null
        return shown(user)
    }

    // Settings and external accounts

    private fun saveSettings(body: RidangoUserTable?, me: RidangoUserTable): RidangoUserTable {
        body ?: return shown(me)
        me.darkTheme = body.darkTheme
        me.defaultProject = projects.firstOrNull { it.id == body.defaultProject?.id }?.let { RidangoProjectLookup(it.id, it.title) }
        me.defaultTask = tasks.firstOrNull { it.id == body.defaultTask?.id }?.let { RidangoTaskLookup(it.id, it.title) }
        me.localization = body.localization
        me.timeZone = body.timeZone
        me.autoSetJiraIssueStateOnPlay = body.autoSetJiraIssueStateOnPlay
        me.jiraIssuePlayState = body.jiraIssuePlayState
        me.jiraIssuePauseState = body.jiraIssuePauseState
        return shown(me)
    }

    private fun accountsOf(me: RidangoUserTable) = accounts.filter { it.user?.id == me.id }

    private fun account(me: RidangoUserTable, type: String?) = accountsOf(me).firstOrNull { it.type?.name == type }

    /** The account to publish to: enabled, with both credentials. */
    private fun publishingAccount(me: RidangoUserTable, type: String) =
        account(me, type)?.takeIf { it.enabled && !it.apiUsername.isNullOrEmpty() && !it.apiPassword.isNullOrEmpty() }

    private fun log(account: RidangoUserExternalAccountTable, text: String) {
        accountLogs.getOrPut(account.id) { mutableListOf() }.add("${Instant.ofEpochMilli(now())} $text")
    }

    private fun saveAccounts(body: List<RidangoUserExternalAccountTable>?, me: RidangoUserTable) {
        for (sent in body.orEmpty()) {
            val type = sent.type?.name ?: continue
            val account = account(me, type) ?: RidangoUserExternalAccountTable(id = nextId(), user = lookup(me),
                type = RidangoExternalAccountTypeLookup(0, type)).also { accounts.add(it) }
            account.apiUsername = sent.apiUsername
            account.apiPassword = sent.apiPassword
            account.enabled = sent.enabled
            account.dateTime = dt(now(), zone(me))
            log(account, "Account saved (${if (account.enabled) "enabled" else "disabled"})")
        }
    }

    private fun sendBambooHrCode(body: RidangoUserExternalAccountTable?, me: RidangoUserTable): RidangoUserExternalAccountTable {
        val email = body?.apiUsername?.takeIf { it.isNotBlank() } ?: throw Fail("Please enter Bamboo HR email")
        val account = account(me, "ridangoHr") ?: RidangoUserExternalAccountTable(id = nextId(), user = lookup(me),
            type = RidangoExternalAccountTypeLookup(0, "ridangoHr")).also { accounts.add(it) }
        val code = newCode()
        account.confirmation = RidangoUserExternalAccountConfirmationLookup(nextId(), code)
        sendEmail(email, "Staff Portal confirmation code", "Confirmation code: $code")
        log(account, "Confirmation code sent to $email")
        return account.copy(confirmation = null)
    }

    private fun accountLog(body: RidangoUserExternalAccountTable?, me: RidangoUserTable): RidangoExternalAccountLogTable {
        val account = accountsOf(me).firstOrNull { it.id == body?.id && it.id != 0L } ?: account(me, body?.type?.name)
        return RidangoExternalAccountLogTable(id = account?.id ?: 0, log = accountLogs[account?.id].orEmpty().reversed().joinToString("\n"))
    }

    // Work days

    private fun workSeconds(row: RidangoWorkTimeTable): Long {
        val start = row.start?.timeInNanos ?: return 0
        val end = row.end?.timeInNanos ?: return 0
        val lunch = (row.lunchBreakEnd?.timeInNanos ?: 0) - (row.lunchBreakStart?.timeInNanos ?: 0)
        return (end - start - (if (row.lunchBreakStart != null && row.lunchBreakEnd != null) lunch else 0)) / 1000
    }

    /** The user's work days, newest first, with the running total of (work − 8 h). */
    private fun workTimesOf(me: RidangoUserTable): List<RidangoWorkTimeTable> {
        var total = 0L
        val rows = workTimes.filter { it.user?.id == me.id }.sortedBy { it.date?.timeInNanos ?: 0 }
        for (row in rows) {
            row.expectedActualWorkTimeDiffSec = workSeconds(row) - 8 * 3600
            total += row.expectedActualWorkTimeDiffSec
            row.cumulativeExpectedActualWorkTimeDiffSec = total
        }
        return rows.reversed()
    }

    private fun workTimeOf(id: Long?, me: RidangoUserTable) =
        workTimes.firstOrNull { it.id == id && it.user?.id == me.id } ?: throw Fail("Work day not found")

    private fun workTimeOn(date: LocalDate, me: RidangoUserTable) =
        workTimes.firstOrNull { it.user?.id == me.id && it.date?.let { d -> localDate(d, me) } == date }

    /** Stores the day's row (replacing that day's earlier one) and publishes it again. */
    private fun saveDay(date: LocalDate, row: RidangoWorkTimeTable, me: RidangoUserTable): RidangoWorkTimeTable {
        val old = workTimeOn(date, me)
        if (old != null) workTimes.remove(old)
        row.id = old?.id ?: nextId()
        row.user = lookup(me)
        row.date = at(date, LocalTime.MIDNIGHT, me)
        row.project = row.project?.takeIf { it.id != 0L } ?: me.defaultProject
        row.task = row.task?.takeIf { it.id != 0L } ?: me.defaultTask
        row.location = row.location ?: office
        row.dateTime = dt(now(), zone(me))
        row.ridangoHrEntryDateTime = null
        row.litTimeTrackerEntryDateTime = null
        row.jiraEntriesDateTime = null
        row.publishInProgressDateTime = null
        row.expectedActualWorkTimeDiffSec = workSeconds(row) - 8 * 3600
        workTimes.add(row)
        return publish(row, me)
    }

    private fun bulkSave(body: RidangoWorkTimeTable?, me: RidangoUserTable): List<RidangoWorkTimeTable> {
        val lines = body?.text.orEmpty().lines().withIndex().filter { it.value.isNotBlank() }
        val days = lines.map { (index, line) ->
            try {
                parseLine(line, me)
            } catch (e: Exception) {
                throw Fail("Line ${index + 1} \"${line.trim()}\" is not in the format date,start-end,lunch_break_time,lunch_break_time_minutes[,H]")
            }
        }
        return days.map { (date, row) -> saveDay(date, row, me) }
    }

    /** One line: d.M.yyyy,H:mm-H:mm,H:mm,minutes[,H] (H = from home). */
    private fun parseLine(line: String, me: RidangoUserTable): Pair<LocalDate, RidangoWorkTimeTable> {
        val fields = line.split(",").map { it.trim() }
        require(fields.size in 4..5)
        val (d, m, y) = fields[0].split(".").map { it.toInt() }
        val date = LocalDate.of(y, m, d)
        val time = { text: String -> text.split(":").let { LocalTime.of(it[0].toInt(), it[1].toInt()) } }
        val (start, end) = fields[1].split("-").map(time)
        val lunchStart = time(fields[2])
        val location = when (fields.getOrNull(4)?.uppercase()) {
            null, "" -> office
            "H" -> home
            else -> throw IllegalArgumentException()
        }
        return date to RidangoWorkTimeTable(start = at(date, start, me), end = at(date, end, me),
            lunchBreakStart = at(date, lunchStart, me), lunchBreakEnd = at(date, lunchStart.plusMinutes(fields[3].toLong()), me),
            location = location)
    }

    private fun saveWorkTime(body: RidangoWorkTimeTable?, me: RidangoUserTable): RidangoWorkTimeTable {
        body ?: throw Fail("No work day")
        val date = (body.date ?: body.start)?.let { localDate(it, me) } ?: throw Fail("The work day has no date")
        val onDate = { time: DateTime? -> time?.let { at(date, Instant.ofEpochMilli(it.timeInNanos).atZone(zone(me)).toLocalTime(), me) } }
        return saveDay(date, body.copy(start = onDate(body.start), end = onDate(body.end),
            lunchBreakStart = onDate(body.lunchBreakStart), lunchBreakEnd = onDate(body.lunchBreakEnd)), me)
    }

    /** Publishes the day to each enabled account not yet published to: recorded on the row and the account's log. */
    private fun publish(row: RidangoWorkTimeTable, me: RidangoUserTable): RidangoWorkTimeTable {
        val date = localDate(row.date ?: return row, me)
        val text = "${formatDate(date)} ${formatTime(row.start, me)}-${formatTime(row.end, me)}, lunch ${formatTime(row.lunchBreakStart, me)}-${formatTime(row.lunchBreakEnd, me)}, ${row.location?.name}"
        if (row.ridangoHrEntryDateTime == null) publishingAccount(me, "ridangoHr")?.let {
            log(it, "Staff Portal: work day $text published")
            row.ridangoHrEntryDateTime = dt(now(), zone(me))
        }
        if (row.litTimeTrackerEntryDateTime == null) publishingAccount(me, "litTimeTracker")?.let {
            log(it, "Lit time tracker: work day $text published as ${formatSeconds(workSeconds(row))} to project ${row.project?.title}, task ${row.task?.title}")
            row.litTimeTrackerEntryDateTime = dt(now(), zone(me))
        }
        if (row.jiraEntriesDateTime == null) publishingAccount(me, "jira")?.let {
            publishJiraWork(date, me)
        }
        return row
    }

    private fun exportReport(body: RidangoExportReportTable?, me: RidangoUserTable): RidangoExportReportTable {
        val report = body ?: RidangoExportReportTable()
        val from = report.fromDate?.let { localDate(it, me) } ?: LocalDate.MIN
        val to = report.toDate?.let { localDate(it, me) } ?: LocalDate.MAX
        report.user = lookup(me)
        report.fromDate = dt(report.fromDate, me)
        report.toDate = dt(report.toDate, me)
        report.reportText = workTimesOf(me).reversed().filter { localDate(it.date!!, me) in from..to }.joinToString("\n") { row ->
            val lunchMinutes = ((row.lunchBreakEnd?.timeInNanos ?: 0) - (row.lunchBreakStart?.timeInNanos ?: 0)) / 60000
            listOf(formatDate(localDate(row.date!!, me)), formatTime(row.start, me), formatTime(row.end, me), lunchMinutes,
                formatSeconds(workSeconds(row)), row.location?.name, row.project?.title, row.task?.title).joinToString(";")
        }
        if (report.type?.name == "Email") sendEmail(report.email, "Work time report", report.reportText ?: "")
        return report
    }

    // Jira work

    private fun jiraAccount(me: RidangoUserTable) =
        account(me, "jira")?.takeIf { !it.apiUsername.isNullOrEmpty() && !it.apiPassword.isNullOrEmpty() }
            ?: throw Fail("Jira account is not set. Add Jira email and API key in settings.")

    /** Issues from the data file ("KEY | status | title"), kept in the issue cache, with their status. */
    private fun loadJiraIssues(): List<Pair<RidangoJiraIssueTable, String>> = jiraIssuesFile.readLines()
        .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        .map { line ->
            val (key, status, title) = line.split("|", limit = 3).map { it.trim() }
            val issue = jiraIssues.firstOrNull { it.issueKey == key }?.apply { issueTitle = title }
                ?: RidangoJiraIssueTable(id = nextId(), issueId = key, issueKey = key, issueTitle = title).also { jiraIssues.add(it) }
            issue to status
        }

    private fun jiraWorkOn(date: LocalDate, me: RidangoUserTable) =
        workJira.filter { it.user?.id == me.id && it.dateTime?.let { d -> localDate(d, me) } == date }

    private fun jiraWorkOf(id: Long?, me: RidangoUserTable) =
        workJira.firstOrNull { it.id == id && it.user?.id == me.id } ?: throw Fail("Work issue not found")

    private fun newJiraWork(issue: RidangoJiraIssueTable, me: RidangoUserTable) =
        RidangoWorkJiraTable(id = nextId(), user = lookup(me), issue = RidangoJiraIssueLookup(issue.id, issue.issueKey, issue.issueTitle),
            dateTime = dt(now(), zone(me))).also { workJira.add(it) }

    private fun refreshJiraIssues(me: RidangoUserTable) {
        val account = jiraAccount(me)
        val today = jiraWorkOn(LocalDate.now(zone(me)), me)
        val added = loadJiraIssues().filter { (issue, status) -> status == "In Progress" && today.none { it.issue?.issueKey == issue.issueKey } }
            .map { newJiraWork(it.first, me) }
        log(account, "Jira: today's issues refreshed, ${added.size} added")
    }

    private fun addIssue(issueKey: String?, me: RidangoUserTable): RidangoWorkJiraTable {
        val account = jiraAccount(me)
        val key = issueKey?.trim()?.uppercase()
        val issue = loadJiraIssues().map { it.first }.firstOrNull { it.issueKey == key } ?: throw Fail("Jira issue $key was not found")
        if (jiraWorkOn(LocalDate.now(zone(me)), me).any { it.issue?.issueKey == key }) throw Fail("$key is already in today's list")
        log(account, "Jira: $key added to today's list")
        return newJiraWork(issue, me)
    }

    private fun running(row: RidangoWorkJiraTable) = row.lastTimeWatchStart != null && row.lastTimeWatchEnd == null

    private fun moveIssue(row: RidangoWorkJiraTable, state: String?, me: RidangoUserTable) {
        if (me.autoSetJiraIssueStateOnPlay && !state.isNullOrEmpty()) {
            account(me, "jira")?.let { log(it, "Jira: ${row.issue?.issueKey} moved to $state") }
        }
    }

    private fun play(row: RidangoWorkJiraTable, me: RidangoUserTable): RidangoWorkJiraTable {
        workJira.filter { it.user?.id == me.id && it !== row && running(it) }.forEach { pause(it, me) }
        if (!running(row)) {
            row.lastTimeWatchStart = dt(now(), zone(me))
            row.lastTimeWatchEnd = null
            moveIssue(row, me.jiraIssuePlayState, me)
        }
        return row
    }

    private fun pause(row: RidangoWorkJiraTable, me: RidangoUserTable): RidangoWorkJiraTable {
        if (running(row)) {
            row.workSeconds += ((now() - row.lastTimeWatchStart!!.timeInNanos) / 1000).toInt()
            row.lastTimeWatchEnd = dt(now(), zone(me))
            moveIssue(row, me.jiraIssuePauseState, me)
        }
        return row
    }

    private fun setWorkSeconds(body: RidangoWorkJiraTable?, me: RidangoUserTable): RidangoWorkJiraTable {
        val row = jiraWorkOf(body?.id, me)
        row.workSeconds = body!!.workSeconds
        if (running(row)) row.lastTimeWatchStart = dt(now(), zone(me))
        return row
    }

    /** Records a worklog for each of the day's issues with unpublished work, and marks the work day's Jira entries. */
    private fun publishJiraWork(date: LocalDate, me: RidangoUserTable): RidangoWorkJiraTable? {
        val workDay = workTimeOn(date, me) ?: throw Fail("Jira work of ${formatDate(date)} can't be published: you need to add work day data for this day first")
        val account = publishingAccount(me, "jira") ?: throw Fail("Jira account is not set or not enabled. Add it in settings.")
        val rows = jiraWorkOn(date, me).onEach { pause(it, me) }.filter { it.workSeconds > 0 && it.jiraEntryDateTime == null }
        for (row in rows) {
            row.workLog = "${formatSeconds(row.workSeconds.toLong())} logged on ${formatDate(date)}"
            row.jiraEntryDateTime = dt(now(), zone(me))
            log(account, "Jira: ${row.issue?.issueKey} worklog ${row.workLog}")
        }
        workDay.jiraEntriesDateTime = dt(now(), zone(me))
        return rows.lastOrNull()
    }

    // Admin

    private fun deleteUser(user: RidangoUserTable): RidangoUserTable {
        users.remove(user)
        keys.removeAll { it.user?.id == user.id }
        accountsOf(user).forEach { accountLogs.remove(it.id) }
        accounts.removeAll { it.user?.id == user.id }
        workTimes.removeAll { it.user?.id == user.id }
        workJira.removeAll { it.user?.id == user.id }
        return shown(user)
    }

    private fun changeUser(body: RidangoUserTable?): RidangoUserTable {
        val user = userOf(body?.id)
        val email = body?.email?.trim()?.lowercase()
        if (!email.isNullOrEmpty() && email != user.email) {
            if (userByEmail(email) != null) throw Fail("An account with email $email already exists")
            user.email = email
            keys.filter { it.user?.id == user.id }.forEach { it.user = lookup(user); it.email = email }
        }
        if (!body?.password.isNullOrEmpty()) {
            if (body!!.password!!.length < 8) throw Fail("The password should have at least 8 characters")
            user.password = body.password
        }
        return shown(user)
    }
}
