/*
 * Stand-in for Google Drive (the Drive v3 REST API), which cannot be reached from here: a small HTTP
 * server on this machine that the real Drive client (google-api-services-drive) talks to. It keeps
 * the files and their metadata in a directory and answers the calls DriveBackupManager makes:
 *  - files.list: q terms joined by "and" (name = '..', mimeType = '..', trashed = false,
 *    '<id>' in parents), spaces (drive, appDataFolder) and pageSize;
 *  - files.create and files.update: metadata only, or with content sent as multipart, media or
 *    resumable upload (the session's PUTs with Content-Range, as the client sends them);
 *  - files.get: metadata, or the content with alt=media (Range requests answered with 206).
 * Each request must carry a bearer token (the sign-in stand-in's credential gives one), else 401.
 * start() takes a free local port and sets the system property drive.rootUrl, which the app's Drive
 * client uses as its root URL.
 */
package localdrive

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.GZIPInputStream

class LocalDriveServer private constructor(private val dir: File) {
    private val gson = Gson()
    private val files = LinkedHashMap<String, JsonObject>()
    private val sessions = HashMap<String, Upload>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The root URL of this server, as the Drive client takes it (ends with '/'). */
    val rootUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private class Upload(val fileId: String?, val metadata: JsonObject, val content: ByteArrayOutputStream = ByteArrayOutputStream())

    init {
        dir.mkdirs()
        dir.listFiles { f -> f.name.endsWith(".json") }?.sortedBy { it.lastModified() }?.forEach {
            files[it.name.removeSuffix(".json")] = JsonParser.parseString(it.readText()).asJsonObject
        }
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                error(exchange, 500, e.toString())
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = params(exchange.requestURI.rawQuery)
        val auth = exchange.requestHeaders.getFirst("Authorization")
        // Any token after "Bearer " passes because its value is never checked, while Drive answers
        // 401 to a token it cannot verify.
        if (auth == null || !auth.startsWith("Bearer ")) return error(exchange, 401, "Login Required.")
        val body = body(exchange)
        // Any other call, such as files.delete or files.copy, gets 404 here.
        when {
            path.startsWith("/upload/session/") && method == "PUT" -> uploadChunk(exchange, path.substringAfterLast('/'), body)
            path == "/drive/v3/files" && method == "GET" -> list(exchange, query)
            path == "/drive/v3/files" && method == "POST" -> json(exchange, 200, save(null, metadata(exchange, body), null))
            path.startsWith("/drive/v3/files/") && method == "GET" -> get(exchange, path.substringAfterLast('/'), query)
            path.startsWith("/drive/v3/files/") && method == "PATCH" ->
                update(exchange, path.substringAfterLast('/')) { json(exchange, 200, save(it, metadata(exchange, body), null)) }
            path == "/upload/drive/v3/files" && method == "POST" -> upload(exchange, null, query, body)
            path.startsWith("/upload/drive/v3/files/") && method == "PATCH" ->
                update(exchange, path.substringAfterLast('/')) { upload(exchange, it, query, body) }
            else -> error(exchange, 404, "Not Found: $method $path")
        }
    }

    // ---- files.list ------------------------------------------------------------------------

    private fun list(exchange: HttpExchange, query: Map<String, String>) {
        val terms = query["q"]?.let { splitAnd(it) } ?: emptyList()
        val filters = terms.map { term -> filter(term) ?: return error(exchange, 400, "Invalid Value: $term") }
        val spaces = (query["spaces"] ?: "drive").split(',').map { it.trim() }
        // The list is cut at pageSize and carries no nextPageToken, so later pages can't be
        // fetched, while Drive returns a token when more files match.
        val pageSize = query["pageSize"]?.toIntOrNull() ?: 100
        val found = files.values
            .filter { space(it) in spaces && filters.all { f -> f(it) } }
            .take(pageSize)
        val result = JsonObject()
        result.addProperty("kind", "drive#fileList")
        // Whole file records are returned and the fields parameter is ignored, here and in
        // files.get, while Drive returns only the requested fields, or a default few.
        result.add("files", gson.toJsonTree(found))
        json(exchange, 200, result)
    }

