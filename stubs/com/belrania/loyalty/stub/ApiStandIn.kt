/*
 * Stand-in for the loyalty API server (POST /api), which can't be had here.
 *
 * It serves the contract of shared/API.md on 127.0.0.1: a JSON array of {"method", "params"} in, a
 * JSON array of results out, one per request, in order; {"status":1,"data":{...}} on success,
 * {"status":0,"error":{"code":N,"message":"..."}} on failure. The token comes in X-AUTH-TOKEN.
 *
 * All answers are computed from its input and from the data file read at start (see
 * stubs/api-data.json). One-time login codes are "sent" by printing them to stdout (the stand-in for
 * SMS and e-mail) and can be read in-process with lastCode(login).
 *
 * Data file (JSON object): "slides" [{title, text, color}], "stores" [{id, activity_id, name, type,
 * location, worktime, phone, charging, max_payment, created_at, updated_at, color}], "stories"
 * [{store_id, title, text, color}], "notifications" [{title, text, created_at}] and "transactions"
 * {phone or e-mail: [{store_id, created_at "yyyy-MM-dd HH:mm:ss", amount, purchase_amount}]}. Fields
 * other than color pass through as given; each color ("#RRGGBB") becomes a 64x64 solid PNG,
 * "data:jpg;base64,..." (background of slides and stories, logo of stores).
 * Each notification's text must hold its title (the app bolds the title inside the text).
 *
 * Rules it applies:
 * - users are keyed by phone ("7" + 10 digits) or e-mail; user.auth.confirm* creates a new user and
 *   gives it the transactions the data file lists under that phone or e-mail (none if none listed);
 * - "filled" is true when the user's first name and e-mail are both non-blank (the register screen
 *   sends only a first name, so a last name is not required);
 * - user.update keeps a field when the value sent is null or blank; a 10-digit phone gets the "7";
 * - balance is the sum of the user's transaction amounts; amounts go out as strings, and
 *   iscreditdebit is true for a positive amount; transactions.get pages them newest first;
 * - every method but settings.slides.get and user.auth.* needs a known token, else error code 7.
 * Error codes: 1 unknown method, 2 bad phone or e-mail, 3 wrong code, 7 no valid token.
 */
package com.belrania.loyalty.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

class ApiStandIn(private val dataFile: File, private val port: Int = 0) {

    private class User(val id: Int) {
        var phone = ""
        var email = ""
        var first = ""
        var last = ""
        var middle = ""
        var birthdate = ""
        val transactions = ArrayList<JsonObject>()
    }

    private class Failure(val code: Int, message: String) : Exception(message)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val data: JsonObject = dataFile.reader(Charsets.UTF_8).use { gson.fromJson(it, JsonObject::class.java) }
    private val slides = withImages("slides", "background")
    private val stores = withImages("stores", "logo")
    private val stories = withImages("stories", "background")
    private val users = ArrayList<User>()
    private val pendingCodes = HashMap<String, String>()
    private val sentCodes = HashMap<String, String>()
    private val tokens = HashMap<String, User>()
    private var server: HttpServer? = null

    /** Starts serving and returns the base URL, "http://127.0.0.1:PORT/". */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/api") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code sent to this phone ("7" + 10 digits) or e-mail, or null if none was sent. */
    @Synchronized
    fun lastCode(login: String): String? = sentCodes[login]

    private fun handle(ex: HttpExchange) {
        ex.use {
            if (ex.requestMethod != "POST" || ex.requestURI.path != "/api") {
                ex.sendResponseHeaders(404, -1)
                return
            }
            val requests = try {
                ex.requestBody.reader(Charsets.UTF_8).use { gson.fromJson(it, JsonArray::class.java) }
            } catch (e: Exception) {
                null
            }
            if (requests == null) {
                ex.sendResponseHeaders(400, -1)
                return
            }
            val token = ex.requestHeaders.getFirst("X-AUTH-TOKEN")
            val answers = JsonArray()
            synchronized(this) { requests.forEach { answers.add(answer(it.asJsonObject, token)) } }
            val body = gson.toJson(answers).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
        }
    }

    private fun answer(request: JsonObject, token: String?): JsonObject {
        val method = str(request, "method")
        val params = request.get("params")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val result = JsonObject()
        try {
            val data = call(method, params, token)
            result.addProperty("status", 1)
            result.add("data", data)
        } catch (f: Failure) {
            result.addProperty("status", 0)
            result.add("error", JsonObject().apply {
                addProperty("code", f.code)
                addProperty("message", f.message)
            })
        }
        return result
    }

