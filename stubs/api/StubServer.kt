// Stand-in for the studio API server (not the real service), for runs and tests on this machine: the
// GraphQL endpoint over HTTP and graphql-ws (graphql-transport-ws, as Apollo's GraphQLWsProtocol speaks
// it), the media upload that keeps files and serves them back, an image search over a small store of
// its own, the sign-in page that hands out login codes, platform sign-in, the caller-queue link, the
// audience inbox and live chat input. Start: stubs.api.StubServerKt [port].
@file:OptIn(ApolloInternal::class)

package stubs.api

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny
import graphql.ExecutionInput
import graphql.ExecutionResult
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.UUID
import javax.imageio.ImageIO

class StubServer(port: Int = 0) {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), port) }
    val baseUrl: HttpUrl = "http://127.0.0.1:${server.port}/".toHttpUrl()
    val graphqlUrl: HttpUrl = baseUrl.resolve("core/graphql")!!
    val state = StudioState(baseUrl.toString())
    private val graphQL = state.graphQL(StubServer::class.java.getResource("schema.graphqls")!!.readText())

    /** The image search's own store: id and description. */
    private val photos = listOf("sunrise over the mountains", "city skyline at night", "forest path in autumn",
        "waves on a sandy beach", "studio microphone on a desk", "coffee cup on a wooden table")
        .mapIndexed { i, description -> "photo${i + 1}" to description }

    fun start(): StubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(state) { route(request) }
        }
        return this
    }

    fun shutdown() {
        state.shutdown()
        server.shutdown()
    }

    private fun route(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        val post = request.method == "POST"
        return when {
            segments.last() == "graphql" && request.getHeader("Upgrade").equals("websocket", true) ->
                MockResponse().setHeader("Sec-WebSocket-Protocol", "graphql-transport-ws").withWebSocketUpgrade(WsSession())
            segments.last() == "graphql" && post -> {
                @Suppress("UNCHECKED_CAST") val body = parse(request.body.readUtf8()) as Map<String, Any?>
                json(execute(body, request.getHeader("Authorization")).toSpecification())
            }
            segments.last() == "upload" && post -> {
                val (type, bytes) = filePart(request) ?: return status(400)
                val id = UUID.randomUUID().toString()
                state.uploads[id] = type to bytes
                json(mapOf("id" to id, "url" to state.url("media/$id")))
            }
            segments[0] == "media" -> state.uploads[segments.getOrNull(1)]
                ?.let { (type, bytes) -> MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes)) } ?: status(404)
            segments[0] == "images" -> MockResponse().setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(png(segments.getOrElse(1) { "" }.removeSuffix(".png"))))
            segments.last() == "photos" -> {
                val query = url.queryParameter("query")
                val words = query.orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                val found = photos.filter { (_, description) -> words.all { it in description } }
                val size = url.queryParameter("per_page")?.toInt() ?: 10
                val pageItems = found.drop(((url.queryParameter("page")?.toInt() ?: 1) - 1) * size).take(size).map { (id, description) ->
                    val image = state.url("images/$id.png")
                    mapOf("id" to id, "description" to description, "alt_description" to description, "width" to WIDTH,
                        "height" to HEIGHT, "urls" to listOf("full", "raw", "regular", "small", "thumb").associateWith { image })
                }
                json(if (query == null) pageItems else mapOf("results" to pageItems, "total" to found.size,
                    "total_pages" to (found.size + size - 1) / size))
            }
            segments[0] == "login" -> {
                val redirect = url.queryParameter("redirect_uri") ?: return status(400)
                val separator = if ('?' in redirect) '&' else '?'
                MockResponse().setResponseCode(302).setHeader("Location", "$redirect${separator}code=${state.newLoginCode()}")
            }
            segments[0] == "platforms" && segments.getOrNull(2) == "auth" -> {
                if (!state.connectPlatform(segments[1])) return status(404)
                url.queryParameter("redirect_uri")?.let { MockResponse().setResponseCode(302).setHeader("Location", it) }
                    ?: MockResponse().setBody("Connected ${segments[1]}")
            }
            segments[0] == "queue" && segments.size == 2 -> state.addCaller(segments[1], url.queryParameter("name") ?: "Caller",
                url.queryParameter("topic").orEmpty())?.let { json(it) } ?: status(403)
            segments[0] == "rooms" && segments.getOrNull(2) == "chat" && post -> state.chat(segments[1],
                url.queryParameter("sender") ?: "viewer", request.body.readUtf8())?.let { json(it) } ?: status(404)
            segments[0] == "inbox" && post -> {
                val (type, bytes) = filePart(request) ?: return status(400)
                val id = UUID.randomUUID().toString()
                state.uploads[id] = type to bytes
                state.addSubmission(url.queryParameter("name") ?: "Submission", id, type)?.let { json(it) } ?: status(403)
            }
            else -> status(404)
        }
    }

    private fun execute(body: Map<String, Any?>, token: String?): ExecutionResult {
        @Suppress("UNCHECKED_CAST")
        val input = ExecutionInput.newExecutionInput()
            .query(body["query"] as String)
            .operationName(body["operationName"] as String?)
            .variables((body["variables"] as Map<String, Any?>?).orEmpty())
            .graphQLContext { context -> state.sessions[token]?.let { context.put("userId", it) } }
            .build()
        return graphQL.execute(input)
    }

    /** The "file" part of a multipart body: its content type and bytes. */
    private fun filePart(request: RecordedRequest): Pair<String, ByteArray>? {
        val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary") ?: return null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: return null
                if (part.headers["Content-Disposition"]?.contains("name=\"file\"") == true) {
                    return (part.headers["Content-Type"] ?: "application/octet-stream") to part.body.readByteArray()
                }
            }
        }
    }

    /** A plain picture for a name, its colour taken from the name. */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, WIDTH, HEIGHT); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** One graphql-ws connection: its user from the connection_init payload, and its running operations. */
    private inner class WsSession : WebSocketListener() {
        private var token: String? = null
        private val running = mutableMapOf<String, Subscription>()

        /**
         * Messages are handled without checking that connection_init came first, so a subscribe
         * sent before it runs with no user; the graphql-transport-ws protocol instead closes such
         * a socket with code 4401.
         */
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) {
            @Suppress("UNCHECKED_CAST") val message = parse(text) as Map<String, Any?>
            val id = message["id"] as String?
            when (message["type"]) {
                "connection_init" -> {
                    // A second connection_init just replaces the token, where the protocol closes
                    // the socket with code 4429.
                    token = (message["payload"] as Map<*, *>?)?.get("Authorization") as String?
                    webSocket.send(write(mapOf("type" to "connection_ack")))
                }
                "ping" -> webSocket.send(write(mapOf("type" to "pong")))
                "complete" -> running.remove(id)?.cancel()
                "subscribe" -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = execute(message["payload"] as Map<String, Any?>, token)
                    val events = result.getData<Any>()
                    if (events is Publisher<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (events as Publisher<ExecutionResult>).subscribe(object : Subscriber<ExecutionResult> {
                            // A subscribe that reuses the id of a running operation replaces its
                            // entry here, where the protocol closes the socket with code 4409.
                            override fun onSubscribe(s: Subscription) { running[id!!] = s; s.request(Long.MAX_VALUE) }
                            override fun onNext(t: ExecutionResult) { webSocket.send(write(mapOf("id" to id, "type" to "next", "payload" to t.toSpecification()))) }
                            override fun onError(t: Throwable) {
                                webSocket.send(write(mapOf("id" to id, "type" to "error", "payload" to listOf(mapOf("message" to t.message)))))
                            }
                            override fun onComplete() { webSocket.send(write(mapOf("id" to id, "type" to "complete"))) }
                        })
                    } else if (events == null && result.errors.isNotEmpty()) {
                        webSocket.send(write(mapOf("id" to id, "type" to "error", "payload" to result.toSpecification()["errors"])))
                    } else {
                        webSocket.send(write(mapOf("id" to id, "type" to "next", "payload" to result.toSpecification())))
                        webSocket.send(write(mapOf("id" to id, "type" to "complete")))
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = webSocket.close(1000, null).let { close() }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = close()
        private fun close() = synchronized(state) { running.values.forEach { it.cancel() }; running.clear() }
    }

    private fun json(value: Any?) = MockResponse().setHeader("Content-Type", "application/json").setBody(write(value))
    private fun status(code: Int) = MockResponse().setResponseCode(code)
    private fun parse(text: String) = BufferedSourceJsonReader(Buffer().writeUtf8(text)).readAny()
    private fun write(value: Any?) = Buffer().also { BufferedSinkJsonWriter(it).apply { writeAny(value); flush() } }.readUtf8()

    private companion object {
        const val WIDTH = 320
        const val HEIGHT = 240
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("Studio API stand-in: ${server.graphqlUrl} (base ${server.baseUrl})")
}
