/*
 * Replacement back end (stand-in): a small working server for the app's HTTP API
 * (interfaceapp/APIService.kt), for tests and local runs on this machine only. It answers on
 * loopback, reads its seed data from backend/seed.json on the test class path and keeps what the
 * app sends in memory. This file holds the HTTP side (the JDK's com.sun.net.httpserver), the JSON
 * side (Moshi) and main(); Store.kt holds the state and rules, Routes.kt the calls.
 * It is compiled as a test source (see pom.xml) and never ships in the app.
 */
package com.melviren.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import java.awt.image.BufferedImage
import okhttp3.MultipartReader
import okio.buffer
import okio.source

/** A JSON object as parsed or about to be written: field names are the app's wire names. */
typealias J = Map<String, Any?>

/** An answer other than 200: the app reads the "message" field of the error body. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** One part of a multipart request. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

/** One request as the routes see it. */
class Request(
    val method: String,
    val path: String,
    val token: String?,
    val body: J,
    val parts: List<Part>
) {
    fun text(name: String): String? = parts.firstOrNull { it.name == name && it.fileName == null }
        ?.bytes?.toString(Charsets.UTF_8)
}

/** What a route answers: a JSON body, and the token to hand back in the authorization header. */
class Reply(val body: Any?, val code: Int = 200, val token: String? = null)

object Json {
    private val moshi: Moshi = Moshi.Builder().build()
    private val adapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    /** Parses JSON; whole numbers come back as Long, so they are written back without ".0". */
    fun parse(text: String): Any? = if (text.isBlank()) null else normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.floor(v) && Math.abs(v) < 9.0e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { (k, x) -> k.toString() to normalize(x) }
        is List<*> -> v.map { normalize(it) }
        else -> v
    }
}

// Readers of JSON fields that accept what the app's adapters write (a number may come as a string).
fun J.str(k: String): String? = when (val v = this[k]) {
    null -> null
    is Double -> if (v == Math.floor(v)) v.toLong().toString() else v.toString()
    else -> v.toString()
}

fun J.int(k: String): Int? = when (val v = this[k]) {
    is Number -> v.toInt()
    is String -> v.trim().toDoubleOrNull()?.toInt()
    else -> null
}

fun J.dbl(k: String): Double? = when (val v = this[k]) {
    is Number -> v.toDouble()
    is String -> v.trim().toDoubleOrNull()
    else -> null
}

fun J.bool(k: String): Boolean = when (val v = this[k]) {
    is Boolean -> v
    is Number -> v.toInt() != 0
    is String -> v == "1" || v.equals("true", true)
    else -> false
}

@Suppress("UNCHECKED_CAST")
fun J.obj(k: String): J? = this[k] as? J

@Suppress("UNCHECKED_CAST")
fun J.objs(k: String): List<J> = (this[k] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as J } ?: emptyList()

fun J.ints(k: String): List<Int> = (this[k] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() } ?: emptyList()

/** The HTTP side: one loopback HttpServer, every path handed to [Routes]. */
class BackendServer(val store: Store, port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool: ExecutorService = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
    private val routes = Routes(store)

    val port: Int get() = http.address.port

    /** What the app's base URL is set to: it ends in a slash, as Retrofit wants. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        http.executor = pool
        http.createContext("/") { ex -> handle(ex) }
    }

    fun start(): BackendServer {
        http.start()
        store.baseUrl = baseUrl
        return this
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimStart('/')
            when {
                ex.requestMethod == "GET" && path.startsWith("images/") -> send(ex, 200, placeholder(path.removePrefix("images/")), imageType(path))
                ex.requestMethod == "GET" && path.startsWith("uploads/") -> {
                    val upload = store.upload(path.removePrefix("uploads/"))
                    if (upload == null) sendJson(ex, Reply(mapOf("status" to false, "message" to "Not found"), 404))
                    else send(ex, 200, upload.bytes, upload.contentType ?: "application/octet-stream")
                }
                ex.requestMethod == "GET" && path == "payment" -> {
                    val query = ex.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
                    send(ex, 200, routes.gatewayPage(query["order_id"].orEmpty(), query["amount"].orEmpty()).toByteArray(), "text/html; charset=utf-8")
                }
                ex.requestMethod == "GET" && path.startsWith("payment/") ->
                    send(ex, 200, "<html><body><h3>${if (path.contains("success")) "Payment done" else "Payment cancelled"}</h3></body></html>".toByteArray(), "text/html; charset=utf-8")
                else -> sendJson(ex, route(ex, path))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            try { sendJson(ex, Reply(mapOf("status" to false, "message" to "Server error: $t"), 500)) } catch (_: Throwable) {}
        } finally {
            ex.close()
        }
    }

    private fun route(ex: HttpExchange, path: String): Reply {
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val parts = if (type.startsWith("multipart/")) multipart(bytes, type) else emptyList()
        @Suppress("UNCHECKED_CAST")
        val body: J = if (parts.isEmpty() && bytes.isNotEmpty()) {
            try { Json.parse(bytes.toString(Charsets.UTF_8)) as? J ?: emptyMap() } catch (e: Exception) {
                return Reply(mapOf("status" to false, "message" to "Malformed JSON"), 400)
            }
        } else emptyMap()
        val query = ex.requestURI.rawQuery?.split('&')?.filter { it.contains('=') }?.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()
        val request = Request(ex.requestMethod, path, ex.requestHeaders.getFirst("authorization"), query + body, parts)
        return try {
            routes.answer(request)
        } catch (e: ApiError) {
            Reply(mapOf("status" to false, "message" to e.message), e.code)
        }
    }

    private fun multipart(bytes: ByteArray, contentType: String): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"', ' ')
        if (boundary.isEmpty()) return emptyList()
        val parts = mutableListOf<Part>()
        MultipartReader(bytes.inputStream().source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                parts += Part(name, fileName, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return parts
    }

    private fun sendJson(ex: HttpExchange, reply: Reply) {
        if (reply.token != null) ex.responseHeaders.add("authorization", reply.token)
        send(ex, reply.code, Json.write(reply.body).toByteArray(), "application/json; charset=utf-8")
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun imageType(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "gif" -> "image/gif"
        "jpg", "jpeg" -> "image/jpeg"
        else -> "image/png"
    }

    /** A plain one-colour picture, the colour taken from the name, in the format the name asks for. */
    private fun placeholder(name: String): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val rgb = (name.hashCode() and 0x7f7f7f) or 0x404040
        for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, imageType(name).removePrefix("image/").replace("jpeg", "jpg"), out)
        return out.toByteArray()
    }

    companion object {
        /** Starts a server on loopback: --port N (default 8080), --seed FILE (default the bundled seed). */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            var port = 8080
            var seed: String? = null
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--port" -> port = args[++i].toInt()
                    "--seed" -> seed = args[++i]
                }
                i++
            }
            val store = if (seed != null) Store.fromText(File(seed).readText()) else Store.fromSeed()
            val server = BackendServer(store, port).start()
            println("Melviren back end on ${server.baseUrl} (seed: ${seed ?: "classpath:backend/seed.json"})")
            println("Point the app at it with -Dmelviren.base_url=${server.baseUrl}; OTPs are printed here.")
            Thread.currentThread().join()
        }
    }
}