    /**
     * The space is read from the literal "appDataFolder" in parents, while Drive puts the folder's
     * real ID there instead of the alias.
     */
    private fun space(file: JsonObject): String =
        if (parents(file).contains("appDataFolder")) "appDataFolder" else "drive"

    private fun parents(file: JsonObject): List<String> =
        file.getAsJsonArray("parents")?.map { it.asString } ?: emptyList()

    /** The q expression split at the top-level "and"s (not inside quotes). */
    private fun splitAnd(q: String): List<String> {
        val terms = ArrayList<String>()
        var quoted = false
        var start = 0
        var i = 0
        while (i < q.length) {
            val c = q[i]
            if (c == '\\' && quoted) {
                i += 2
                continue
            }
            if (c == '\'') quoted = !quoted
            if (!quoted && q.regionMatches(i, " and ", 0, 5, ignoreCase = true)) {
                terms += q.substring(start, i).trim()
                start = i + 5
                i += 5
                continue
            }
            i++
        }
        terms += q.substring(start).trim()
        return terms.filter { it.isNotEmpty() }
    }

    private fun unquote(s: String): String? {
        val t = s.trim()
        if (t.length < 2 || !t.startsWith("'") || !t.endsWith("'")) return null
        return t.substring(1, t.length - 1).replace("\\'", "'").replace("\\\\", "\\")
    }

    private fun filter(term: String): ((JsonObject) -> Boolean)? {
        Regex("""^'(.*)'\s+in\s+parents$""").find(term)?.let { m ->
            val id = unquote("'" + m.groupValues[1] + "'") ?: return null
            return { parents(it).contains(id) }
        }
        // Only name, mimeType and trashed can be compared, and only with = or !=; any other q
        // term, such as contains or modifiedTime, gets 400 here, while Drive accepts it.
        val m = Regex("""^(\w+)\s*(!=|=)\s*(.+)$""").find(term) ?: return null
        val (field, op, raw) = m.destructured
        val value: String = when (field) {
            "name", "mimeType" -> unquote(raw) ?: return null
            "trashed" -> raw.trim().takeIf { it == "true" || it == "false" } ?: return null
            else -> return null
        }
        return { file ->
            val actual = file.get(field)?.asString ?: if (field == "trashed") "false" else null
            (actual == value) == (op == "=")
        }
    }

    // ---- files.get -------------------------------------------------------------------------

