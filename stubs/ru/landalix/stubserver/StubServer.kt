// Stand-in for the marketplace's and the diagnostic service's servers, which can't be had here: one small program
// that answers every endpoint the app and the SDK call (catalog, sign-in by SMS code, carts, sell sessions, reports,
// diagnostics, STOMP events, feature flags) from in-memory data seeded from seed.json. SMS codes are written to the
// log in place of an SMS gateway. Point the code at it with SERVER_URL (see README, "Replacement server").
package ru.landalix.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class StubServer private constructor(private val seed: JsonObject) {

    /** A running server: [port] is the port it listens on, [stop] ends it. */
    class Handle internal constructor(val port: Int, private val server: StubServer) {
        val url: String get() = "http://127.0.0.1:$port"
        fun stop() = server.shutdown()
        /** The last SMS code written to the log for [phone] (as the clients send it, e.g. 79001234567). */
        fun lastSmsCode(phone: String): String? = server.smsSessions.values.lastOrNull { it.phone == phone }?.code
        /** Makes every issued access token expire now, as if time had passed. */
        fun expireAccessTokens() = server.accessTokens.values.forEach { it.expiresAt = 0L }
        /** Publishes an event (WebSocketDTO JSON) to the customer's STOMP topic; returns how many subscribers got it. */
        fun publish(customerId: Int, event: String): Int = server.publish(customerId, JsonParser.parseString(event).asJsonObject)
        /** How many open STOMP subscriptions the customer's topic has. */
        fun subscribers(customerId: Int): Int = server.subscriptions.count { it.destination == server.topic(customerId) && it.socket.isOpen }
    }

    class HttpError(val status: Int, val code: String, message: String) : Exception(message)

    private class Req(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: String, val contentType: String) {
        lateinit var groups: List<String>
        fun q(name: String) = query[name]?.firstOrNull()
        fun qInts(name: String) = query[name].orEmpty().flatMap { it.split(",") }.mapNotNull { it.trim().toIntOrNull() }
        fun header(name: String) = headers[name.lowercase()]
        fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    }

    private class Token(val customerId: Int, var expiresAt: Long)
    private class SmsSession(val id: String, val phone: String, val template: String, val code: String, var attemptsLeft: Int, var resends: Int)
    private class Cart(val code: String, val id: Int, var customerId: Int?, val items: LinkedHashMap<Int, Int> = LinkedHashMap())
    private class Subscription(val socket: WebSocket, val id: String, val destination: String)

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private val ids = AtomicInteger(10_000)
    private val products = seed.getAsJsonArray("products").map { it.asJsonObject }
    private val manufacturers = seed.getAsJsonArray("manufacturers").map { it.asJsonObject }
    private val variants = seed.getAsJsonArray("variants").map { it.asJsonObject }
    private val models = seed.getAsJsonArray("models").map { it.asJsonObject }
    private val customers = ConcurrentHashMap<Int, String>().apply { seed.getAsJsonArray("customers").forEach { put(it.int("id")!!, it.str("phone")!!) } }
    private val sellSessions = ConcurrentHashMap<String, JsonObject>().apply { seed.getAsJsonArray("sellSessions").forEach { put(it.str("id")!!, it.asJsonObject.deepCopy()) } }
    private val reports = seed.getAsJsonArray("reports").map { it.asJsonObject }
    private val diagnostics = ConcurrentHashMap<String, JsonObject>()
    private val lastEvents = ConcurrentHashMap<String, JsonObject>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Int>()
    private val smsSessions = java.util.Collections.synchronizedMap(LinkedHashMap<String, SmsSession>())
    private val carts = ConcurrentHashMap<String, Cart>()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val stompCustomers = ConcurrentHashMap<WebSocket, Int>()
    private val messageIds = AtomicInteger()

    private lateinit var http: HttpServer
    private lateinit var ws: WebSocketServer
    private lateinit var front: ServerSocket
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }

    // ---------------------------------------------------------------- routes

    private val routes: List<Triple<String, Regex, (Req) -> Any?>> = listOf(
        r("GET", "/") { mapOf("status" to "UP") },
        r("GET", "/api/v1/flags") { seed.getAsJsonObject("flags") },
        // catalog
        r("GET", "/api/v1/products/search") { search(it) },
        r("GET", "/api/v1/search/products") { search(it) },
        r("GET", "/api/v1/search/category/(\\d+)/filters") { filters(it) },
        r("GET", "/api/v1/category/([^/]+)/variants/?") { req -> variants.map { variantJson(it, it.getAsJsonArray("options").map { o -> o.asJsonObject }) } },
        r("GET", "/api/v1/product/boundary-values/?") { boundaries(it) },
        r("GET", "/api/v1/products/search/models/?") { req ->
            val text = req.q("searchText").orEmpty().trim()
            mapOf("models" to products.map { it.str("model")!! }.distinct().filter { text.isEmpty() || it.contains(text, true) }.sorted())
        },
        r("GET", "/api/v1/products/(\\d+)") { req -> productJson(product(req.groups[0].toInt())) },
        r("GET", "/api/v1/store/config") { req ->
            optionalCustomer(req)
            val stores = seed.getAsJsonArray("stores").map { it.asJsonObject }
            // A channel without a store of its own (none stored yet, or the app's MOBILE_APP) has the default store's config.
            (stores.firstOrNull { it.str("code") == req.q("storeCode") } ?: stores.first { it.str("code") == "DEFAULT" }).deepCopy().apply { remove("code") }
        },
        r("GET", "/api/v1/store/([^/]+)") { req -> storeJson(manufacturers.firstOrNull { it.str("code") == req.groups[0] } ?: throw HttpError(404, "STORE_NOT_FOUND", "No store ${req.groups[0]}")) },
        // sign-in
        r("POST", "/api/v1/front/customer/check-customer") { req -> checkCustomer(req) },
        r("POST", "/api/v1/front/customer/send-sms-code") { req -> sendSmsCode(req) },
        r("POST", "/api/v1/front/customer/exist-customer-get-token") { req -> getToken(req, newCustomer = false) },
        r("POST", "/api/v1/front/customer/new-customer-get-token") { req -> getToken(req, newCustomer = true) },
        r("POST", "/oauth/token") { req -> refresh(req) },
        r("GET", "/api/v1/auth/customer/profile") { req -> requireCustomer(req).let { mapOf("id" to it, "phone" to customers[it]) } },
        // carts
        r("POST", "/api/v1/cart/product/(\\d+)") { req -> addToCart(req) },
        r("GET", "/api/v1/cart/([^/]+)") { req -> cartJson(cartFor(req, req.groups[0])) },
        r("POST", "/api/v1/auth/cart/merge") { req -> merge(req) },
        // sell
        r("GET", "/api/v1/sell-sessions") { req -> sellList(req) },
        r("POST", "/api/v1/sell-sessions/start") { req -> startSell(req) },
        r("GET", "/api/v1/sell-sessions/pincode/([^/]+)") { req ->
            saleEntity(sellSessions.values.firstOrNull { it.str("pin") == req.groups[0] } ?: throw HttpError(404, "SELL_SESSION_NOT_FOUND", "No sell session with this PIN"))
        },
        r("GET", "/functional-diagnostics-api/api/prices/bestPrice") { req ->
            val model = models.firstOrNull { it.str("brand").equals(req.q("brand"), true) && it.str("modelName").equals(req.q("modelName"), true) }
                ?: throw HttpError(404, "MODEL_NOT_FOUND", "No model ${req.q("brand")} ${req.q("modelName")}")
            bestPrice(model, req.q("storage")?.toIntOrNull())
        },
        r("POST", "/api/v1/private/delivery/sell-session/([^/]+)/delivery-number/([^/]+)") { req ->
            val session = ownSession(req, req.groups[0])
            // The carrier knows its invoice numbers by digits only: others are refused.
            if (!req.groups[1].all { it.isDigit() }) "FAILED" else { session.addProperty("deliveryNumber", req.groups[1]); "SUCCESS" }
        },
        r("GET", "/api/v1/report") { req ->
            val session = sellSession(req.q("sellSessionId"))
            optionalCustomer(req)
            val paid = req.q("paid")?.toBoolean()
            reports.filter { it.str("sellSessionId") == session.str("id") && (paid == null || it.bool("paid") == paid) }.map { reportItem(it) }
        },
        r("GET", "/api/v1/report/file/([^/]+)") { req -> reportFile(req) },
        r("GET", "/api/v1/sell-sessions/([^/]+)/modelDevice") { req -> requireCustomer(req); sellSession(req.groups[0]).let { bestPrice(model(it.str("modelId")), it.int("storage")) } },
        r("POST", "/api/v1/sell-sessions/([^/]+)/offerAccepted") { req ->
            val session = ownSession(req, req.groups[0])
            if (session.get("offerPrice")?.isJsonNull != false) throw HttpError(409, "SELL_SESSION_CONFLICT", "No offer to accept yet")
            session.addProperty("status", "OFFER_ACCEPTED"); session.addProperty("nextStep", "NONE"); null
        },
        r("GET", "/api/v1/sell-sessions/([^/]+)/resultTests") { req -> resultTests(ownSession(req, req.groups[0])) },
        r("GET", "/api/v1/sell-sessions/([^/]+)/qr") { req -> qr(req, ownSession(req, req.groups[0])) },
        r("GET", "/api/v1/sell-sessions/([^/]+)") { req -> sessionInfo(ownSession(req, req.groups[0])) },
        r("GET", "/api/v1/sell-session/([^/]+)/payment-distribution") { req ->
            val session = sellSession(req.groups[0]); optionalCustomer(req)
            val price = session.int("offerPrice") ?: model(session.str("modelId")).let { priceRange(it, session.int("storage"))[1] }
            val fee = price * seed.int("serviceFeePercent")!! / 100
            mapOf("client_amount" to (price - fee).toString(), "smarta_amount" to fee.toString())
        },
        r("GET", "/api/v1/diagnostics/visual/sessions/([^/]+)") { req ->
            val customer = requireCustomer(req)
            val event = lastEvents[req.groups[0]] ?: throw HttpError(404, "NO_EVENTS", "No event for ${req.groups[0]} yet")
            publish(customer, event); event
        },
        // diagnostics (SDK)
        r("POST", "/functional-diagnostics-api/api/diagnostics") { req -> createDiagnostic(req) },
        r("GET", "/functional-diagnostics-api/api/diagnostics/([^/]+)/bestPrice") { req ->
            optionalCustomer(req)
            val session = sellSession(req.groups[0])
            val model = models.firstOrNull { it.str("brand").equals(req.q("brand"), true) && it.str("modelName").equals(req.q("modelName"), true) } ?: model(session.str("modelId"))
            bestPrice(model, req.q("storage")?.toIntOrNull()?.takeIf { it > 0 } ?: session.int("storage"))
        },
        r("GET", "/functional-diagnostics-api/api/diagnostics/([^/]+)") { req -> diagnosticWithTests(ownDiagnostic(req)) },
        r("POST", "/functional-diagnostics-api/api/diagnostics/([^/]+)/results") { req -> saveResults(req, ownDiagnostic(req)) },
        r("POST", "/functional-diagnostics-api/api/diagnostics/([^/]+)/cancel") { req -> ownDiagnostic(req).apply { addProperty("status", "CANCELLED") }; mapOf("status" to "CANCELLED") },
        r("POST", "/functional-diagnostics-api/api/diagnostics/([^/]+)/finish") { req -> finish(ownDiagnostic(req)) },
        // the operator who assesses the phone: publishes an event to a customer's STOMP topic
        r("POST", "/stub/customers/(\\d+)/events") { req -> mapOf("delivered" to publish(req.groups[0].toInt(), req.json())) },
    )

    private fun r(method: String, path: String, handler: (Req) -> Any?) = Triple(method, Regex(path), handler)

    // ---------------------------------------------------------------- catalog

    private fun optionIds(p: JsonObject) = p.getAsJsonArray("optionValueIds").map { it.asInt }
    private fun optionOf(value: Int) = variants.first { v -> v.getAsJsonArray("options").any { it.int("value") == value } }.int("optionId")!!

    /** Products matching the request's filters; [skipManufacturer]/[skipOption] leave one facet out (for filter counts). */
    private fun matching(req: Req, skipManufacturer: Boolean = false, skipOption: Int? = null): List<JsonObject> {
        val makers = req.qInts("manufacturerIds")
        val selected = req.qInts("optionValueIds").groupBy { optionOf(it) }.filterKeys { it != skipOption }
        val min = req.q("priceMin")?.toIntOrNull()
        val max = req.q("priceMax")?.toIntOrNull()
        val text = req.q("searchText")?.trim().orEmpty()
        val category = req.q("categoryIds")?.toIntOrNull()
        return products.filter { p ->
            (category == null || seed.getAsJsonArray("categories").any { it.int("id") == category }) &&
                (req.q("availableOnly") != "true" || p.int("quantity")!! > 0) &&
                (skipManufacturer || makers.isEmpty() || p.int("manufacturerId") in makers) &&
                selected.values.all { values -> values.any { it in optionIds(p) } } &&
                (min == null || p.int("price")!! >= min) && (max == null || p.int("price")!! <= max) &&
                (text.isEmpty() || "${manufacturer(p).str("name")} ${p.str("model")}".contains(text, true))
        }
    }

    private fun search(req: Req): Any {
        val order = req.q("sortOrder")?.uppercase()
        val sorted = when (req.q("sortBy")?.uppercase()) {
            "PRICE" -> products(req).sortedBy { it.int("price") }.let { if (order == "ASC") it else it.reversed() }
            "CREATED" -> products(req).sortedBy { it.str("created") }.let { if (order == "ASC") it else it.reversed() }
            "RATING" -> products(req).sortedBy { it.int("funcRating")!! + it.int("visualRating")!! }.let { if (order == "ASC") it else it.reversed() }
            else -> products(req)
        }
        val count = (req.q("count")?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val page = (req.q("page")?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val pageItems = sorted.drop(page * count).take(count)
        return mapOf("number" to pageItems.size, "products" to pageItems.map { productJson(it) }, "recordsFiltered" to sorted.size,
            "recordsTotal" to sorted.size, "totalPages" to (sorted.size + count - 1) / count)
    }

    private fun products(req: Req) = matching(req)

    private fun filters(req: Req): Any = mapOf(
        "readableManufacturers" to matching(req, skipManufacturer = true).map { it.int("manufacturerId") }.toSet()
            .map { id -> manufacturers.first { it.int("id") == id } }.sortedBy { it.int("order") }
            .map { mapOf("code" to it.str("code"), "description" to description(it.int("id")!!, it.str("name")!!), "id" to it.int("id"), "order" to it.int("order")) },
        "readableProductVariants" to variants.mapNotNull { v ->
            val present = matching(req, skipOption = v.int("optionId")).flatMap { optionIds(it) }.toSet()
            // a chosen value stays offered (so it can be unchecked) even when the other choices leave no phone with it
            val options = v.getAsJsonArray("options").map { it.asJsonObject }.filter { it.int("value") in present || it.int("value") in req.qInts("optionValueIds") }
            if (options.isEmpty()) null else variantJson(v, options) + ("order" to v.int("order"))
        },
    )

    private fun variantJson(v: JsonObject, options: List<JsonObject>) = mapOf(
        "code" to v.str("code"), "descId" to v.int("descId"), "name" to v.str("name"), "optionId" to v.int("optionId"),
        "options" to options.map { mapOf("code" to it.str("code"), "description" to it.str("name"), "name" to it.str("name"), "option" to v.int("optionId"),
            "order" to it.int("order"), "value" to it.int("value"), "valueCode" to it.str("valueCode")) })

    private fun boundaries(req: Req): Any {
        val all = matching(Req("GET", "", mapOf("categoryIds" to listOfNotNull(req.q("categoryIds"))), emptyMap(), "", ""))
        if (all.isEmpty()) throw HttpError(404, "CATEGORY_NOT_FOUND", "No products in category ${req.q("categoryIds")}")
        val ratings = all.map { (it.int("funcRating")!! + it.int("visualRating")!!) / 2f }
        return mapOf("priceMax" to all.maxOf { it.int("price")!! }.toFloat(), "priceMin" to all.minOf { it.int("price")!! }.toFloat(),
            "ratingMax" to ratings.max(), "ratingMin" to ratings.min())
    }

    private fun product(id: Int) = products.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "PRODUCT_NOT_FOUND", "No product $id")
    private fun manufacturer(p: JsonObject) = manufacturers.first { it.int("id") == p.int("manufacturerId") }
    private fun rub(value: Int) = "%,d ₽".format(value).replace(',', ' ')
    private fun description(id: Int, name: String, text: String = "") = mapOf("description" to text, "friendlyUrl" to name.lowercase().replace(' ', '-'),
        "highlights" to "", "id" to id, "keyWords" to "", "language" to "ru", "metaDescription" to "", "name" to name, "title" to name)

    private fun optionValue(value: Int): Pair<JsonObject, JsonObject> {
        val v = variants.first { it.int("optionId") == optionOf(value) }
        return v to v.getAsJsonArray("options").map { it.asJsonObject }.first { it.int("value") == value }
    }

    private fun productJson(p: JsonObject): Map<String, Any?> {
        val id = p.int("id")!!
        val maker = manufacturer(p)
        val name = "${maker.str("name")} ${p.str("model")}"
        val price = p.int("price")!!
        val old = p.int("originalPrice")!!
        val images = p.getAsJsonArray("images").mapIndexed { i, url ->
            mapOf("defaultImage" to (i == 0), "externalUrl" to null, "id" to id * 10 + i, "imageName" to url.asString.substringAfterLast('/'),
                "imageType" to 0, "imageUrl" to url.asString, "order" to i, "videoUrl" to null)
        }
        val category = seed.getAsJsonArray("categories")[0].asJsonObject
        val descr = gson.toJson(mapOf("imei" to p.str("imei"), "imei2" to ""))
        return linkedMapOf(
            "attributes" to emptyList<Any>(), "available" to (p.int("quantity")!! > 0), "canBePurchased" to (p.int("quantity")!! > 0),
            "categories" to listOf(mapOf("children" to emptyList<Any>(), "code" to category.str("code"), "depth" to 0, "description" to description(1, category.str("name")!!),
                "featured" to false, "id" to category.int("id"), "lineage" to "/${category.int("id")}/", "parent" to mapOf("code" to "root", "id" to 0),
                "productCount" to products.size, "sortOrder" to 0, "store" to "DEFAULT", "visible" to true)),
            "creationDate" to p.str("created"), "dateAvailable" to p.str("created"),
            "description" to description(id, name, descr) + ("description" to descr) + ("highlights" to p.str("characteristics")),
            "discounted" to (old > price), "finalPrice" to rub(price), "funcRating" to p.int("funcRating"), "id" to id,
            "image" to images.first(), "images" to images,
            "manufacturer" to mapOf("code" to maker.str("code"), "description" to description(maker.int("id")!!, maker.str("name")!!), "id" to maker.int("id"), "order" to maker.int("order")),
            "merchant" to mapOf("merchantId" to 1, "storeCode" to maker.str("code")), "options" to emptyList<Any>(), "originalPrice" to rub(old), "owner" to null,
            "preOrder" to false, "price" to price.toDouble(),
            "productPriceRanges" to listOf(mapOf("minPrice" to price * 9 / 10, "maxPrice" to old * 11 / 10, "markerPosition" to 50, "source" to "market")),
            "productIsFree" to false,
            "productPrice" to mapOf("description" to description(id, name) + ("priceAppender" to ""), "discounted" to (old > price), "finalPrice" to rub(price), "id" to id, "originalPrice" to rub(old)),
            "productShipeable" to true,
            "productSpecifications" to mapOf("dimensionUnitOfMeasure" to "cm", "height" to 14.7, "length" to 0.8, "manufacturer" to maker.str("name"), "model" to p.str("model"),
                "weight" to 0.2, "weightUnitOfMeasure" to "kg", "width" to 7.1),
            "productVirtual" to false,
            "properties" to optionIds(p).map { value ->
                val (v, o) = optionValue(value)
                mapOf("code" to v.str("code"), "id" to v.int("optionId"),
                    "property" to mapOf("code" to v.str("code"), "id" to v.int("optionId"), "lang" to "ru", "name" to v.str("name"), "optionValues" to emptyList<Any>(), "readOnly" to true, "type" to "text"),
                    "propertyValue" to mapOf("code" to o.str("code"), "defaultValue" to false, "id" to value, "image" to null, "name" to o.str("name"), "sortOrder" to o.int("order"), "values" to emptyList<Any>()),
                    "readOnly" to true, "type" to "text")
            },
            "quantity" to p.int("quantity"), "quantityOrderMaximum" to 1, "quantityOrderMinimum" to 1,
            "rating" to (p.int("funcRating")!! + p.int("visualRating")!!) / 20.0, "ratingCount" to 0, "refSku" to "", "rentalDuration" to 0, "rentalPeriod" to 0,
            "sku" to "SKU-$id", "sortOrder" to 0, "storeCode" to "DEFAULT",
            "type" to mapOf("allowAddToCart" to true, "code" to "phone", "description" to description(1, "Смартфон"), "id" to 1, "visible" to true),
            "visible" to true, "visualRating" to p.int("visualRating"), "warranty" to "90 дней")
    }

    private fun storeJson(m: JsonObject) = mapOf(
        "address" to mapOf("active" to true, "address" to "ул. Ленина, ${m.int("id")}", "city" to m.str("city"), "country" to "RU", "postalCode" to "101000", "stateProvince" to m.str("city")),
        "audit" to mapOf("created" to null, "modified" to "2026-12-01T00:00:00.000+0000", "user" to null), "code" to m.str("code"), "contactPerson" to null,
        "currency" to "RUB", "currencyFormatNational" to true, "currentUserLanguage" to null, "defaultLanguage" to "ru", "dimension" to "CM", "email" to m.str("email"),
        "id" to m.int("id"), "inBusinessSince" to "2020-01-01", "inn" to m.str("inn"), "integrationType" to "API", "logo" to null, "name" to m.str("name"), "parent" to null,
        "phone" to m.str("phone"), "readableAudit" to mapOf("created" to null, "modified" to "2026-12-01T00:00:00.000+0000", "user" to null), "retailer" to true,
        "supportedLanguages" to listOf(mapOf("code" to "ru", "id" to 1)), "template" to null, "useCache" to false, "weight" to "KG")

    // ---------------------------------------------------------------- sign-in and tokens

    private fun hmacSHA512(message: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA512"))
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The clients sign "template%phone%%timestamp" with the timestamp as key and send the timestamp alongside. */
    private fun checkSignature(req: Req, template: String, phone: String) {
        val ts = req.header("X-Timestamp") ?: throw HttpError(403, "INVALID_SIGNATURE", "No X-Timestamp")
        val sign = req.header("X-Signature") ?: throw HttpError(403, "INVALID_SIGNATURE", "No X-Signature")
        val expected = hmacSHA512("$template%$phone%%$ts", ts)
        if (!MessageDigest.isEqual(expected.toByteArray(), sign.lowercase().toByteArray())) throw HttpError(403, "INVALID_SIGNATURE", "Bad X-Signature")
        val age = System.currentTimeMillis() - (ts.toLongOrNull() ?: 0L)
        if (age !in -300_000L..600_000L) throw HttpError(403, "INVALID_SIGNATURE", "X-Timestamp out of range")
    }

    private fun openSms(phone: String, template: String): SmsSession {
        val code = "%04d".format(random.nextInt(10_000))
        val session = SmsSession(UUID.randomUUID().toString(), phone, template, code, seed.int("smsCodeAttempts")!!, seed.int("smsResends")!!)
        smsSessions[session.id] = session
        println("[stub-server] SMS to +$phone ($template): code $code")
        return session
    }

    private fun checkCustomer(req: Req): Any {
        val phone = req.q("phone").orEmpty()
        val template = req.q("templateCode") ?: "ru"
        checkSignature(req, template, phone)
        val exists = phone in customers.values
        val session = if (exists) openSms(phone, template) else null
        return mapOf("sendSmsResult" to "SUCCESS", "sessionId" to session?.id.orEmpty(), "resendNum" to (session?.resends ?: 0),
            "verifyNum" to (session?.attemptsLeft ?: 0), "userExist" to exists, "additionalAuthRequired" to false)
    }

    private fun sendSmsCode(req: Req): Any {
        val body = req.json()
        val phone = body.str("phone").orEmpty()
        val template = body.str("templateCode").orEmpty()
        checkSignature(req, template, phone)
        val previous = synchronized(smsSessions) { smsSessions.values.lastOrNull { it.phone == phone } }
        if (previous != null && previous.resends <= 0) return mapOf("resendNum" to 0, "resultCode" to "NO_ATTEMPTS", "sessionId" to previous.id, "verifyNum" to previous.attemptsLeft)
        val session = openSms(phone, template)
        if (previous != null) { session.resends = previous.resends - 1; smsSessions.remove(previous.id) }
        return mapOf("resendNum" to session.resends, "resultCode" to "SUCCESS", "sessionId" to session.id, "verifyNum" to session.attemptsLeft)
    }

    private fun getToken(req: Req, newCustomer: Boolean): Any {
        val body = req.json()
        val session = smsSessions[body.str("sessionId")] ?: throw HttpError(404, "SESSION_CLOSED", "No SMS session")
        val phone = body.str("phone")
        if (phone != session.phone) throw HttpError(400, "PHONE_MISMATCH", "The phone differs from the session's")
        if (session.attemptsLeft <= 0) throw HttpError(400, "NO_ATTEMPTS", "No attempts left")
        val result = { code: String -> mapOf("ipAddress" to null, "resendNum" to session.resends, "resultCode" to code, "sessionId" to session.id, "verifyNum" to session.attemptsLeft) }
        if (body.str("passCode") != session.code) {
            session.attemptsLeft--
            return mapOf("confirmationCodeVerificationResult" to result("MISMATCH"), "oauth2AccessToken" to null)
        }
        smsSessions.remove(session.id)
        var customer = customers.entries.firstOrNull { it.value == phone }?.key
        if (customer == null) {
            if (!newCustomer) throw HttpError(404, "CUSTOMER_NOT_FOUND", "No customer with this phone")
            customer = ids.incrementAndGet()
            customers[customer] = phone
            println("[stub-server] new customer $customer (+$phone), consents: ${body.get("consents")}")
        }
        val tokens = issueTokens(customer)
        return mapOf("confirmationCodeVerificationResult" to result("MATCH"), "oauth2AccessToken" to tokens + mapOf("approved" to true, "aud" to "customer",
            "authorities" to emptyList<Any>(), "jti" to UUID.randomUUID().toString(), "scope" to "read write", "sub" to phone, "userId" to customer))
    }

    private fun issueTokens(customer: Int): Map<String, Any> {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        val seconds = seed.int("accessTokenSeconds")!!
        accessTokens[access] = Token(customer, System.currentTimeMillis() + seconds * 1000L)
        refreshTokens[refresh] = customer
        return mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "bearer", "expires_in" to seconds)
    }

    /** Refresh tokens come as query parameters (Retrofit) or as multipart/urlencoded form fields (TokenAuthenticator). */
    private fun refresh(req: Req): Any {
        val form = formFields(req)
        val field = { name: String -> req.q(name) ?: form[name] }
        if (field("grant_type") != "refresh_token") throw HttpError(400, "unsupported_grant_type", "grant_type must be refresh_token")
        val customer = refreshTokens.remove(field("refresh_token") ?: "") ?: throw HttpError(400, "invalid_grant", "Unknown refresh token")
        return issueTokens(customer)
    }

    private fun formFields(req: Req): Map<String, String> {
        if (req.contentType.startsWith("application/x-www-form-urlencoded")) return parseQuery(req.body).mapValues { it.value.first() }
        val boundary = req.contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return emptyMap() }
        return req.body.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }

    /** The customer of the request's bearer token (header or query "Authorization", with or without "Bearer "); 401 if missing, unknown or expired. */
    private fun requireCustomer(req: Req): Int = optionalCustomer(req) ?: throw HttpError(401, "UNAUTHORIZED", "No bearer token")

    private fun optionalCustomer(req: Req): Int? {
        val value = (req.header("Authorization") ?: req.q("Authorization"))?.removePrefix("Bearer ")?.trim()?.ifEmpty { null } ?: return null
        val token = accessTokens[value] ?: throw HttpError(401, "UNAUTHORIZED", "Unknown token")
        if (token.expiresAt < System.currentTimeMillis()) throw HttpError(401, "UNAUTHORIZED", "Token expired")
        return token.customerId
    }

    // ---------------------------------------------------------------- carts

    private fun newCart(customer: Int?) = Cart(UUID.randomUUID().toString().replace("-", "").take(12), ids.incrementAndGet(), customer).also { carts[it.code] = it }

    private fun cartFor(req: Req, code: String): Cart {
        val cart = carts[code] ?: throw HttpError(404, "CART_NOT_FOUND", "No cart $code")
        val customer = optionalCustomer(req)
        if (cart.customerId != null && customer == null) throw HttpError(401, "UNAUTHORIZED", "The cart belongs to a customer")
        if (cart.customerId != null && cart.customerId != customer) throw HttpError(403, "FORBIDDEN", "Not your cart")
        return cart
    }

    private fun addToCart(req: Req): Any {
        val product = product(req.groups[0].toInt())
        val customer = optionalCustomer(req)
        val cart = req.q("cartCode")?.let { carts[it] }?.let { cartFor(req, it.code) }
            ?: customer?.let { c -> carts.values.firstOrNull { it.customerId == c } } ?: newCart(customer)
        synchronized(cart) {
            val quantity = (cart.items[product.int("id")!!] ?: 0) + 1
            if (quantity > product.int("quantity")!!) throw HttpError(409, "PRODUCT_UNAVAILABLE", "Not enough of product ${product.int("id")}")
            cart.items[product.int("id")!!] = quantity
        }
        return cart.code
    }

    private fun merge(req: Req): Any {
        val customer = requireCustomer(req)
        // No anonymous cart to merge: the customer's own cart, made on first use.
        if (req.q("cartCode") == null) return mapOf("cartCode" to (carts.values.firstOrNull { it.customerId == customer } ?: newCart(customer)).code)
        val anonymous = carts[req.q("cartCode") ?: ""]?.takeIf { it.customerId == null || it.customerId == customer } ?: throw HttpError(404, "CART_NOT_FOUND", "No cart ${req.q("cartCode")}")
        val own = carts.values.firstOrNull { it.customerId == customer && it !== anonymous }
        if (own == null) { anonymous.customerId = customer; return mapOf("cartCode" to anonymous.code) }
        anonymous.items.forEach { (id, n) -> own.items[id] = minOf((own.items[id] ?: 0) + n, product(id).int("quantity")!!) }
        carts.remove(anonymous.code)
        return mapOf("cartCode" to own.code)
    }

    private fun cartJson(cart: Cart): Any {
        val lines = cart.items.map { (id, n) -> product(id) to n }
        val subtotal = lines.sumOf { (p, n) -> p.int("price")!! * n }
        val items = lines.map { (p, n) ->
            val full = productJson(p)
            full.filterKeys { it in setOf("available", "creationDate", "dateAvailable", "description", "finalPrice", "id", "image", "images", "originalPrice", "preOrder",
                "productIsFree", "productPrice", "productShipeable", "productVirtual", "quantityOrderMaximum", "quantityOrderMinimum", "refSku", "rentalDuration",
                "rentalPeriod", "sku", "sortOrder", "visible", "ratingCount") } + mapOf("cartItemattributes" to emptyList<Any>(), "displaySubTotal" to rub(p.int("price")!! * n),
                "merchantId" to 1, "price" to p.int("price")!!.toFloat(), "quantity" to n, "rating" to (full["rating"] as Double).toFloat(), "subTotal" to (p.int("price")!! * n).toFloat(),
                "productSpecifications" to mapOf("dimensionUnitOfMeasure" to "cm", "height" to 15, "length" to 1, "manufacturer" to manufacturer(p).str("name"), "model" to p.str("model"),
                    "weight" to 0, "weightUnitOfMeasure" to "kg", "width" to 7))
        }
        val total = { code: String, title: String, order: Int -> mapOf("code" to code, "discounted" to false, "id" to order, "module" to null, "order" to order, "text" to rub(subtotal),
            "title" to title, "total" to rub(subtotal), "value" to subtotal.toFloat()) }
        return mapOf("code" to cart.code, "customer" to cart.customerId, "displaySubTotal" to rub(subtotal), "displayTotal" to rub(subtotal), "id" to cart.id, "language" to "ru",
            "order" to null, "products" to items, "promoCode" to null, "quantity" to lines.sumOf { it.second }, "subtotal" to subtotal.toFloat(), "total" to subtotal.toFloat(),
            "totals" to listOf(total("order.total.subtotal", "Подытог", 0), total("order.total.total", "Итого", 1)))
    }

    // ---------------------------------------------------------------- sell sessions and reports

    private fun sellSession(id: String?) = sellSessions[id ?: ""] ?: throw HttpError(404, "SELL_SESSION_NOT_FOUND", "No sell session $id")
    private fun model(id: String?) = models.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "MODEL_NOT_FOUND", "No model $id")
    private fun modelName(m: JsonObject) = "${m.str("brand")} ${m.str("modelName")}"

    /** A sell session of the request's customer: 401 without a valid token, 404 for another's. */
    private fun ownSession(req: Req, id: String): JsonObject {
        val customer = requireCustomer(req)
        val session = sellSession(id).takeIf { it.int("customerId") == null || it.int("customerId") == customer } ?: throw HttpError(404, "SELL_SESSION_NOT_FOUND", "No sell session $id")
        // A session started before sign-in goes to the first customer who works with it.
        if (session.int("customerId") == null) session.addProperty("customerId", customer)
        return session
    }

    private fun priceRange(m: JsonObject, storage: Int?): List<Int> {
        val prices = m.getAsJsonObject("prices")
        val key = storage?.toString()?.takeIf { prices.has(it) } ?: prices.keySet().first()
        return prices.getAsJsonArray(key).map { it.asInt }
    }

    private fun bestPrice(m: JsonObject, storage: Int?): Any {
        val (min, max) = priceRange(m, storage)
        val key = storage?.takeIf { m.getAsJsonObject("prices").has(it.toString()) } ?: m.getAsJsonObject("prices").keySet().first().toInt()
        return mapOf("priceId" to "${m.str("id")}-$key", "manufacturer" to m.str("brand"), "model" to m.str("modelName"), "preofferPrice" to "$min-$max", "storage" to key,
            "minPreofferPrice" to min, "maxPreofferPrice" to max, "selfBuyout" to false)
    }

    private fun saleEntity(s: JsonObject) = mapOf("creationDate" to s.str("creationDate"), "id" to s.str("id"), "modelDevice" to modelName(model(s.str("modelId"))),
        "modelId" to s.str("modelId"), "modelMatch" to (s.get("modelMatch")?.takeIf { !it.isJsonNull }?.asBoolean ?: true), "nextStep" to s.str("nextStep"),
        "status" to s.str("status"), "storage" to s.int("storage"), "withdrawalStatus" to (s.str("withdrawalStatus") ?: "NONE"), "channel" to mapOf("code" to s.str("channel")))

    private fun sessionInfo(s: JsonObject): Any {
        val m = model(s.str("modelId"))
        return saleEntity(s) + mapOf("customerId" to s.int("customerId"), "imei" to s.str("imei"), "os" to m.str("os"), "functionalCivi" to (s.int("functionalCivi") ?: 0),
            "visualCivi" to s.int("visualCivi"), "deviceGrade" to (s.str("deviceGrade") ?: ""), "preofferPrice" to priceRange(m, s.int("storage")).joinToString("-"),
            "offerPrice" to s.int("offerPrice")?.toString(), "offerMerchant" to (if (s.int("offerPrice") != null) "LANDALIX" else null), "offerDate" to s.str("offerDate"),
            "offerGrade" to s.str("deviceGrade")?.takeIf { s.int("offerPrice") != null && it in setOf("A", "B", "C", "D") }, "selfBuyout" to false)
    }

    private fun sellList(req: Req): Any {
        val customer = requireCustomer(req)
        val status = req.q("processStatus")
        val list = sellSessions.values.filter { it.int("customerId") == customer && (status == null || it.str("processStatus") == status) }.sortedBy { it.str("creationDate") }.map { s ->
            val m = model(s.str("modelId"))
            mapOf("pickPoint" to (if (s.str("intakeType") == "PICK_POINT") mapOf("pickPointAddress" to "Москва, ул. Арбат, 10", "pickPointSignboard" to "Пункт приёма", "pickPointWorktime" to "10:00–21:00") else null),
                "reports" to reports.filter { it.str("sellSessionId") == s.str("id") }.map { reportItem(it) },
                "sellOrder" to mapOf("deliveryNumber" to s.str("deliveryNumber"), "intakeType" to s.str("intakeType"), "orderNumber" to s.int("orderNumber"), "orderStatus" to s.str("status"),
                    "deliveryAddress" to s.str("deliveryAddress")),
                "sellSession" to mapOf("deviceGrade" to s.str("deviceGrade"), "expiredBuyReportDate" to null, "expiredDate" to null, "funcRating" to s.int("functionalCivi"),
                    "lifetimeCounter" to 0, "modelDevice" to modelName(m), "offerDate" to s.str("offerDate"), "offerMerchant" to (if (s.int("offerPrice") != null) "LANDALIX" else null),
                    "offerPrice" to s.int("offerPrice"), "preofferPrice" to priceRange(m, s.int("storage"))[1].toString(), "sellSessionDate" to s.str("creationDate"),
                    "sellSessionId" to s.str("id"), "sellSessionStatus" to s.str("status"), "statusDate" to s.str("creationDate"), "visualRating" to s.int("visualCivi"),
                    "withdrawalStatus" to (s.str("withdrawalStatus") ?: "NONE")))
        }
        return mapOf("sellSessions" to list, "total" to list.size)
    }

    private fun startSell(req: Req): Any {
        val sent = req.json().str("modelId")
        // The sell sheet sends the best price's priceId, "<modelId>-<storage>", as its modelId.
        val storage = models.firstNotNullOfOrNull { m -> m.getAsJsonObject("prices").keySet().firstOrNull { sent == "${m.str("id")}-$it" }?.let { m to it } }
        val m = storage?.first ?: model(sent)
        val customer = optionalCustomer(req)
        var pin: String
        do { pin = "%06d".format(random.nextInt(1_000_000)) } while (sellSessions.values.any { it.str("pin") == pin })
        val s = JsonObject().apply {
            addProperty("id", "ss-${ids.incrementAndGet()}"); addProperty("pin", pin); addProperty("customerId", customer); addProperty("modelId", m.str("id"))
            addProperty("storage", (storage?.second ?: m.getAsJsonObject("prices").keySet().first()).toInt()); addProperty("status", "NEW"); addProperty("processStatus", "ACTIVE")
            addProperty("nextStep", "FUNCTIONAL_DIAGNOSTIC"); addProperty("channel", "MOBILE_APP"); addProperty("creationDate", now())
        }
        sellSessions[s.str("id")!!] = s
        println("[stub-server] sell session ${s.str("id")} for ${modelName(m)}, PIN $pin")
        return saleEntity(s)
    }

    private fun reportItem(r: JsonObject) = mapOf("expiredDate" to r.str("expiredDate"), "paid" to r.bool("paid"), "reportDate" to r.str("reportDate"), "reportId" to r.str("reportId"),
        "reportNumber" to r.int("reportNumber"), "reportTariff" to r.getAsJsonObject("tariff"), "reportTariffId" to r.getAsJsonObject("tariff").str("id"),
        "reportUid" to r.str("reportUid"), "sellSessionId" to r.str("sellSessionId"), "status" to r.str("status"))

    private fun reportFile(req: Req): Any {
        val customer = requireCustomer(req)
        val report = reports.firstOrNull { it.str("reportUid") == req.groups[0] } ?: throw HttpError(404, "REPORT_NOT_FOUND", "No report ${req.groups[0]}")
        val s = sellSession(report.str("sellSessionId"))
        if (s.int("customerId") != customer) throw HttpError(404, "REPORT_NOT_FOUND", "No report ${req.groups[0]}")
        if (!report.bool("paid")) throw HttpError(402, "REPORT_NOT_PAID", "The report is not paid")
        val m = model(s.str("modelId"))
        val lines = listOf("Report ${report.int("reportNumber")} (${report.getAsJsonObject("tariff").str("tariff")})", "Sell session ${s.str("id")}",
            "Device: ${modelName(m)}, ${s.int("storage")} GB", "Grade: ${s.str("deviceGrade") ?: "-"}", "Offer: ${s.int("offerPrice") ?: "-"} RUB",
            "Tests passed: " + (diagnostics.values.lastOrNull { it.str("saleId") == s.str("id") }?.let { passedText(it) } ?: "no diagnostic yet"))
        return mapOf("data" to Base64.getEncoder().encodeToString(pdf(lines)))
    }

    /** A one-page PDF 1.4 with the lines in Helvetica, its xref offsets counted. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - i * 20} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").filter { it.code < 128 }}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun qr(req: Req, s: JsonObject): Any {
        val action = req.q("action") ?: "VISUAL"
        val actionUrl = "http://127.0.0.1:${front.localPort}/api/v1/sell-sessions/${s.str("id")}/actions/$action"
        val matrix = QRCodeWriter().encode(actionUrl, BarcodeFormat.QR_CODE, 256, 256)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return mapOf("qrCode" to Base64.getEncoder().encodeToString(png), "actionUrl" to actionUrl)
    }

    // ---------------------------------------------------------------- diagnostics

    private fun testsOf(m: JsonObject) = m.getAsJsonArray("tests").mapIndexed { i, code ->
        val t = seed.getAsJsonObject("tests").getAsJsonObject(code.asString)
        mapOf("id" to "t-${code.asString}", "code" to code.asString, "name" to t.str("name"), "information" to t.str("information"), "canBeFailed" to t.bool("canBeFailed"),
            "createdAt" to "2026-01-01T00:00:00.000+0000", "updatedAt" to "2026-01-01T00:00:00.000+0000", "seconds" to t.int("seconds"))
    }

    private fun createDiagnostic(req: Req): Any {
        val customer = requireCustomer(req)
        val info = req.json()
        val session = sellSession(info.str("saleId"))
        synchronized(diagnostics) {
            if (diagnostics.values.any { it.int("customerId") == customer && it.str("status") in setOf("CREATED", "IN_PROGRESS") })
                throw HttpError(409, "SELL_SESSION_CONFLICT", "An earlier evaluation must be finished first")
            // The posted device's model when it is known, else the model the sell session was started for.
            val posted = models.firstOrNull { it.str("brand").equals(info.str("brand"), true) && (it.str("modelName").equals(info.str("modelName"), true) || it.str("modelVersion").equals(info.str("modelVersion"), true)) }
            val m = posted ?: model(session.str("modelId"))
            session.addProperty("modelMatch", m.str("id") == session.str("modelId"))
            val d = JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("customerId", customer); addProperty("saleId", session.str("id")); addProperty("modelId", m.str("id"))
                addProperty("status", "CREATED"); addProperty("createdAt", now()); addProperty("storage", info.int("storage")?.takeIf { it > 0 } ?: session.int("storage"))
                add("imeis", info.get("imeis")?.takeIf { it.isJsonArray } ?: JsonArray()); addProperty("osVersion", info.str("osVersion"))
            }
            diagnostics[d.str("id")!!] = d
            return diagnosticDto(d)
        }
    }

    private fun ownDiagnostic(req: Req): JsonObject {
        val customer = requireCustomer(req)
        return diagnostics[req.groups[0]]?.takeIf { it.int("customerId") == customer } ?: throw HttpError(404, "DIAGNOSTIC_NOT_FOUND", "No diagnostic ${req.groups[0]}")
    }

    private fun diagnosticDto(d: JsonObject): Any {
        val m = model(d.str("modelId"))
        val tests = testsOf(m)
        return mapOf("id" to d.str("id"), "grade" to (d.str("grade") ?: ""), "estimatedTime" to tests.sumOf { it["seconds"] as Int }, "validUntil" to now(24 * 3600_000L),
            "device" to mapOf("id" to "dev-${d.str("id")!!.take(8)}", "modelId" to m.str("id"),
                "model" to mapOf("id" to m.str("id"), "os" to m.str("os"), "brand" to m.str("brand"), "model" to m.str("modelName"), "version" to m.str("modelVersion"),
                    "tests" to tests.mapIndexed { i, t -> t - "seconds" - "createdAt" - "updatedAt" + mapOf("prevId" to tests.getOrNull(i - 1)?.get("id"), "nextId" to tests.getOrNull(i + 1)?.get("id")) },
                    "name" to m.str("modelName"), "questions" to emptyList<Any>()),
                "imeis" to d.getAsJsonArray("imeis"), "storageVolume" to d.int("storage"), "color" to null),
            "status" to d.str("status"), "originalImei" to null, "originalModelCode" to null, "actualImei" to d.getAsJsonArray("imeis").firstOrNull()?.asString,
            "actualModelCode" to m.str("modelVersion"), "modelHasOffer" to (m.getAsJsonObject("prices").size() > 0))
    }

    private fun diagnosticWithTests(d: JsonObject): Any {
        val m = model(d.str("modelId"))
        val tests = testsOf(m).map { it - "seconds" }
        val modelJson = mapOf("brand" to m.str("brand"), "createdAt" to "2026-01-01T00:00:00.000+0000", "id" to m.str("id"), "isTradable" to true, "isUpgradable" to false,
            "name" to m.str("modelName"), "os" to m.str("os"), "updatedAt" to "2026-01-01T00:00:00.000+0000", "version" to m.str("modelVersion"))
        return mapOf("diagnostic" to mapOf("actualImei" to (d.getAsJsonArray("imeis").firstOrNull()?.asString ?: ""), "actualModelCode" to m.str("modelVersion"), "contractNumber" to null,
            "createdAt" to d.str("createdAt"), "device" to mapOf("color" to "", "createdAt" to d.str("createdAt"), "id" to "dev-${d.str("id")!!.take(8)}", "imeis" to d.getAsJsonArray("imeis"),
                "model" to modelJson, "storageVolume" to d.int("storage"), "updatedAt" to d.str("createdAt")),
            "estimatedTime" to testsOf(m).sumOf { it["seconds"] as Int }.toLong(), "id" to d.str("id"), "model" to modelJson + mapOf("questions" to emptyList<Any>(), "tests" to tests),
            "originalImei" to null, "originalModelCode" to null, "results" to (d.get("results") ?: JsonArray()), "status" to d.str("status"),
            "updatedAt" to (d.str("updatedAt") ?: d.str("createdAt")), "validUntil" to now(24 * 3600_000L)),
            "nextId" to "", "prevId" to null, "rowNumber" to "1", "totalCount" to 1, "id" to m.str("id"), "createAt" to "2026-01-01T00:00:00.000+0000", "updateAt" to "2026-01-01T00:00:00.000+0000",
            "os" to m.str("os"), "brand" to m.str("brand"), "name" to m.str("modelName"), "isUpgradable" to false, "isTradable" to true, "tests" to tests, "versions" to listOf(m.str("modelVersion")),
            "questions" to emptyList<Any>())
    }

    private fun saveResults(req: Req, d: JsonObject): Any {
        if (d.str("status") in setOf("CANCELLED", "FINISHED")) throw HttpError(409, "SELL_SESSION_CONFLICT", "The diagnostic is ${d.str("status")}")
        val body = req.json()
        val known = testsOf(model(d.str("modelId"))).map { it["id"] }.toSet()
        val results = body.getAsJsonArray("tests") ?: JsonArray()
        results.forEach { if (it.str("testId") !in known) throw HttpError(400, "BLANK_REQUIRE_FIELD", "Unknown test ${it.str("testId")}") }
        val passed = results.count { it.asJsonObject.get("isPassed")?.asBoolean == true }
        val share = if (results.size() == 0) 0 else passed * 100 / results.size()
        val grade = when { share >= 95 -> "A"; share >= 80 -> "B"; share >= 60 -> "C"; else -> "D" }
        body.addProperty("grade", grade); body.addProperty("createdAt", now()); body.add("answers", JsonArray())
        d.add("results", JsonArray().apply { add(body) }); d.addProperty("grade", grade); d.addProperty("status", "IN_PROGRESS"); d.addProperty("updatedAt", now())
        sellSession(d.str("saleId")).apply { addProperty("functionalCivi", share); addProperty("deviceGrade", grade); addProperty("nextStep", "VISUAL_DIAGNOSTIC") }
        return mapOf("id" to d.str("id"), "grade" to grade, "passed" to passed, "total" to results.size())
    }

    private fun passedText(d: JsonObject): String {
        val tests = d.getAsJsonArray("results")?.firstOrNull()?.asJsonObject?.getAsJsonArray("tests") ?: return "no results"
        return "${tests.count { it.asJsonObject.get("isPassed")?.asBoolean == true }} of ${tests.size()}"
    }

    private fun finish(d: JsonObject): Any {
        if (d.get("results") == null) throw HttpError(409, "SELL_SESSION_CONFLICT", "No results saved yet")
        d.addProperty("status", "FINISHED"); d.addProperty("updatedAt", now())
        sellSession(d.str("saleId")).addProperty("nextStep", "VISUAL_DIAGNOSTIC")
        return mapOf("id" to d.str("id"), "status" to "FINISHED", "grade" to d.str("grade"))
    }

    private fun resultTests(s: JsonObject): Any {
        val m = model(s.str("modelId"))
        val d = diagnostics.values.filter { it.str("saleId") == s.str("id") && it.get("results") != null }.maxByOrNull { it.str("updatedAt")!! }
        val names = testsOf(m).associate { it["id"] to it }
        val results = d?.getAsJsonArray("results")?.first()?.asJsonObject?.getAsJsonArray("tests")?.map { t ->
            val test = names[t.str("testId")]
            mapOf("code" to test?.get("code"), "name" to test?.get("name"), "isPassed" to (t.asJsonObject.get("isPassed")?.asBoolean == true))
        }
        return mapOf("manufacturer" to m.str("brand"), "model" to m.str("modelName"), "storage" to s.int("storage"), "results" to results)
    }

    // ---------------------------------------------------------------- STOMP events

    private fun topic(customerId: Int) = "/exchange/websocket.cm-shopizer.events.exchange/EVENT.USER.$customerId"

    fun publish(customerId: Int, event: JsonObject): Int {
        if (!event.has("timestamp")) event.addProperty("timestamp", now())
        if (!event.has("type")) event.addProperty("type", "SCREEN_PHOTO")
        event.str("sellSessionId")?.let { id ->
            lastEvents[id] = event
            sellSessions[id]?.let { s ->
                event.int("offerPrice")?.let { s.addProperty("offerPrice", it); s.addProperty("offerDate", now()); s.addProperty("status", "OFFER_RECEIVED"); s.addProperty("nextStep", "SELL_NOW") }
                when (event.str("eventType")) {
                    "SELL_FAILED", "FRAUD", "CLIENT_REFUSED" -> { s.addProperty("status", event.str("eventType")); s.addProperty("processStatus", "CLOSED") }
                    "SUCCESS_DIAGNOSTIC" -> s.addProperty("visualCivi", event.int("visualCivi") ?: 90)
                }
            }
        }
        val body = gson.toJson(event)
        val targets = subscriptions.filter { it.destination == topic(customerId) && it.socket.isOpen }
        targets.forEach { sub ->
            sub.socket.send("MESSAGE\ndestination:${sub.destination}\nsubscription:${sub.id}\nmessage-id:${messageIds.incrementAndGet()}\n" +
                "content-type:application/json\ncontent-length:${body.toByteArray().size}\n\n$body\u0000")
        }
        println("[stub-server] event ${event.str("eventType")} to customer $customerId: ${targets.size} subscriber(s)")
        return targets.size
    }

    private fun onStompFrame(socket: WebSocket, raw: String) {
        val frame = raw.trimStart('\n', '\r').substringBefore('\u0000')
        if (frame.isBlank()) return // heart-beat
        val head = frame.substringBefore("\n\n")
        val lines = head.lines().map { it.trimEnd('\r') }
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
        val receipt = { headers["receipt"]?.let { socket.send("RECEIPT\nreceipt-id:$it\n\n\u0000") } }
        when (lines[0]) {
            "CONNECT", "STOMP" -> {
                val token = socket.getAttachment<String>()?.let { accessTokens[it] }
                if (token == null || token.expiresAt < System.currentTimeMillis()) {
                    socket.send("ERROR\nmessage:Unauthorized\n\n\u0000"); socket.close(); return
                }
                stompCustomers[socket] = token.customerId
                socket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\nserver:stub-server\n\n\u0000")
            }
            "SUBSCRIBE" -> {
                val customer = stompCustomers[socket]
                val destination = headers["destination"].orEmpty()
                if (customer == null || destination != topic(customer)) {
                    socket.send("ERROR\nmessage:Forbidden destination\n\n\u0000"); socket.close(); return
                }
                subscriptions.add(Subscription(socket, headers["id"].orEmpty(), destination)); receipt()
            }
            "UNSUBSCRIBE" -> { subscriptions.removeIf { it.socket == socket && it.id == headers["id"] }; receipt() }
            "DISCONNECT" -> { receipt(); subscriptions.removeIf { it.socket == socket }; stompCustomers.remove(socket) }
            else -> receipt()
        }
    }

    // ---------------------------------------------------------------- plumbing

    private fun now(plus: Long = 0) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() + plus))

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val path = ex.requestURI.rawPath.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }.replace(Regex("/{2,}"), "/")
            val req = Req(ex.requestMethod.uppercase(), path, parseQuery(ex.requestURI.rawQuery ?: ""), ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                String(ex.requestBody.readBytes(), Charsets.UTF_8), ex.requestHeaders.getFirst("Content-Type") ?: "")
            val candidates = routes.filter { it.second.matches(path.removeSuffix("/").ifEmpty { "/" }) || it.second.matches(path) }
            val route = candidates.firstOrNull { it.first == req.method || (req.method == "HEAD" && it.first == "GET") }
                ?: throw HttpError(if (candidates.isEmpty()) 404 else 405, "NOT_FOUND", "No route ${req.method} $path")
            req.groups = (route.second.matchEntire(path) ?: route.second.matchEntire(path.removeSuffix("/")))!!.groupValues.drop(1)
            200 to route.third(req)?.let { gson.toJson(it) }.orEmpty()
        } catch (e: HttpError) {
            // The SDK shows an error body's debugMessage (ErrorResp reads its code and message).
            e.status to gson.toJson(mapOf("code" to e.code, "message" to e.message, "debugMessage" to e.message, "statusCode" to e.status.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
            (if (e is IllegalStateException || e is com.google.gson.JsonParseException || e is UnsupportedOperationException) 400 else 500) to
                gson.toJson(mapOf("code" to "BAD_REQUEST", "message" to e.toString(), "statusCode" to "400"))
        }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (status == 401) ex.responseHeaders.add("WWW-Authenticate", "Bearer")
        ex.sendResponseHeaders(status, if (bytes.isEmpty() || ex.requestMethod == "HEAD") -1 else bytes.size.toLong())
        if (bytes.isNotEmpty() && ex.requestMethod != "HEAD") ex.responseBody.write(bytes)
        ex.close()
    }

    /** One port for both: a websocket upgrade goes to the STOMP server, anything else to the HTTP server. */
    private fun route(client: Socket) {
        try {
            val input = client.getInputStream()
            val head = ByteArrayOutputStream()
            var last = 0
            while (last != 0x0d0a0d0a) { val b = input.read(); if (b < 0) break; head.write(b); last = (last shl 8) or b }
            val upgrade = head.toString(Charsets.ISO_8859_1).lines().any { it.startsWith("upgrade:", true) && it.contains("websocket", true) }
            val backend = Socket(InetAddress.getLoopbackAddress(), if (upgrade) ws.port else http.address.port)
            backend.getOutputStream().apply { write(head.toByteArray()); flush() }
            pool.execute { pump(input, backend.getOutputStream(), backend, client) }
            pump(backend.getInputStream(), client.getOutputStream(), client, backend)
        } catch (e: Exception) {
            client.close()
        }
    }

    private fun pump(from: InputStream, to: OutputStream, vararg close: Socket) {
        try { from.copyTo(to.let { o -> object : OutputStream() {
            override fun write(b: Int) = o.write(b)
            override fun write(b: ByteArray, off: Int, len: Int) { o.write(b, off, len); o.flush() }
        } }) } catch (_: Exception) {
        } finally { close.forEach { runCatching { it.close() } } }
    }

    private fun startOn(port: Int): Handle {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { handle(it) }; executor = pool; start()
        }
        ws = object : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                conn.setAttachment(parseQuery(handshake.resourceDescriptor.substringAfter('?', ""))["access_token"]?.firstOrNull())
            }
            override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { subscriptions.removeIf { it.socket == conn }; stompCustomers.remove(conn) }
            override fun onMessage(conn: WebSocket, message: String) = onStompFrame(conn, message)
            override fun onError(conn: WebSocket?, ex: Exception) { System.err.println("[stub-server] websocket: $ex") }
            override fun onStart() {}
        }.apply { isReuseAddr = true; isDaemon = true }
        ws.start()
        while (ws.port == 0) Thread.sleep(10)
        front = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        pool.execute { while (!front.isClosed) { val s = try { front.accept() } catch (e: Exception) { break }; pool.execute { route(s) } } }
        return Handle(front.localPort, this)
    }

    private fun shutdown() {
        runCatching { front.close() }
        runCatching { ws.stop(500) }
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** Starts the server on [port] (0: a free port) on the loopback address, seeded from seed.json. */
        @JvmStatic
        fun start(port: Int): Handle {
            val seed = StubServer::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
            return StubServer(seed).startOn(port)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val handle = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Replacement server (stand-in) at ${handle.url}: start the app with SERVER_URL=${handle.url}")
            Thread.currentThread().join()
        }

        private fun parseQuery(query: String): Map<String, List<String>> = query.split('&').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ it.first }, { it.second })

        private fun JsonElement.str(name: String): String? = asJsonObject.get(name)?.takeIf { !it.isJsonNull }?.asString
        private fun JsonElement.int(name: String): Int? = asJsonObject.get(name)?.takeIf { !it.isJsonNull }?.asInt
        private fun JsonElement.bool(name: String): Boolean = asJsonObject.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    }
}
