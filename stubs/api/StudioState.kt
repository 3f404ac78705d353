// Stand-in for the studio API's data (not the real service): users, sessions, platforms, rooms, canvas
// library, templates, streams, clips, videos, inbox and ad campaigns kept in memory, and the
// graphql-java data fetchers that answer the app's own operation documents from them. Mutations change
// this state and publish to the subscriptions they concern.
package stubs.api

import graphql.GraphQL
import graphql.language.IntValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.UnionWiringEnvironment
import graphql.schema.idl.WiringFactory
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

typealias Obj = MutableMap<String, Any?>

/** All access goes through the server, which holds this object's lock. */
class StudioState(private val base: String) {
    private var lastId = 0
    private fun id(prefix: String) = "$prefix${++lastId}"
    private fun now() = System.currentTimeMillis()
    private fun obj(type: String, vararg fields: Pair<String, Any?>): Obj =
        linkedMapOf<String, Any?>("__typename" to type).apply { putAll(fields) }
    fun url(path: String) = base + path
    private fun mediaUrl(uploadId: Any?) = (uploadId as String?)?.let { url("media/$it") }

    val users = linkedMapOf<String, Obj>()
    val sessions = linkedMapOf<String, String>() // token -> user id
    val loginCodes = mutableSetOf<String>()
    val uploads = linkedMapOf<String, Pair<String, ByteArray>>() // id -> content type, bytes
    private val platforms = listOf("RUMBLE" to "Rumble", "YOUTUBE" to "YouTube", "FACEBOOK" to "Facebook")
        .map { (id, name) -> obj("PlatformAuth", "id" to id, "name" to name, "icon" to url("images/$id.png"), "connected" to false) }
    private val rtmps = mutableListOf<Obj>()
    private val channels = mutableListOf<Obj>()
    private val pages = mutableListOf<Obj>()
    val rooms = linkedMapOf<String, Obj>()
    private val joinRequests = linkedMapOf<String, Obj>()
    private val media = linkedMapOf<String, Obj>()
    private val texts = linkedMapOf<String, Obj>()
    private val themes = linkedMapOf<String, Obj>()
    private val templates = linkedMapOf<String, Obj>()
    private val videos = linkedMapOf<String, Obj>()
    private val clips = linkedMapOf<String, Obj>()
    private val campaigns = mutableListOf<Obj>()
    private val deliverables = linkedMapOf<String, Obj>()
    val feedback = mutableListOf<Obj>()
    private var inboxEnabled = true

    init {
        // What the stand-in's ad service and platform accounts hold.
        listOf(Triple("Northwind", "Trail Mix", 0.02), Triple("Brightlamp", "Desk Lamp", 0.035)).forEach { (brand, name, cplv) ->
            campaigns += obj("RACCampaign", "id" to id("campaign"), "script" to "Try the $name by $brand.",
                "cplv" to cplv, "min_viewers" to 10.0, "max_payable_viewers" to 1000.0,
                "product" to obj("RACProduct", "brand" to brand, "name" to name, "link" to url("products/${name.replace(' ', '-')}")),
                "overlay" to obj("RACOverlay", "script" to "$brand $name"))
        }
        channels += obj("RumbleChannel", "id" to "channel1", "name" to "Studio Channel")
        pages += obj("FacebookPage", "id" to "page1", "name" to "Studio Page")
    }

    // ---- subscriptions: topic -> subscribers ----
    private val topics = mutableMapOf<String, CopyOnWriteArrayList<Subscriber<in Any>>>()