    private fun get(exchange: HttpExchange, id: String, query: Map<String, String>) {
        val file = files[id] ?: return error(exchange, 404, "File not found: $id.")
        if (query["alt"] != "media") return json(exchange, 200, file)
        val content = content(id)
        val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("""bytes=(\d+)-(\d*)""").find(it) }
        if (range == null || content.isEmpty()) return send(exchange, 200, "application/octet-stream", content)
        val from = range.groupValues[1].toInt()
        val to = minOf(range.groupValues[2].toIntOrNull() ?: (content.size - 1), content.size - 1)
        if (from > to) return error(exchange, 416, "Requested range not satisfiable")
        exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${content.size}")
        send(exchange, 206, "application/octet-stream", content.copyOfRange(from, to + 1))
    }

    // ---- files.create / files.update -------------------------------------------------------

    private fun update(exchange: HttpExchange, id: String, then: (String) -> Unit) {
        if (files[id] == null) return error(exchange, 404, "File not found: $id.")
        then(id)
    }

    private fun upload(exchange: HttpExchange, id: String?, query: Map<String, String>, body: ByteArray) {
        when (query["uploadType"]) {
            "resumable" -> {
                val session = UUID.randomUUID().toString()
                sessions[session] = Upload(id, metadata(exchange, body))
                exchange.responseHeaders.add("Location", rootUrl + "upload/session/" + session)
                send(exchange, 200, "application/json", ByteArray(0))
            }
            "multipart" -> {
                val boundary = exchange.requestHeaders.getFirst("Content-Type")
                    ?.substringAfter("boundary=", "")?.trim('"')
                    ?.takeIf { it.isNotEmpty() } ?: return error(exchange, 400, "Missing boundary")
                val parts = multipart(body, boundary)
                if (parts.size != 2) return error(exchange, 400, "Expected metadata and media parts")
                val metadata = JsonParser.parseString(String(parts[0])).asJsonObject
                json(exchange, 200, save(id, metadata, parts[1]))
            }
            "media" -> json(exchange, 200, save(id, JsonObject(), body))
            else -> error(exchange, 400, "Invalid uploadType")
        }
    }

    private fun uploadChunk(exchange: HttpExchange, session: String, body: ByteArray) {
        val upload = sessions[session] ?: return error(exchange, 404, "No upload session")
        val range = exchange.requestHeaders.getFirst("Content-Range") ?: "bytes */${body.size}"
        val m = Regex("""bytes (?:(\d+)-(\d+)|\*)/(\d+|\*)""").find(range) ?: return error(exchange, 400, "Bad Content-Range")
        if (m.groupValues[1].isNotEmpty() && m.groupValues[1].toLong() != upload.content.size().toLong()) {
            return error(exchange, 400, "Chunk out of order")
        }
        upload.content.write(body)
        val total = m.groupValues[3].toLongOrNull()
        if (total == null || upload.content.size() < total) {
            // more chunks to come: report what has arrived
            if (upload.content.size() > 0) exchange.responseHeaders.add("Range", "bytes=0-${upload.content.size() - 1}")
            return send(exchange, 308, null, ByteArray(0))
        }
        sessions.remove(session)
        json(exchange, 200, save(upload.fileId, upload.metadata, upload.content.toByteArray()))
    }

    /** Creates ([id] null) or updates a file from the given metadata and, when given, its content. */
    private fun save(id: String?, metadata: JsonObject, content: ByteArray?): JsonObject {
        val fileId = id ?: UUID.randomUUID().toString().replace("-", "")
        val file = files[fileId] ?: JsonObject().apply {
            addProperty("kind", "drive#file")
            addProperty("id", fileId)
            addProperty("name", "Untitled")
            addProperty("mimeType", "application/octet-stream")
            // A new file created with no parents gets the literal "root", where Drive gives the
            // root folder's real ID.
            add("parents", gson.toJsonTree(listOf("root")))
            addProperty("trashed", false)
        }
        for ((key, value) in metadata.entrySet()) {
            // Every key but id and kind is copied, parents included, though Drive refuses parents
            // in an update and changes them only through addParents and removeParents, which this
            // server ignores.
            if (key != "id" && key != "kind") file.add(key, value)
        }
        // Only modifiedTime is stamped, while Drive also sets fields such as createdTime and, for
        // binary content, md5Checksum.
        if (!metadata.has("modifiedTime")) file.addProperty("modifiedTime", now())
        if (content != null) {
            File(dir, "$fileId.content").writeBytes(content)
            file.addProperty("size", content.size.toString())
        }
        files[fileId] = file
        File(dir, "$fileId.json").writeText(gson.toJson(file))
        return file
    }

    private fun content(id: String): ByteArray = File(dir, "$id.content").takeIf { it.exists() }?.readBytes() ?: ByteArray(0)

    private fun metadata(exchange: HttpExchange, body: ByteArray): JsonObject =
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject

    /** The parts of a multipart/related body (headers dropped). */
    private fun multipart(body: ByteArray, boundary: String): List<ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).dropLast(1).map { part ->
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    // ---- http ------------------------------------------------------------------------------

    private fun body(exchange: HttpExchange): ByteArray {
        var input: InputStream = exchange.requestBody
        if (exchange.requestHeaders.getFirst("Content-Encoding")?.contains("gzip") == true) input = GZIPInputStream(input)
        return input.readBytes()
    }

    private fun params(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    private fun json(exchange: HttpExchange, status: Int, body: Any) =
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(body).toByteArray())

    private fun error(exchange: HttpExchange, status: Int, message: String) {
        val error = mapOf("error" to mapOf("code" to status, "message" to message, "errors" to listOf(mapOf("message" to message))))
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(error).toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String?, bytes: ByteArray) {
        type?.let { exchange.responseHeaders.add("Content-Type", it) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        /** The system property the app reads for the Drive client's root URL. */
        const val ROOT_URL_PROPERTY = "drive.rootUrl"

        /** Starts a server keeping its files in [dir] and points the app's Drive client at it. */
        @JvmStatic
        fun start(dir: File): LocalDriveServer = LocalDriveServer(dir).also {
            System.setProperty(ROOT_URL_PROPERTY, it.rootUrl)
        }
    }
}