    private fun call(method: String, p: JsonObject, token: String?): JsonObject = when (method) {
        "settings.slides.get" -> obj("count" to slides.size().toString(), "list" to slides)
        "user.auth.request" -> sendCode(phone(str(p, "phone")))
        "user.auth.requestemail" -> sendCode(email(str(p, "email")))
        "user.auth.confirm" -> confirm(phone(str(p, "phone")), str(p, "code"))
        "user.auth.confirmemail" -> confirm(email(str(p, "email")), str(p, "code"))
        else -> {
            val user = token?.let { tokens[it] } ?: throw Failure(7, "Authorization required")
            when (method) {
                "user.update" -> update(user, p)
                "user.get" -> userData(user)
                "transactions.make.decrease.request" -> {
                    val code = (1..8).joinToString("") { Random.nextInt(10).toString() }
                    obj("code" to code, "image" to "data:image/jpg;base64," + qrPng(code))
                }
                "transactions.get" -> obj("list" to page(user.transactions.sortedByDescending { str(it, "created_at") }, p))
                "stores.get" -> obj("list" to stores)
                "stories.get" -> obj("list" to stories)
                "notifications.get" -> obj("notification_list" to page(list("notifications").map { it.asJsonObject }, p))
                else -> throw Failure(1, "Unknown method: $method")
            }
        }
    }

    private fun phone(value: String): String {
        if (!Regex("7\\d{10}").matches(value)) throw Failure(2, "Invalid phone number")
        return value
    }

    private fun email(value: String): String {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value)) throw Failure(2, "Invalid e-mail")
        return value
    }

    private fun sendCode(login: String): JsonObject {
        val code = "%04d".format(Random.nextInt(10000))
        pendingCodes[login] = code
        sentCodes[login] = code
        println("[api-stand-in] code for $login: $code")
        return JsonObject()
    }

    private fun confirm(login: String, code: String): JsonObject {
        if (pendingCodes[login] != code) throw Failure(3, "Wrong code")
        pendingCodes.remove(login)
        val user = users.firstOrNull { it.phone == login || it.email == login } ?: User(users.size + 1).also { u ->
            if (login.contains('@')) u.email = login else u.phone = login
            data.getAsJsonObject("transactions")?.getAsJsonArray(login)?.forEach { t ->
                val amount = t.asJsonObject.get("amount").asInt
                u.transactions.add(t.asJsonObject.deepCopy().apply {
                    addProperty("amount", amount.toString())
                    addProperty("purchase_amount", get("purchase_amount")?.asString ?: "0")
                    addProperty("iscreditdebit", amount > 0)
                })
            }
            users.add(u)
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("filled", user.first.isNotBlank() && user.email.isNotBlank())
        }
    }

    private fun update(user: User, p: JsonObject): JsonObject {
        val name = p.get("name")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        str(p, "email").takeIf { it.isNotBlank() }?.let { user.email = it }
        str(p, "phone").takeIf { it.isNotBlank() }?.let { user.phone = if (it.length == 10) "7$it" else it }
        str(p, "birthdate").takeIf { it.isNotBlank() }?.let { user.birthdate = it }
        str(name, "first").takeIf { it.isNotBlank() }?.let { user.first = it }
        str(name, "last").takeIf { it.isNotBlank() }?.let { user.last = it }
        str(name, "middle").takeIf { it.isNotBlank() }?.let { user.middle = it }
        return JsonObject()
    }

    private fun userData(user: User): JsonObject = JsonObject().apply {
        addProperty("id", user.id.toString())
        add("name", obj("first" to user.first, "last" to user.last, "middle" to user.middle))
        addProperty("email", user.email)
        addProperty("phone", user.phone)
        addProperty("balance", user.transactions.sumOf { it.get("amount").asInt }.toString())
    }

    /** One page of items; size and page (1-based) under "pagination" or at the top of the params. */
    private fun page(items: List<JsonObject>, p: JsonObject): JsonArray {
        val pg = p.get("pagination")?.takeIf { it.isJsonObject }?.asJsonObject ?: p
        val size = pg.get("size")?.asInt?.takeIf { it > 0 } ?: 10
        val number = pg.get("page")?.asInt?.takeIf { it > 0 } ?: 1
        val out = JsonArray()
        items.drop((number - 1) * size).take(size).forEach { out.add(it) }
        return out
    }

    private fun list(key: String): JsonArray = data.getAsJsonArray(key) ?: JsonArray()

    /** The data file's items of [key], each "color" ("#RRGGBB") replaced by a solid PNG in [field]. */
    private fun withImages(key: String, field: String): JsonArray {
        val out = JsonArray()
        list(key).forEach { item ->
            out.add(item.asJsonObject.deepCopy().apply {
                remove("color")?.let { addProperty(field, "data:jpg;base64," + solidPng(it.asString)) }
            })
        }
        return out
    }

    private fun solidPng(color: String): String {
        val rgb = Integer.parseInt(color.removePrefix("#"), 16)
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return png(image)
    }

    private fun qrPng(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        }
        return png(image)
    }

    private fun png(image: BufferedImage): String {
        val bytes = ByteArrayOutputStream()
        ImageIO.write(image, "png", bytes)
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    private fun str(o: JsonObject, key: String): String =
        o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun obj(vararg pairs: Pair<String, Any>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is JsonElement) add(k, v) else addProperty(k, v.toString()) }
    }
}

/** Runs the stand-in: args = [data file (default stubs/api-data.json), port (default 0 = any free)]. */
fun main(args: Array<String>) {
    val file = File(args.getOrElse(0) { "stubs/api-data.json" })
    val port = args.getOrNull(1)?.toInt() ?: 0
    println(ApiStandIn(file, port).start())
}
