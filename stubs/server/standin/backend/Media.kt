// Stand-in for the municipality backend: the media the app plays. The TV stream (the config's
// streamTv url) is a short HLS playlist of silent MP3 segments made at start; the municipality's
// YouTube videos, public and private, come from stubs/data/youtube.json, newest first, paged by
// publish time.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream

internal class Media(private val server: StandinServer) : Area {
    /** Publish times count back from the server's start, so paging keys stay put while it runs. */
    private val start = System.currentTimeMillis() / 1000
    private val youtube = server.read("youtube.json").asJsonObject
    private val segment = silentMp3(SEGMENT_SECONDS)

    /** The TV stream's files the app fetched, in order. */
    val tvRequests = mutableListOf<String>()

    /** The video list pages asked for, in order: list ("videos" or "privateVideos") and query. */
    val videoPages = mutableListOf<Pair<String, Map<String, String>>>()

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method != "GET") return null
        val videoId = r.path.removePrefix("api/v2.4/youtube/private-videos/")
        return when {
            r.path == "files/tv/live.m3u8" -> tv(r.path, playlist().toByteArray(), "application/vnd.apple.mpegurl")
            r.path.removePrefix("files/tv/segment-").removeSuffix(".mp3").toIntOrNull() in 0 until SEGMENTS ->
                tv(r.path, segment, "audio/mpeg")
            r.path == "api/v2.4/youtube/videos" -> server.json(page("videos", r))
            r.path == "api/v2.4/youtube/private-videos" -> server.json(page("privateVideos", r))
            videoId != r.path -> server.json(
                videos("privateVideos", r.base).firstOrNull { it["id"].asString == videoId }
                    ?: throw ApiError(404, 404, "A videó nem található.")
            )
            else -> null
        }
    }

    private fun tv(path: String, bytes: ByteArray, type: String): StandinServer.Reply {
        synchronized(tvRequests) { tvRequests += path }
        return StandinServer.Reply(200, bytes, type)
    }

    private fun playlist() = buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT_SECONDS\n#EXT-X-MEDIA-SEQUENCE:0\n")
        repeat(SEGMENTS) { append("#EXTINF:$SEGMENT_SECONDS.0,\nsegment-$it.mp3\n") }
        append("#EXT-X-ENDLIST\n")
    }

    /** The list's videos as the app reads them (YoutubeVideo), publishedAt in epoch seconds, newest first. */
    private fun videos(list: String, base: String) = youtube.getAsJsonArray(list).map { it.asJsonObject }.map { v ->
        JsonObject().apply {
            v["id"]?.let { add("id", it) }
            add("videoId", v["videoId"])
            add("title", v["title"])
            addProperty("publishedAt", start - v["hoursAgo"].asLong * 3600)
            addProperty("thumbnailImageUrl", base + "files/icons/youtube-${v["videoId"].asString}.png")
        }
    }.sortedByDescending { it["publishedAt"].asLong }

    /** Up to `limit` videos published at `from` or before (epoch seconds; no `from`: from the newest). */
    private fun page(list: String, r: StandinServer.Request): JsonArray {
        synchronized(videoPages) { videoPages += list to r.query }
        val videos = videos(list, r.base)
        return JsonArray().apply { page(videos, "publishedAt", r.query["from"]?.toLongOrNull(), r.query["limit"]?.toIntOrNull()).forEach(::add) }
    }

    private companion object {
        const val SEGMENTS = 2
        const val SEGMENT_SECONDS = 2

        /**
         * Silence as MPEG-1 Layer III frames (32 kHz mono, 32 kbit/s): each frame is a header and
         * zeros (empty side info and main data), 1152 samples.
         */
        fun silentMp3(seconds: Int): ByteArray {
            val out = ByteArrayOutputStream()
            repeat(seconds * 32000 / 1152 + 1) {
                out.write(byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x18, 0xC0.toByte()))
                out.write(ByteArray(144 - 4))
            }
            return out.toByteArray()
        }
    }
}
