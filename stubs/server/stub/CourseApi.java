/*
 * Part of the server stand-in (see StubServer): courses, posters, sharing, invitation images.
 * Course series by category, their lessons with view and like counts (views and likes kept per
 * store), poster categories and posters carrying the store's nickname, the store's own promotion
 * poster, invitation images and the week's word card; the images and media these name are made
 * here in code and served from the same server.
 */
package stub;

import static stub.StubServer.NOT_LOGGED_IN;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class CourseApi {

    private static final String HOST = "https://api.example/";
    private static final int SERIES_PAGE = 3;
    private static final int LESSON_PAGE = 3;
    private static final int POSTER_PAGE = 6;

    static void register(StubServer s) {
        s.routeSignedIn("api/delivery/gas/classseries", (r, account) -> {
            List<Object> items = new ArrayList<>();
            for (JsonObject series : page(list(s, "course_series", "cate", r.getInt("cate", 1)), r.getInt("page", 1), SERIES_PAGE)) {
                Map<String, Object> item = new HashMap<>();
                item.put("id", series.get("id").getAsInt());
                for (String key : new String[]{"name", "desc", "classcatename", "updatetime"}) {
                    item.put(key, series.get(key).getAsString());
                }
                item.put("show_img_all", HOST + "course/series/" + series.get("id").getAsInt() + ".png");
                items.add(item);
            }
            return StubServer.result(true, "", Map.of("data", items));
        });
        s.routeSignedIn("api/delivery/gas/seriesdetail", (r, account) -> {
            JsonObject series = s.find("course_series", "id", r.get("seriesid"));
            if (series == null) {
                return StubServer.result(false, "课程不存在", null);
            }
            JsonArray viewed = perStore(s, "course_views", account);
            int isview = r.getInt("isview", -1);
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : list(s, "course_lessons", "seriesid", series.get("id").getAsInt())) {
                if (isview == -1 || (viewed.contains(lesson.get("id")) ? 1 : 0) == isview) {
                    lessons.add(lesson);
                }
            }
            int order = r.getInt("order", 0);
            lessons.sort(order == 1 ? Comparator.comparingInt((JsonObject o) -> -o.get("read_num").getAsInt())
                    : order == 2 ? Comparator.comparingInt((JsonObject o) -> -o.get("zan_num").getAsInt())
                    : Comparator.comparingInt((JsonObject o) -> o.get("sernum").getAsInt()));
            List<Object> items = new ArrayList<>();
            for (JsonObject lesson : page(lessons, r.getInt("page", 1), LESSON_PAGE)) {
                Map<String, Object> item = new HashMap<>();
                for (String key : new String[]{"id", "sernum", "playtime", "read_num", "zan_num"}) {
                    item.put(key, lesson.get(key).getAsInt());
                }
                item.put("classname", lesson.get("classname").getAsString());
                item.put("updatetime", lesson.get("updatetime").getAsString());
                item.put("isview", viewed.contains(lesson.get("id")) ? 1 : 0);
                item.put("show_img", HOST + "course/lesson/" + lesson.get("id").getAsInt() + ".png");
                items.add(item);
            }
            Map<String, Object> data = new HashMap<>();
            for (String key : new String[]{"name", "updatetime", "classcatename", "desc"}) {
                data.put(key, series.get(key).getAsString());
            }
            data.put("data", items);
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/gas/classdetail", (r, account) -> {
            JsonObject lesson = s.find("course_lessons", "id", r.get("classid"));
            if (lesson == null) {
                return StubServer.result(false, "课程不存在", null);
            }
            JsonObject series = s.find("course_series", "id", lesson.get("seriesid").getAsString());
            int id = lesson.get("id").getAsInt();
            Map<String, Object> data = new HashMap<>();
            for (String key : new String[]{"id", "playtime", "read_num", "zan_num"}) {
                data.put(key, lesson.get(key).getAsInt());
            }
            data.put("classname", lesson.get("classname").getAsString());
            data.put("class_desc", lesson.get("class_desc").getAsString());
            data.put("seriesname", series.get("name").getAsString());
            data.put("show_img", HOST + "course/lesson/" + id + ".png");
            int classcate = classcate(series);
            data.put("classcate", classcate);
            data.put(classcate == 2 ? "mp3_url" : "video_url", HOST + "course/lesson/" + id + (classcate == 2 ? ".mp3" : ".mp4"));
            data.put("iszan", perStore(s, "course_zans", account).contains(lesson.get("id")) ? 1 : 0);
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/gas/changeview", (r, account) -> {
            JsonObject lesson = s.find("course_lessons", "id", r.get("classid"));
            if (lesson == null) {
                return StubServer.result(false, "课程不存在", null);
            }
            lesson.addProperty("read_num", lesson.get("read_num").getAsInt() + 1);
            JsonArray viewed = perStore(s, "course_views", account);
            if (!viewed.contains(lesson.get("id"))) {
                viewed.add(lesson.get("id"));
            }
            return StubServer.result(true, "", null);
        });
        s.routeSignedIn("api/delivery/gas/zan", (r, account) -> {
            JsonObject lesson = s.find("course_lessons", "id", r.get("classid"));
            if (lesson == null) {
                return StubServer.result(false, "课程不存在", null);
            }
            JsonArray liked = perStore(s, "course_zans", account);
            boolean like = r.getInt("type", 0) == 1;
            if (like == liked.contains(lesson.get("id"))) {
                return StubServer.result(false, like ? "已经点过赞了" : "还没有点赞", null);
            }
            if (like) {
                liked.add(lesson.get("id"));
            } else {
                liked.remove(lesson.get("id"));
            }
            lesson.addProperty("zan_num", lesson.get("zan_num").getAsInt() + (like ? 1 : -1));
            return StubServer.result(true, like ? "点赞成功" : "已取消点赞", null);
        });

        s.routeSignedIn("api/delivery/gas/poster", (r, account) -> {
            int cateid = r.getInt("cateid", 0);
            List<JsonObject> posters = cateid == 0 ? list(s, "course_posters", null, 0) : list(s, "course_posters", "cateid", cateid);
            List<Object> items = new ArrayList<>();
            for (JsonObject poster : page(posters, r.getInt("page", 1), POSTER_PAGE)) {
                int id = poster.get("id").getAsInt();
                items.add(Map.of("id", id, "show_img_all", HOST + "course/poster/" + id + ".png"));
            }
            return StubServer.result(true, "", Map.of("category", s.array("course_poster_categories"), "data", items));
        });
        s.routeSignedIn("api/delivery/gas/posterdetail", (r, account) -> {
            if (s.find("course_posters", "id", r.get("id")) == null) {
                return StubServer.result(false, "海报不存在", null);
            }
            return StubServer.result(true, "", Map.of("sharetitle", nickname(s, account),
                    "url", posterUrl(account, r.getInt("id", 0))));
        });
        s.route("api/gas/updatemendiannick", r -> {
            JsonObject account = s.account(r.get("token"));
            if (account == null) {
                return StubServer.status(false, NOT_LOGGED_IN, null);
            }
            String name = r.get("name").trim();
            if (name.isEmpty()) {
                return StubServer.status(false, "经营昵称不能为空", null);
            }
            int id = r.getInt("id", 0);
            if (id != 0 && s.find("course_posters", "id", String.valueOf(id)) == null) {
                return StubServer.status(false, "海报不存在", null);
            }
            s.data.getAsJsonObject("course_nicknames").addProperty(account.get("mendianid").getAsString(), name);
            return StubServer.status(true, "修改成功", Map.of("sharetitle", name, "url", posterUrl(account, id)));
        });
        s.route("api/delivery/extend/promotestoreposters", r -> {
            JsonObject account = s.account(r.get("token"));
            if (account == null) {
                return StubServer.status(false, NOT_LOGGED_IN, null);
            }
            return StubServer.status(true, "", Map.of("url", posterUrl(account, 0)));
        });
        s.route("api/extend/getinvitation", r -> invitations(s, r, "extend"));
        s.route("api/ambassador/getinvitation", r -> invitations(s, r, "ambassador"));
        s.route("api/wordcard/querywordcard", r -> {
            if (s.account(r.get("token")) == null) {
                return StubServer.status(false, NOT_LOGGED_IN, null);
            }
            List<JsonObject> cards = list(s, "course_wordcards", "cate", r.getInt("cate", 0));
            if (cards.isEmpty()) {
                return StubServer.status(false, "暂无话术", null);
            }
            // The week's card: one per day of the week, in turn.
            JsonObject card = cards.get(LocalDate.now().getDayOfWeek().getValue() % cards.size());
            return StubServer.status(true, "", Map.of("id", card.get("id").getAsInt(), "word", card.get("word").getAsString()));
        });

        registerFiles(s);
    }

    /** The images and media named above: plain placeholder files made in code. */
    private static void registerFiles(StubServer s) {
        for (JsonObject series : list(s, "course_series", null, 0)) {
            s.route("course/series/" + series.get("id").getAsInt() + ".png", r -> png(0x3366cc, series.get("name").getAsString()));
        }
        for (JsonObject lesson : list(s, "course_lessons", null, 0)) {
            int id = lesson.get("id").getAsInt();
            s.route("course/lesson/" + id + ".png", r -> png(0x33aa66, lesson.get("classname").getAsString()));
            s.route("course/lesson/" + id + ".mp3", r -> mp3());
            s.route("course/lesson/" + id + ".mp4", r -> mp4());
        }
        for (JsonElement e : s.array("accounts")) {
            JsonObject account = e.getAsJsonObject();
            String mendianid = account.get("mendianid").getAsString();
            // The store's posters carry its nickname as read at the time of the request.
            s.route("course/storeposter/" + mendianid + ".png", r -> png(0xcc3333, nickname(s, account)));
            for (JsonObject poster : list(s, "course_posters", null, 0)) {
                s.route("course/poster/" + poster.get("id").getAsInt() + "_" + mendianid + ".png", r -> png(0xcc6633, nickname(s, account)));
            }
            for (JsonObject invite : list(s, "course_invitations", null, 0)) {
                s.route("course/invite/" + invite.get("id").getAsInt() + "_" + mendianid + ".png", r -> png(0x9933cc, nickname(s, account)));
            }
        }
        for (JsonObject poster : list(s, "course_posters", null, 0)) {
            s.route("course/poster/" + poster.get("id").getAsInt() + ".png", r -> png(0xcc6633, "poster " + poster.get("id").getAsInt()));
        }
    }

    private static Object invitations(StubServer s, StubServer.Request r, String type) {
        JsonObject account = s.account(r.get("token"));
        if (account == null) {
            return StubServer.status(false, NOT_LOGGED_IN, null);
        }
        List<String> images = new ArrayList<>();
        for (JsonObject invite : list(s, "course_invitations", "type", type)) {
            images.add(HOST + "course/invite/" + invite.get("id").getAsInt() + "_" + account.get("mendianid").getAsString() + ".png");
        }
        return StubServer.status(true, "", Map.of("images", images));
    }

    /** A store's poster (id 0 is its own promotion poster). */
    private static String posterUrl(JsonObject account, int id) {
        String mendianid = account.get("mendianid").getAsString();
        return HOST + (id == 0 ? "course/storeposter/" + mendianid : "course/poster/" + id + "_" + mendianid) + ".png";
    }

    /** The name the store's posters carry: the one it set, else the store's name. */
    private static String nickname(StubServer s, JsonObject account) {
        JsonElement nick = s.data.getAsJsonObject("course_nicknames").get(account.get("mendianid").getAsString());
        return nick != null ? nick.getAsString() : account.get("mendianname").getAsString();
    }

    /** 2 for a series of audio lessons, 1 for video. */
    private static int classcate(JsonObject series) {
        return "语音课程".equals(series.get("classcatename").getAsString()) ? 2 : 1;
    }

    /** The ids a store has viewed or liked, kept under the store's mendianid. */
    private static JsonArray perStore(StubServer s, String name, JsonObject account) {
        JsonObject byStore = s.data.getAsJsonObject(name);
        String mendianid = account.get("mendianid").getAsString();
        if (!byStore.has(mendianid)) {
            byStore.add(mendianid, new JsonArray());
        }
        return byStore.getAsJsonArray(mendianid);
    }

    /** The objects of a seeded array whose field has the value (all of them for a null field). */
    private static List<JsonObject> list(StubServer s, String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value)))) {
                out.add(o);
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- placeholder files ----

    /** A small solid PNG whose tEXt chunk carries the label (e.g. the nickname on a poster). */
    private static byte[] png(int rgb, String label) {
        int w = 16;
        int h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        int length = deflater.deflate(buffer);
        deflater.end();
        byte[] idat = new byte[length];
        System.arraycopy(buffer, 0, idat, 0, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        text.writeBytes("Title".getBytes(StandardCharsets.ISO_8859_1));
        text.write(0);
        text.writeBytes(label.getBytes(StandardCharsets.UTF_8));
        chunk(out, "tEXt", text.toByteArray());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** An MP3-like file: an empty ID3v2 tag and one silent MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz). */
    private static byte[] mp3() {
        // A player finds about 26 ms of audio here: one frame of 1152 samples at 44.1 kHz, which
        // at 128 kbit/s takes 417 bytes.
        byte[] file = new byte[10 + 417];
        System.arraycopy(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}, 0, file, 0, 10);
        System.arraycopy(new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0x64}, 0, file, 10, 4);
        return file;
    }

    /** An MP4-like file: the ftyp box only. */
    private static byte[] mp4() {
        // The file has no moov box, so it holds no tracks and a player has nothing to play from
        // it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, 24);
        out.writeBytes("ftypisom".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 0x200);
        out.writeBytes("isommp41".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