    private fun subscribe(topic: String) = Publisher<Any> { s ->
        topics.getOrPut(topic) { CopyOnWriteArrayList() } += s
        s.onSubscribe(object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() { topics[topic]?.remove(s) }
        })
    }

    fun publish(topic: String, value: Any) { topics[topic]?.forEach { it.onNext(value) } }

    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "stub-api-timer").apply { isDaemon = true } }

    init {
        timer.scheduleAtFixedRate({ synchronized(this) { publish("heartbeat", true) } }, 5, 5, TimeUnit.SECONDS)
    }

    private fun later(seconds: Double, action: () -> Unit) {
        timer.schedule({ synchronized(this) { action() } }, (seconds * 1000).toLong(), TimeUnit.MILLISECONDS)
    }

    fun shutdown() = timer.shutdownNow()

    // ---- sign-in ----
    fun newLoginCode() = UUID.randomUUID().toString().also { loginCodes += it }

    private fun openSession(userId: String): Obj {
        val user = users.getOrPut(userId) {
            obj("User", "id" to userId, "displayName" to userId.replaceFirstChar { it.uppercase() }, "username" to userId, "photo" to null,
                "onboarded" to false, "canUseAdCenter" to true, "rumbleAccountBalanceCents" to 0, "canUseRss" to true,
                "canUsePremiere" to true, "canUseAsyncCallerQueue" to true)
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = userId
        return obj("CreateSessionResult", "token" to token, "user" to user)
    }

    private fun me(env: DataFetchingEnvironment): Obj =
        env.graphQlContext.get<String>("userId")?.let { users[it] } ?: error("Not signed in")

    fun connectPlatform(id: String): Boolean {
        val platform = platforms.find { it["id"] == id } ?: return false
        platform["connected"] = true
        publish("platformSignIn", platform)
        return true
    }

    // ---- rooms ----
    private fun room(id: Any?) = rooms[id] ?: error("Room $id not found")

    private fun attachments(room: Obj, key: String) =
        @Suppress("UNCHECKED_CAST") (room.getOrPut(key) { mutableListOf<Obj>() } as MutableList<Obj>)

    private fun attach(room: Obj, key: String, item: Obj, itemKey: String): Obj {
        val list = attachments(room, key)
        if (list.none { it["id"] == item["id"] }) {
            list += obj("", "id" to item["id"], "isActive" to false, "attachedAt" to now(), itemKey to item)
        }
        // A new item comes back in its create answer, which the app adds to its room; no room change is sent for it.
        return room
    }

    private fun changed(room: Obj): Obj = room.also { publish("roomChange:${it["id"]}", it) }

    private fun setActive(room: Obj, key: String, ids: List<*>) = attachments(room, key).forEach {
        val active = it["id"] in ids
        if (active && it["isActive"] != true) it["activatedAt"] = now()
        it["isActive"] = active
    }

    private fun applyRoomInput(room: Obj, input: Map<String, Any?>) {
        room.putAll(input)
        (input["platforms"] as List<*>?)?.let { ids ->
            room["streams"] = ids.mapNotNull { pid -> (platforms + rtmps).find { it["id"] == pid } }.map {
                obj("PlatformStream", "id" to it["id"], "name" to it["name"], "icon" to it["icon"], "publicUrl" to null,
                    "startedAt" to null, "endedAt" to null, "viewerCount" to 0, "status" to "NOT_STARTED", "errorCode" to null)
            }
        }
        (input["canvasActiveThemeId"] as String?)?.let { themeId ->
            themes[themeId]?.let { attach(room, "themes", it, "theme") }
            setActive(room, "themes", listOf(themeId))
        }
        (input["canvasActiveMediaIds"] as List<*>?)?.let { setActive(room, "media", it) }
        (input["canvasActiveTextIds"] as List<*>?)?.let { setActive(room, "texts", it) }
    }

    private fun createRoom(owner: Obj, input: Map<String, Any?>): Obj {
        val id = id("room")
        val room = obj("Room", "id" to id, "ownerId" to owner["id"], "createdAt" to now(), "description" to "",
            "requiresApproval" to false, "isPremiere" to false, "localsOnly" to false, "rumbleVisibility" to "public",
            "canvasLayout" to "AUTO", "participantSortOrder" to emptyList<String>(), "streamVisibilitySetting" to "ALL",
            "streams" to emptyList<Obj>(), "deleted" to false, "queueOpen" to false, "callers" to mutableListOf<Obj>())
        rooms[id] = room
        (input["templateId"] as String?)?.let { templates[it] }?.let { template ->
            room["thumbnailId"] = template["thumbnailId"]
            room["placeholderVideoId"] = template["placeholderVideoId"]
        }
        val theme = themes[input["canvasActiveThemeId"]] ?: newTheme(mapOf("name" to "Default", "color" to "#FFFFFF",
            "font" to "INTER", "isSaved" to false, "shouldShowNames" to true, "shouldShowMuteIndicators" to true,
            "shouldShowLiveChat" to true))
        applyRoomInput(room, input + ("canvasActiveThemeId" to theme["id"]))
        return room
    }

    private fun newTheme(input: Map<String, Any?>): Obj {
        val theme = obj("CanvasTheme", "id" to id("theme"), "createdAt" to now(), "shouldShowDonationBanners" to false)
        updateTheme(theme, input)
        themes[theme["id"] as String] = theme
        return theme
    }

    private fun updateTheme(theme: Obj, input: Map<String, Any?>) {
        theme.putAll(input)
        if ("backgroundImgId" in input) theme["backgroundImgUrl"] = mediaUrl(input["backgroundImgId"])
        theme["updatedAt"] = now()
        roomsWith("themes", "theme", theme).forEach { changed(it) }
    }

    private fun roomsWith(key: String, itemKey: String, item: Obj) =
        rooms.values.filter { room -> attachments(room, key).any { it[itemKey] === item } }

    private fun callerQueue(room: Obj, limit: Int = 20, cursor: Int = 0): Obj {
        @Suppress("UNCHECKED_CAST") val callers = room["callers"] as List<Obj>
        val overflow = callers.drop(QUEUE_SIZE)
        return obj("CallerQueue", "isOpen" to room["queueOpen"], "activeCaller" to room["activeCaller"],
            "queue" to callers.take(QUEUE_SIZE),
            "overflow" to page(overflow, limit, cursor, "items") + ("totalCount" to overflow.size))
    }

    private fun queueChanged(room: Obj, caller: Obj?, action: String?) {
        publish("callerQueue:${room["id"]}", callerQueue(room))
        if (caller != null && action != null) {
            publish("callerOverflow:${room["id"]}", obj("CallerChange", "caller" to caller, "action" to action))
        }
    }

    fun addCaller(roomId: String, name: String, topic: String): Obj? {
        val room = rooms[roomId]?.takeIf { it["queueOpen"] == true } ?: return null
        @Suppress("UNCHECKED_CAST") val callers = room["callers"] as MutableList<Obj>
        val caller = obj("Caller", "id" to id("caller"), "name" to name, "topic" to topic, "photo" to null, "url" to null)
        callers += caller
        queueChanged(room, caller, if (callers.size > QUEUE_SIZE) "JOIN" else null)
        return caller
    }

    private fun moveCaller(input: Map<String, Any?>, toTop: Boolean): Boolean {
        val room = room(input["roomId"])
        @Suppress("UNCHECKED_CAST") val callers = room["callers"] as MutableList<Obj>
        val index = callers.indexOfFirst { it["id"] == input["callerId"] }
        if (index < 0) {
            if ((room["activeCaller"] as Obj?)?.get("id") != input["callerId"] || toTop) return false
            room["activeCaller"] = null
            queueChanged(room, null, null)
            return true
        }
        val caller = callers.removeAt(index)
        if (toTop) callers.add(0, caller)
        queueChanged(room, caller, if (index < QUEUE_SIZE) null else if (toTop) "MOVE_TOP" else "LEAVE")
        return true
    }

    fun chat(roomId: String, sender: String, content: String): Obj? {
        if (roomId !in rooms) return null
        val event = obj("ChatEvent", "id" to id("chat"), "platform" to "RUMBLE", "platformIcon" to url("images/RUMBLE.png"),
            "timestamp" to now(), "payload" to obj("ChatEventBasic", "content" to content, "senderId" to sender,
                "senderUrl" to null, "emotes" to emptyList<Obj>()))
        publish("liveChat:$roomId", event)
        return event
    }

    fun addSubmission(name: String, uploadId: String, contentType: String): Obj? {
        if (!inboxEnabled) return null
        val type = if (contentType.startsWith("audio")) "CanvasMediaSound" else "CanvasMediaVideo"
        return newMedia(type, mapOf("name" to name, "mediaId" to uploadId, "shouldLoop" to false, "isSaved" to false))
            .also { it["inbox"] = true }
    }

    private fun newMedia(type: String, input: Map<String, Any?>): Obj {
        val item = obj(type, "id" to id("media"), "createdAt" to now(), "durationSec" to null)
        item.putAll(input)
        item["mediaUrl"] = mediaUrl(input["mediaId"])
        item["updatedAt"] = now()
        media[item["id"] as String] = item
        (input["roomId"] as String?)?.let { attach(room(it), "media", item, "media") }
        return item
    }

    private fun updateItem(item: Obj?, input: Map<String, Any?>, key: String, itemKey: String): Obj {
        item ?: error("Not found")
        item.putAll(input)
        item["updatedAt"] = now()
        roomsWith(key, itemKey, item).forEach { changed(it) }
        return item
    }

    private fun deleteItem(store: MutableMap<String, Obj>, id: Any?, key: String, itemKey: String): Boolean {
        val item = store.remove(id) ?: return false
        roomsWith(key, itemKey, item).forEach { room -> attachments(room, key).removeIf { it[itemKey] === item }; changed(room) }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun streams(room: Obj) = room["streams"] as List<Obj>

    private fun platformEvents(room: Obj, streams: List<Obj>, type: String, vararg fields: Pair<String, Any?>) = streams.forEach { stream ->
        publish("streamEvents:${room["id"]}", obj(type, "streamId" to (room["stream"] as Obj)["id"], "platform" to stream, *fields)
            .apply { if (type == "StartStreamEvent") { put("publicUrl", stream["publicUrl"]); put("startedAt", stream["startedAt"]) } })
    }

    /** The destinations answer: signed-out platforms fail; with none failing the stream goes live after a countdown. */
    private fun ready(room: Obj, stream: Obj) {
        if (room["stream"] !== stream || stream["status"] != "STARTING") return
        val failed = streams(room).filter { s -> platforms.any { it["id"] == s["id"] && it["connected"] != true } }
        failed.forEach { it["status"] = "ERROR"; it["errorCode"] = "NOT_CONNECTED" }
        platformEvents(room, failed, "StartStreamErrorEvent", "error" to "NOT_CONNECTED")
        if (failed.isEmpty()) {
            stream.putAll(mapOf("status" to "READY_NO_ERROR", "startingIn" to GO_LIVE_SEC, "startingAt" to now() + (GO_LIVE_SEC * 1000).toLong()))
            later(GO_LIVE_SEC) { goLive(room, stream) }
        } else {
            stream.putAll(mapOf("status" to "READY_SOME_ERROR", "abortingIn" to ABORT_SEC, "abortingAt" to now() + (ABORT_SEC * 1000).toLong()))
            later(ABORT_SEC) { if (stream["status"] == "READY_SOME_ERROR") { stream["status"] = "ERROR"; changed(room) } }
        }
        changed(room)
    }

    private fun goLive(room: Obj, stream: Obj): Boolean {
        if (stream["status"] != "READY_NO_ERROR" && stream["status"] != "READY_SOME_ERROR") return false
        val start = now()
        stream.putAll(mapOf("status" to "LIVE", "startedAt" to start, "startingIn" to null, "abortingIn" to null, "abortingAt" to null))
        val live = streams(room).filter { it["status"] != "ERROR" }
        live.forEach { it.putAll(mapOf("status" to "LIVE", "startedAt" to start, "publicUrl" to url("watch/${room["id"]}/${it["id"]}"))) }
        platformEvents(room, live, "StartStreamEvent", "status" to "LIVE")
        changed(room)
        return true
    }

    private fun stopStream(room: Obj): Boolean {
        val stream = room["stream"] as Obj? ?: return false
        if (stream["status"] == "ENDED") return false
        val end = now()
        stream["status"] = "ENDED"
        stream["endedAt"] = end
        val live = streams(room).filter { it["status"] == "LIVE" }
        live.forEach { it["status"] = "ENDED"; it["endedAt"] = end }
        platformEvents(room, live, "StopStreamEvent", "endedAt" to end)
        val started = stream["startedAt"] as Long? ?: end
        val video = obj("Video", "id" to id("video"), "ownerId" to room["ownerId"], "title" to room["title"],
            "createdAt" to end, "description" to room["description"], "url" to url("join/${room["id"]}"),
            "thumbnail" to mediaUrl(room["thumbnailId"]), "duration" to (end - started) / 1000.0,
            "visibility" to room["rumbleVisibility"], "tags" to emptyList<String>(),
            "highestQualityFile" to mediaUrl(room["placeholderVideoId"])?.let { obj("VideoFile", "url" to it) },
            "analytics" to (room["streams"] as List<*>).map {
                obj("VideoAnalytics", "platform" to it, "stats" to listOf(obj("VideoAnalyticsStat", "name" to "viewers",
                    "value" to ((it as Obj)["viewerCount"] as Int).toDouble())))
            })
        videos[video["id"] as String] = video
        changed(room)
        return true
    }

    private fun deliverableFor(campaign: Obj) = obj("RACDeliverable", "id" to id("deliverable"), "start_seconds" to 0.0,
        "status" to ACTIVE, "end_seconds" to null, "verified" to IN_REVIEW, "url" to url("deliverables/${campaign["id"]}"),
        "campaignId" to campaign["id"], "campaign" to obj("RACLimitedCampaign", "product" to campaign["product"]),
        "billing" to obj("RACDeliverableBilling", "earnings" to 0.0, "viewers" to 0, "cplv" to campaign["cplv"]))

    private fun available(campaign: Obj) = campaign + ("billing" to obj("RACAvailableCampaignBilling",
        "cplv" to campaign["cplv"], "min_viewers" to campaign["min_viewers"], "max_payable_viewers" to campaign["max_payable_viewers"]))

    private fun endDeliverable(id: Any?, status: Double): Boolean {
        val deliverable = deliverables[id] ?: return false
        deliverable["status"] = status
        deliverable["end_seconds"] = (now() - (deliverable["acceptedAt"] as Long)) / 1000.0
        ownerRoomsChanged(deliverable["ownerId"])
        return true
    }

    /** A room's canvas shows its owner's active campaign, so the owner's rooms change with it. */
    private fun ownerRoomsChanged(ownerId: Any?) = rooms.values.filter { it["ownerId"] == ownerId }.forEach { changed(it) }

    // ---- GraphQL ----
    private val wiring = RuntimeWiring.newRuntimeWiring()

    private fun field(type: String, name: String, fetch: (DataFetchingEnvironment) -> Any?) {
        wiring.type(type) { it.dataFetcher(name, DataFetcher { env -> fetch(env) }) }
    }

    private fun query(name: String, fetch: (DataFetchingEnvironment) -> Any?) = field("Query", name, fetch)
    private fun mutation(name: String, fetch: (DataFetchingEnvironment) -> Any?) = field("Mutation", name, fetch)
    private fun subscription(name: String, topic: (DataFetchingEnvironment) -> String) =
        field("Subscription", name) { subscribe(topic(it)) }

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.input(name: String = "input") = getArgument<Any>(name) as Map<String, Any?>
    private fun DataFetchingEnvironment.arg(name: String): Any? = getArgument<Any>(name)
    private val DataFetchingEnvironment.obj: Obj get() = getSource<Obj>()!!

    private fun page(items: List<Obj>, limit: Int?, cursor: Int, key: String): Obj {
        val start = minOf(cursor, items.size)
        val end = minOf(items.size, start + (limit ?: items.size))
        return obj("", key to items.subList(start, end), "hasNextPage" to (end < items.size),
            "cursor" to if (end < items.size) end.toString() else null)
    }

    private fun page(items: Collection<Obj>, env: DataFetchingEnvironment, key: String, filterBy: String? = null): Obj {
        val filter = env.arg("filter") as String?
        val shown = items.filter { filter.isNullOrBlank() || (it[filterBy] as String?).orEmpty().contains(filter, true) }
        return page(shown, (env.arg("limit") as Number?)?.toInt(), (env.arg("cursor") as String?)?.toInt() ?: 0, key)
    }

    private fun wire() {
        query("user") { me(it) }
        mutation("createLoginUrl") { url("login?redirect_uri=" + java.net.URLEncoder.encode(it.input()["redirectURI"] as String, "UTF-8")) }
        mutation("createSession") {
            val code = it.input()["code"] as String
            require(loginCodes.remove(code)) { "Unknown login code" }
            openSession(HOST_ID)
        }
        mutation("dummyLogin") { openSession(it.arg("userId") as String) }
        mutation("deleteAllSessions") { env -> val me = me(env)["id"]; sessions.values.removeIf { it == me } }
        mutation("completeOnboarding") { me(it)["onboarded"] = true; true }
        mutation("updateUser") { me(it).apply { putAll(it.input("updateUserInput")) } }
        subscription("heartbeat") { "heartbeat" }

        query("platforms") { env ->
            val redirect = (env.arg("redirectUri") as String?)?.let { "?redirect_uri=" + java.net.URLEncoder.encode(it, "UTF-8") }.orEmpty()
            platforms.map { it + ("authUrl" to url("platforms/${it["id"]}/auth$redirect")) } + rtmps
        }
        subscription("onPlatformSignInEvent") { "platformSignIn" }
        field("PlatformAuth", "authUrl") { it.obj["authUrl"] ?: url("platforms/${it.obj["id"]}/auth") }
        mutation("deletePlatform") { env -> platforms.find { it["id"] == env.arg("platform") }?.put("connected", false) != null }
        mutation("createRtmp") { env ->
            obj("CustomRtmp", "id" to id("rtmp"), "icon" to url("images/rtmp.png"), "streamKey" to null)
                .apply { putAll(env.input()) }.also { rtmps += it }
        }
        mutation("updateRtmp") { env -> (rtmps.find { it["id"] == env.arg("id") } ?: error("Not found")).apply { putAll(env.input()) } }
        mutation("deleteRtmp") { env -> rtmps.removeIf { it["id"] == env.arg("id") } }
        query("rumbleChannels") { if (platforms[0]["connected"] == true) channels else emptyList() }
        query("facebookPages") { if (platforms[2]["connected"] == true) pages else emptyList() }

        query("rooms") { env ->
            val mine = rooms.values.filter { it["ownerId"] == me(env)["id"] }
            page(mine, (env.arg("limit") as Number?)?.toInt(), (env.arg("cursor") as String?)?.toInt() ?: 0, "rooms")["rooms"]
        }
        query("room") { room(it.arg("id")) }
        query("inviteLink") { env ->
            val room = room(env.arg("slug"))
            obj("InviteLink", "sessionToken" to openSession(id("guest"))["token"], "room" to room)
        }
        mutation("createRoom") { createRoom(me(it), it.input()) }
        mutation("updateRoom") { env -> room(env.arg("id")).also { applyRoomInput(it, env.input()); changed(it) } }
        mutation("deleteRoom") { env -> rooms.remove(env.arg("id"))?.also { it["deleted"] = true; changed(it) } != null }
        subscription("roomChange") { "roomChange:${it.arg("roomId")}" }
        for (type in listOf("Room", "RoomBasic")) {
            field(type, "thumbnail") { mediaUrl(it.obj["thumbnailId"]) }
            field(type, "platforms") { it.obj["streams"] }
            field(type, "canvas") { it.obj }
            field(type, "rumbleChannel") { env -> channels.find { it["id"] == env.obj["rumbleChannelId"] } }
            field(type, "facebookPage") { env -> pages.find { it["id"] == env.obj["facebookPageId"] } }
        }
        field("Room", "placeholderVideo") { mediaUrl(it.obj["placeholderVideoId"]) }
        field("Room", "user") { users[it.obj["ownerId"]] }
        field("Room", "link") { url("join/${it.obj["id"]}") }
        field("Room", "queueLink") { url("queue/${it.obj["id"]}") }
        field("Room", "access") { env ->
            obj("RoomAccess", "livekitToken" to "${env.obj["id"]}:${env.graphQlContext.get<String>("userId")}",
                "livekitUrl" to url("livekit").replaceFirst("http", "ws"))
        }
        field("Room", "hostPlatforms") { platforms.filter { it["connected"] == true } }
        field("Room", "joinRequests") { env ->
            obj("JoinRequestsPage", "joinRequests" to joinRequests.values.filter {
                it["room"] === env.obj && (env.arg("status") == null || it["status"] == env.arg("status"))
            }.take((env.arg("limit") as Int?) ?: Int.MAX_VALUE))
        }
        field("Room", "joinRequestsCount") { env -> joinRequests.values.count { it["room"] === env.obj && it["status"] == "PENDING" } }
        field("Room", "callerQueue") { env ->
            callerQueue(env.obj, (env.arg("limit") as Int?) ?: 20, (env.arg("cursor") as String?)?.toInt() ?: 0)
        }

        // Canvas is read from its room.
        field("Canvas", "labelText") { it.obj["canvasLabelText"] }
        field("Canvas", "labelIsMarquee") { it.obj["canvasLabelIsMarquee"] ?: false }
        field("Canvas", "labelHasBackground") { it.obj["canvasLabelHasBackground"] ?: false }
        field("Canvas", "imageOverlayUrl") { mediaUrl(it.obj["canvasImageOverlayId"]) }
        field("Canvas", "layout") { it.obj["canvasLayout"] }
        field("Canvas", "chatMessagePinned") { env -> (env.obj["pinned"] as Obj?)?.takeIf { ((it["expireAt"] as Long?) ?: Long.MAX_VALUE) > now() } }
        val saved = { item: Obj, key: String -> (item[key] as Obj)["isSaved"] == true }
        field("Canvas", "themeActive") { env -> attachments(env.obj, "themes").first { it["isActive"] == true } }
        field("Canvas", "themeSaved") { env -> attachments(env.obj, "themes").filter { saved(it, "theme") } }
        field("Canvas", "themeUnsaved") { env -> attachments(env.obj, "themes").filterNot { saved(it, "theme") } }
        field("Canvas", "textActive") { env -> attachments(env.obj, "texts").filter { it["isActive"] == true } }
        field("Canvas", "textSaved") { env -> attachments(env.obj, "texts").filter { saved(it, "text") } }
        field("Canvas", "textUnsaved") { env -> attachments(env.obj, "texts").filterNot { saved(it, "text") } }
        val active = { env: DataFetchingEnvironment, type: String ->
            attachments(env.obj, "media").filter { it["isActive"] == true && (it["media"] as Obj)["__typename"] == type }
        }
        field("Canvas", "mediaImageActive") { active(it, "CanvasMediaImage") }
        field("Canvas", "mediaVideoActive") { active(it, "CanvasMediaVideo").firstOrNull() }
        field("Canvas", "mediaSoundActive") { active(it, "CanvasMediaSound").firstOrNull() }
        field("Canvas", "mediaSaved") { env -> attachments(env.obj, "media").filter { saved(it, "media") } }
        field("Canvas", "mediaUnsaved") { env -> attachments(env.obj, "media").filterNot { saved(it, "media") } }
        field("Canvas", "activeDeliverable") { env -> deliverables.values.find { it["ownerId"] == env.obj["ownerId"] && it["status"] == ACTIVE } }
        field("Canvas", "activeCampaign") { env ->
            deliverables.values.find { it["ownerId"] == env.obj["ownerId"] && it["status"] == ACTIVE }
                ?.let { d -> campaigns.find { it["id"] == d["campaignId"] } }?.let(::available)
        }
        field("RoomCanvasText", "secondsRemainingIfActive") { env ->
            val duration = (env.obj["text"] as Obj)["durationSec"] as Double?
            if (env.obj["isActive"] != true || duration == null) null
            else maxOf(0.0, duration - (now() - env.obj["activatedAt"] as Long) / 1000.0)
        }
        mutation("pinChatMessage") { env ->
            val ttl = env.arg("ttl") as Int?
            room(env.arg("roomId")).also { it["pinned"] = obj("", "expireAt" to ttl?.let { now() + it * 1000L }) + env.input(); changed(it) }
            true
        }
        mutation("unpinChatMessage") { env -> room(env.arg("roomId")).also { it["pinned"] = null; changed(it) }; true }
        subscription("liveChatEvent") { "liveChat:${it.arg("roomId")}" }

        // Join requests and participants
        query("joinRequest") { joinRequests[it.arg("joinRequestId")] ?: error("Join request not found") }
        mutation("createJoinRequest") { env ->
            val input = env.input()
            val room = room(input["roomId"])
            val request = obj("JoinRequest", "id" to id("join"), "name" to input["name"], "rumbleHandle" to null,
                "photo" to null, "room" to room, "status" to if (room["requiresApproval"] == true) "PENDING" else "APPROVED")
            joinRequests[request["id"] as String] = request
            publish("joinRequestCreated:${room["id"]}", request)
            if (request["status"] == "APPROVED") publish("joinRequestStatus:${room["id"]}", request)
            request
        }
        for ((name, status) in listOf("approveJoinRequest" to "APPROVED", "rejectJoinRequest" to "REJECTED")) {
            mutation(name) { env ->
                (joinRequests[env.arg("joinRequestId")] ?: error("Join request not found")).apply {
                    this["status"] = status
                    publish("joinRequestStatus:${(this["room"] as Obj)["id"]}", this)
                }
            }
        }
        subscription("joinRequestCreated") { "joinRequestCreated:${it.arg("roomId")}" }
        subscription("joinRequestStatus") { "joinRequestStatus:${it.arg("roomId")}" }
        for ((name, change) in listOf("muteParticipant" to ("muted" to true), "forceMuteParticipant" to ("forceMuted" to true),
            "unForceMuteParticipant" to ("forceMuted" to false), "kickParticipant" to ("kicked" to true),
            "promoteToModerator" to ("moderator" to true), "revokeModerator" to ("moderator" to false))) {
            mutation(name) { env ->
                @Suppress("UNCHECKED_CAST") val participants = room(env.arg("roomId")).getOrPut("participants") { linkedMapOf<String, Obj>() } as MutableMap<String, Obj>
                participants.getOrPut(env.arg("participantId") as String) { obj("Participant") } += change
                true
            }
        }

        // Caller queue
        mutation("updateQueue") { env -> room(env.input()["roomId"]).also { it["queueOpen"] = env.input()["isOpen"]; queueChanged(it, null, null) }; true }
        mutation("takeNextCaller") { env ->
            val room = room(env.arg("roomId"))
            @Suppress("UNCHECKED_CAST") val callers = room["callers"] as MutableList<Obj>
            if (callers.isEmpty()) false else {
                room["activeCaller"] = callers.removeAt(0)
                queueChanged(room, callers.getOrNull(QUEUE_SIZE - 1), if (callers.size >= QUEUE_SIZE) "LEAVE" else null)
                true
            }
        }
        mutation("kickCaller") { moveCaller(it.input(), toTop = false) }
        mutation("moveCallerUp") { moveCaller(it.input(), toTop = true) }
        subscription("callerQueueChange") { "callerQueue:${it.arg("roomId")}" }
        subscription("callerOverflowChange") { "callerOverflow:${it.arg("roomId")}" }

        // Canvas media, text and themes
        for (kind in listOf("Image", "Video", "Sound")) {
            mutation("createCanvasMedia$kind") { newMedia("CanvasMedia$kind", it.input()) }
            mutation("updateCanvasMedia$kind") { updateItem(media[it.arg("id")], it.input(), "media", "media") }
        }
        mutation("deleteCanvasMedia") { deleteItem(media, it.arg("id"), "media", "media") }
        // Adding to the room shows the item on the canvas; removing takes it off and leaves it in the room's list.
        mutation("addCanvasMediaToRoom") { env ->
            val room = attach(room(env.arg("roomId")), "media", media[env.arg("canvasMediaId")] ?: error("Not found"), "media")
            changed(room.also { setActive(it, "media", attachments(it, "media").filter { a -> a["isActive"] == true }.map { a -> a["id"] } + env.arg("canvasMediaId")) })
        }
        mutation("removeCanvasMediaFromRoom") { env ->
            room(env.arg("roomId")).also { room -> attachments(room, "media").filter { it["id"] == env.arg("canvasMediaId") }.forEach { it["isActive"] = false }; changed(room) }
        }
        query("savedCanvasMedia") { env -> page(media.values.filter { it["isSaved"] == true }, env, "canvasMedia") }
        mutation("createCanvasText") { env ->
            val text = obj("CanvasText", "id" to id("text"), "createdAt" to now(), "updatedAt" to now(), "durationSec" to null).apply { putAll(env.input()) }
            texts[text["id"] as String] = text
            (env.input()["roomId"] as String?)?.let { attach(room(it), "texts", text, "text") }
            text
        }
        mutation("updateCanvasText") { updateItem(texts[it.arg("id")], it.input(), "texts", "text") }
        mutation("deleteCanvasText") { deleteItem(texts, it.arg("id"), "texts", "text") }
        mutation("addCanvasTextToRoom") { env ->
            val room = attach(room(env.arg("roomId")), "texts", texts[env.arg("canvasTextId")] ?: error("Not found"), "text")
            changed(room.also { setActive(it, "texts", attachments(it, "texts").filter { a -> a["isActive"] == true }.map { a -> a["id"] } + env.arg("canvasTextId")) })
        }
        mutation("removeCanvasTextFromRoom") { env ->
            room(env.arg("roomId")).also { room -> attachments(room, "texts").filter { it["id"] == env.arg("canvasTextId") }.forEach { it["isActive"] = false }; changed(room) }
        }
        query("savedCanvasText") { env -> page(texts.values.filter { it["isSaved"] == true }, env, "texts") }
        mutation("createCanvasTheme") { env ->
            newTheme(env.input()).also { theme -> (env.input()["roomId"] as String?)?.let { attach(room(it), "themes", theme, "theme") } }
        }
        mutation("updateCanvasTheme") { env -> (themes[env.arg("id")] ?: error("Not found")).also { updateTheme(it, env.input()) } }
        mutation("deleteCanvasTheme") { env ->
            val theme = themes[env.arg("id")]
            require(theme == null || roomsWith("themes", "theme", theme).none { room ->
                attachments(room, "themes").any { it["theme"] === theme && it["isActive"] == true }
            }) { "The theme is active in a room" }
            deleteItem(themes, env.arg("id"), "themes", "theme")
        }
        query("savedCanvasThemes") { env -> page(themes.values.filter { it["isSaved"] == true }, env, "themes") }

        // Inbox (audience submissions)
        query("inbox") { obj("Inbox", "inboxLink" to obj("InboxLink", "url" to url("inbox"), "enabled" to inboxEnabled)) }
        field("Inbox", "media") { env -> page(media.values.filter { it["inbox"] == true }, env, "canvasMedia", "name") }
        mutation("updateInboxLink") { inboxEnabled = it.input()["enabled"] as Boolean; true }

        // Templates
        mutation("createTemplate") { env ->
            val input = env.input()
            val id = id("template")
            templates[id] = obj("Template", "id" to id, "channelId" to null).apply { putAll(input) }
            true
        }
        mutation("updateTemplate") { env -> templates[env.arg("id")]?.putAll(env.input()) != null || error("Not found") }
        mutation("deleteTemplate") { templates.remove(it.arg("id")) != null }
        query("templates") { page(templates.values, it, "templates", "title") }
        field("Template", "thumbnail") { mediaUrl(it.obj["thumbnailId"]) ?: url("images/${it.obj["id"]}.png") }
        field("Template", "videoUrl") { obj("VideoUrl", "s720" to mediaUrl(it.obj["placeholderVideoId"])) }

        // Streams
        mutation("startStream") { env ->
            val room = room(env.arg("roomId"))
            val stream = obj("Stream", "id" to id("stream"), "status" to "STARTING", "startingAt" to null, "startingIn" to null,
                "startedAt" to null, "endedAt" to null, "abortingIn" to null, "abortingAt" to null)
            room["stream"] = stream
            streams(room).forEach { it["status"] = "STARTING"; it["errorCode"] = null }
            changed(room)
            later(READY_SEC) { ready(room, stream) }
            stream["id"]
        }
        mutation("confirmStream") { env ->
            val room = room(env.arg("roomId"))
            goLive(room, room["stream"] as Obj? ?: error("No stream was started"))
        }
        mutation("stopStream") { stopStream(room(it.arg("roomId"))) }
        subscription("streamEvents") { "streamEvents:${it.arg("roomId")}" }

        // Videos and clips
        query("videos") { env -> page(videos.values.filter { it["ownerId"] == me(env)["id"] }.reversed(), env, "videos", "title") }
        query("video") { videos[it.arg("id")] ?: error("Video not found") }
        mutation("updateVideo") { env ->
            // A null description (the app's "cleared") leaves an empty one, as Video.description is non-null.
            (videos[env.arg("id")] ?: error("Video not found")).apply { putAll(env.input()); putIfAbsent("description", "") }
        }
        mutation("deleteVideo") { videos.remove(it.arg("id")) != null }
        query("videoFrames") { env ->
            val video = videos[env.arg("id")] ?: error("Video not found")
            val interval = maxOf(1, env.arg("interval") as Int)
            val from = ((env.arg("startSec") as Double?) ?: 0.0).toInt()
            val to = ((env.arg("stopSec") as Double?) ?: video["duration"] as Double).toInt()
            (from..to step interval).map { obj("VideoFrame", "url" to url("images/${video["id"]}-$it.png"), "timestamp" to it) }
        }
        mutation("createClip") { env ->
            val input = env.input()
            val video = videos[input["videoId"]] ?: error("Video not found")
            val clip = obj("Clip", "id" to id("clip"), "createdAt" to now(), "url" to "${video["url"]}#t=${input["startSec"]},${input["stopSec"]}",
                "publishedUrl" to null, "status" to "UNPUBLISHED").apply { putAll(input) }
            clips[clip["id"] as String] = clip
            clip
        }
        mutation("publishClip") { env ->
            (clips[env.arg("id")] ?: error("Clip not found")).apply { put("status", "PUBLISHED"); put("publishedUrl", url("clips/${get("id")}")) }
        }
        query("clips") { page(clips.values.reversed(), it, "clips", "title") }
        query("clip") { clips[it.arg("id")] ?: error("Clip not found") }

        // Campaigns
        query("Campaigns") { campaigns.map(::available) }
        query("EligibleCampaigns") { env ->
            val me = me(env)["id"]
            campaigns.filter { c -> deliverables.values.none { it["ownerId"] == me && it["campaignId"] == c["id"] && it["status"] == ACTIVE } }
                .map { it + ("billing" to obj("RACEligibleCampaignBilling", "cplv" to it["cplv"], "offer" to it["cplv"] as Double * (it["max_payable_viewers"] as Double))) }
        }
        query("Deliverables") { env -> deliverables.values.filter { it["ownerId"] == me(env)["id"] } }
        mutation("AcceptCampaign") { env ->
            val campaign = campaigns.find { it["id"] == env.arg("id") } ?: error("Campaign not found")
            require(deliverables.values.none { it["ownerId"] == me(env)["id"] && it["status"] == ACTIVE }) { "A campaign is already active" }
            deliverableFor(campaign).also {
                it["ownerId"] = me(env)["id"]
                it["acceptedAt"] = now()
                deliverables[it["id"] as String] = it
                ownerRoomsChanged(it["ownerId"])
            }
        }
        mutation("CompleteDeliverable") { endDeliverable(it.arg("id"), COMPLETE) }
        mutation("CancelDeliverable") { endDeliverable(it.arg("id"), CANCELLED) }

        mutation("giveFeedback") { env -> feedback += obj("Feedback").apply { putAll(env.arguments) }; true }
    }

    fun graphQL(schema: String): GraphQL {
        wire()
        val timestamp = GraphQLScalarType.newScalar().name("Timestamp").coercing(object : Coercing<Long, Long> {
            @Deprecated("graphql-java") override fun serialize(value: Any): Long = (value as Number).toLong()
            @Deprecated("graphql-java") override fun parseValue(value: Any): Long = (value as Number).toLong()
            @Deprecated("graphql-java") override fun parseLiteral(value: Any): Long = (value as IntValue).value.toLong()
        }).build()
        val byTypename = TypeResolver { env -> env.schema.getObjectType(env.getObject<Obj>()!!["__typename"] as String) }
        wiring.scalar(timestamp).wiringFactory(object : WiringFactory {
            override fun providesTypeResolver(environment: UnionWiringEnvironment) = true
            override fun getTypeResolver(environment: UnionWiringEnvironment) = byTypename
            override fun providesTypeResolver(environment: InterfaceWiringEnvironment) = true
            override fun getTypeResolver(environment: InterfaceWiringEnvironment) = byTypename
        })
        return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schema), wiring.build())).build()
    }

    companion object {
        const val HOST_ID = "host"
        const val QUEUE_SIZE = 5
        // RACDeliverable.status as the campaign screens read it: 3.0 is cancelled.
        const val ACTIVE = 1.0
        const val COMPLETE = 2.0
        const val CANCELLED = 3.0
        const val IN_REVIEW = 2.0
        // Seconds from startStream to the destinations' answer, of the countdown to going live, and
        // before a stream left with failed destinations is given up.
        const val READY_SEC = 1.0
        const val GO_LIVE_SEC = 3.0
        const val ABORT_SEC = 30.0
    }
}
