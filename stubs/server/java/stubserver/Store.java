// Stand-in for the app's backend server: its in-memory data for one run, started from data.json
// (tag lists, the assistant account 6941, a few investors and startups, banners and subjects).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Users, startups, comments, relations, tokens and uploaded files; JSON views of them as the app reads them. */
public class Store {
    /** Timed pairs (a, b) of one kind, newest last. */
    public static class Links {
        private final List<long[]> rows = new ArrayList<>();
        public boolean has(int a, int b) { return time(a, b) > 0; }
        public long time(int a, int b) { for (long[] r : rows) if (r[0] == a && r[1] == b) return r[2]; return 0; }
        /** Adds the pair (moving it to newest); false if it was there already. */
        public boolean add(int a, int b) { boolean had = remove(a, b); rows.add(new long[]{a, b, System.currentTimeMillis()}); return !had; }
        public boolean remove(int a, int b) { return rows.removeIf(r -> r[0] == a && r[1] == b); }
        /** The b's of a, newest first. */
        public List<Integer> bs(int a) { return pick(a, 0, 1); }
        /** The a's of b, newest first. */
        public List<Integer> as(int b) { return pick(b, 1, 0); }
        private List<Integer> pick(int v, int key, int val) {
            List<Integer> out = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) if (rows.get(i)[key] == v) out.add((int) rows.get(i)[val]);
            return out;
        }
    }

    public final String base;
    public final JSONObject data;
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>(), startups = new LinkedHashMap<>();
    /** startup comments and opinions: {id, user_id, startup_id, comment, parent_id, created_at, praised:[user ids]} */
    public final List<JSONObject> comments = new ArrayList<>();
    /** ratings of investors by founders, seeded from data.json and filled by the orders part: {inviter_id, invitee_id, evaluate_score, evaluate_desc, created_at} */
    public final List<JSONObject> evaluations = new ArrayList<>();
    /** investor applications: {user_id, is_individual, ..., file} */
    public final List<JSONObject> applies = new ArrayList<>();
    /** (follower, user), (user, followed startup), (startup, visitor), (user, contacted startup), (viewer, viewed user),
     *  (startup, investor it was delivered to) */
    public final Links followUsers = new Links(), followStartups = new Links(), visits = new Links(), contacts = new Links(),
            profileViews = new Links(), deliveries = new Links();
    /** startup id -> (user id -> "pending" | "accepted" | "rejected") */
    public final Map<Integer, Map<Integer, String>> bpAsks = new HashMap<>();
    public final Map<String, Integer> authTokens = new HashMap<>(), ssoTokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Order state between a founder and an investor (unaccepted/accepted/uncommented/commented/other); the orders part sets it. */
    public BiFunction<Integer, Integer, String> orderStatus = (inviter, invitee) -> "other";
    /** can_create_meet for (user, startup): 0 may ask, 1 asked, 2 agreed; the meetings part sets it. */
    public BiFunction<Integer, Integer, Integer> meetState = (user, startup) -> 0;
    /** The invite_comment_* fields of a startup for a viewer (null: none); the orders part sets it. */
    public BiFunction<Integer, Integer, JSONObject> startupOrder = (viewer, startup) -> null;
    /** review orders, meetings, meeting addresses, wallet ledger rows, users' coupons, comment rewards, crowd
     *  reservations, feedback: records of the second half (see Orders, Meets, Money, Opinions, Crowds) */
    public final List<JSONObject> orders = new ArrayList<>(), meets = new ArrayList<>(), addresses = new ArrayList<>(),
            ledger = new ArrayList<>(), coupons = new ArrayList<>(), rewards = new ArrayList<>(), reservations = new ArrayList<>(),
            feedbacks = new ArrayList<>();
    /** pay charges by id (Money) */
    public final Map<String, JSONObject> charges = new LinkedHashMap<>();
    /** (user, praised comment) */
    public final Links praises = new Links();
    /** "list:user id" -> when the user last opened received replies / praise / rewards */
    public final Map<String, Long> seen = new HashMap<>();

    private final Map<String, Integer> ids = new HashMap<>();
    private final List<byte[][]> files = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = newUser(((JSONObject) o).getIntValue("id"));
            u.putAll((JSONObject) o);
            u.put("avatar", picture(u.getString("avatar")));
            users.put(u.getIntValue("id"), u);
        }
        for (Object o : data.getJSONArray("startups")) {
            JSONObject s = newStartup(((JSONObject) o).getIntValue("id"), ((JSONObject) o).getIntValue("user_id"));
            s.putAll((JSONObject) o);
            s.put("avatar", picture(s.getString("avatar")));
            JSONArray photos = new JSONArray();
            for (Object ph : s.getJSONArray("photos")) photos.add(picture((String) ph));
            s.put("photos", photos);
            if (s.get("proposal") instanceof String) {
                byte[] bp = s.getString("proposal").getBytes(StandardCharsets.UTF_8);
                s.put("proposal", proposal(saveFile(bp, "text/plain; charset=utf-8"), bp.length, "text/plain"));
            }
            startups.put(s.getIntValue("id"), s);
        }
        for (Object o : data.getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            c.put("id", nextId("comment")); c.put("parent_id", 0); c.put("created_at", System.currentTimeMillis()); c.put("praised", new JSONArray());
            comments.add(c);
        }
        for (String k : new String[]{"work_experience", "edu_experience", "case"}) ids.put(k, 100);
        for (Object o : data.getJSONArray("banners")) ((JSONObject) o).put("image", picture(((JSONObject) o).getString("image")));
        for (Object o : data.getJSONArray("event_subjects")) ((JSONObject) o).put("banner", picture(((JSONObject) o).getString("banner")));
        JSONObject links = data.getJSONObject("links");
        for (Object p : links.getJSONArray("follow_users")) followUsers.add(((JSONArray) p).getIntValue(0), ((JSONArray) p).getIntValue(1));
        for (Object p : links.getJSONArray("follow_startups")) followStartups.add(((JSONArray) p).getIntValue(0), ((JSONArray) p).getIntValue(1));
        for (Object o : data.getJSONArray("evaluations")) evaluations.add((JSONObject) o);
        for (Object p : links.getJSONArray("visits")) visits.add(((JSONArray) p).getIntValue(0), ((JSONArray) p).getIntValue(1));
        ids.put("user", users.keySet().stream().max(Integer::compare).orElse(0));
        ids.put("startup", startups.keySet().stream().max(Integer::compare).orElse(0));
    }

    // ---- ids, tokens, files ----

    public int nextId(String kind) { return ids.merge(kind, 1, Integer::sum); }

    /** 32 hex characters: no '-', ',', '[', ']' or '"', as the app's token store needs. */
    public String token() { byte[] b = new byte[16]; random.nextBytes(b); return java.util.HexFormat.of().formatHex(b); }

    /** A fresh batch of single-use auth tokens for a user (the app uses all but the first and last five). */
    public List<String> issueTokens(int userId) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 30; i++) { String t = token(); authTokens.put(t, userId); l.add(t); }
        return l;
    }

    /** Resolves current_user/auth_token (each token is used up); false when a token is used or unknown. No token: guest. */
    boolean signIn(StubServer.Req r) {
        String cu = r.all("current_user").stream().map(String::trim).filter(v -> !v.isEmpty()).findFirst().orElse(null);
        List<String> toks = r.all("auth_token").stream().map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList());
        if (cu == null || toks.isEmpty()) return true;
        if (!cu.matches("\\d{1,9}")) return false;
        boolean good = true;
        for (String t : toks) { Integer uid = authTokens.remove(t); if (uid == null || !String.valueOf(uid).equals(cu)) good = false; }
        r.user = good ? users.get(Integer.valueOf(cu)) : null;
        return r.user != null;
    }

    public JSONObject userByWebToken(String t) {
        for (JSONObject u : users.values()) if (!t.isEmpty() && t.equals(u.getString("webview_token"))) return u;
        return null;
    }

    public int smsCode() { return 100000 + random.nextInt(900000); }

    /** Keeps bytes for GET files/<n>; returns their URL. */
    public String saveFile(byte[] bytes, String type) {
        files.add(new byte[][]{type.getBytes(StandardCharsets.UTF_8), bytes});
        return base + "files/" + files.size();
    }

    byte[][] file(String n) {
        try { return files.get(Integer.parseInt(n) - 1); } catch (RuntimeException e) { return null; }
    }

    /** Stores an uploaded image; returns its URL ("" for no file). */
    public String saveImage(StubServer.Part p) {
        return p == null || p.data.length == 0 ? "" : saveFile(p.data, imageType(p.data, p.type));
    }

    /** Stores the first image in an uploaded zip; returns its URL ("" if none). */
    public String saveZipImage(StubServer.Part p) throws IOException {
        if (p == null) return "";
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(p.data))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                byte[] b = z.readAllBytes();
                String t = imageType(b, "");
                if (!e.isDirectory() && t.startsWith("image/")) return saveFile(b, t);
            }
        }
        return "";
    }

    private static String imageType(byte[] b, String given) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return given == null || given.isEmpty() ? "application/octet-stream" : given;
    }

    /** "#RRGGBB" in the data file: a solid 120x120 picture served by the server. */
    String picture(String v) throws IOException {
        if (v == null || !v.startsWith("#")) return v == null ? "" : v;
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(v.substring(1), 16);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return saveFile(out.toByteArray(), "image/png");
    }

    public static JSONObject proposal(String url, int size, String type) {
        JSONObject p = new JSONObject(true);
        p.put("url", url); p.put("size", size); p.put("content_type", type);
        return p;
    }

    // ---- records ----

    public JSONObject newUser(int id) {
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        for (String k : new String[]{"phone", "password", "email", "bp_email", "name", "company", "title", "avatar", "location", "pitch",
                "resume", "consulting_desc", "consulting_title", "bp_title", "bp_desc", "app_cover", "price_range", "phone_verified_at",
                "withdraw_weixin_avatar", "withdraw_weixin_nickname", "device_token", "webview_token", "last_status"}) u.put(k, "");
        u.put("identity", "entre"); u.put("gender", 0); u.put("consulting_fee", 0); u.put("bp_fee", 0); u.put("balance", "0");
        for (String k : new String[]{"industry_list", "invest_rounds", "work_experiences", "edu_experiences", "invest_cases"}) u.put(k, new JSONArray());
        JSONObject style = new JSONObject(true);
        style.put("id", id); style.put("company_per_year", ""); style.put("fund_per_company", ""); style.put("unit", "0"); style.put("content", "");
        u.put("invest_style", style);
        JSONObject sub = new JSONObject(true);
        sub.put("industry", new JSONArray()); sub.put("location", new JSONArray()); sub.put("round", new JSONArray());
        u.put("subscription", sub);
        u.put("created_at", System.currentTimeMillis()); u.put("followers_seen_at", 0L);
        return u;
    }

    public JSONObject newStartup(int id, int userId) {
        JSONObject s = new JSONObject(true);
        s.put("id", id); s.put("user_id", userId);
        for (String k : new String[]{"name", "pitch", "avatar", "location", "round", "web", "android_link", "itunes_link", "experience_link",
                "address", "team_highlight", "traction_highlight", "investor_highlight", "traction", "finance", "stock", "competitor",
                "profit_model", "target_market", "resource", "resume", "features"}) s.put(k, "");
        for (String k : new String[]{"industry_list", "members", "photos", "startup_statuses"}) s.put(k, new JSONArray());
        s.put("is_public", true); s.put("created_at", System.currentTimeMillis()); s.put("shares", 0);
        return s;
    }

    public JSONObject userByLogin(String login) {
        for (JSONObject u : users.values())
            if (!login.isEmpty() && (login.equals(u.getString("phone")) || login.equalsIgnoreCase(u.getString("email")))) return u;
        return null;
    }

    /** The user's own startup (the newest), or null. */
    public JSONObject startupOf(int userId) {
        JSONObject found = null;
        for (JSONObject s : startups.values()) if (s.getIntValue("user_id") == userId) found = s;
        return found;
    }

    public static int idOf(JSONObject o) { return o == null ? 0 : o.getIntValue("id"); }

    public static String text(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)); }

    public static boolean investor(JSONObject u) { return "auth_investor".equals(u.getString("identity")) || "expert".equals(u.getString("identity")); }

    // ---- computed figures ----

    public int profileCompletion(JSONObject u) {
        int n = 0;
        for (String k : new String[]{"name", "avatar", "company", "title", "pitch", "resume", "email", "location"}) if (!u.getString(k).isEmpty()) n++;
        if (!u.getJSONArray("work_experiences").isEmpty()) n++;
        if (!u.getJSONArray("edu_experiences").isEmpty()) n++;
        return n * 10;
    }

    /** Followers, opinions, followed startups and a complete profile make influence. */
    public int influence(JSONObject u) {
        int id = idOf(u), n = followUsers.as(id).size() * 10 + profileCompletion(u) / 10;
        for (JSONObject c : comments) if (c.getIntValue("user_id") == id) n += 5;
        JSONObject s = startupOf(id);
        if (s != null) n += followStartups.as(idOf(s)).size() * 3;
        return n;
    }

    /** All users, most influential first. */
    public List<JSONObject> ranking() {
        List<JSONObject> l = new ArrayList<>(users.values());
        Map<Integer, Integer> inf = new HashMap<>();
        for (JSONObject u : l) inf.put(idOf(u), influence(u));
        l.sort((a, b) -> inf.get(idOf(b)) - inf.get(idOf(a)));
        return l;
    }

    // ---- views ----

    /** A user as the lists and comments show them. */
    public JSONObject userBrief(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "avatar", "identity", "title", "pitch", "resume", "location"}) v.put(k, u.get(k));
        v.put("preferred_title", (u.getString("company") + " " + u.getString("title")).trim());
        v.put("joined_title", v.get("preferred_title"));
        v.put("approved", investor(u));
        v.put("industry_list", u.get("industry_list"));
        v.put("industry_list_text", String.join(" ", u.getJSONArray("industry_list").toJavaList(String.class)));
        v.put("invest_rounds_text", String.join(" ", u.getJSONArray("invest_rounds").toJavaList(String.class)));
        v.put("location_list", u.getString("location"));
        return v;
    }

    /** A user with everything the profile, "mine", sign-in and investor pages read, as the viewer sees them. */
    public JSONObject userView(JSONObject u, JSONObject viewer) {
        int id = idOf(u), vid = idOf(viewer);
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        for (String k : new String[]{"password", "device_token", "followers_seen_at", "webview_token", "weixin"}) v.remove(k);
        if (vid != id) for (String k : new String[]{"phone", "email", "bp_email", "balance", "withdraw_weixin_avatar", "withdraw_weixin_nickname"}) v.put(k, "");
        v.putAll(userBrief(u));
        String identity = u.getString("identity");
        v.put("is_entre", "entre".equals(identity) ? 1 : 0);
        v.put("is_investor", investor(u) ? 1 : 0);
        v.put("is_authenticated", investor(u) ? 1 : 0);
        v.put("expert", "expert".equals(identity) ? 1 : 0);
        JSONObject s = startupOf(id);
        v.put("has_startup", s == null ? 0 : 1);
        v.put("startup", s == null ? startupView(newStartup(0, id), viewer, false) : startupView(s, viewer, false));
        v.put("follows_count", followUsers.as(id).size());
        v.put("meets_count", contacts.bs(id).size());
        v.put("follow_startups_count", followStartups.bs(id).size());
        List<JSONObject> mine = comments.stream().filter(c -> c.getIntValue("user_id") == id).collect(Collectors.toList());
        v.put("dynamic_count", mine.size());
        v.put("opinions_count", mine.size());
        v.put("top_comments", mine.stream().sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).limit(3)
                .map(c -> commentView(c, viewer)).collect(Collectors.toList()));
        v.put("influence", influence(u));
        v.put("profile_completion", profileCompletion(u));
        boolean iFollow = followUsers.has(vid, id), theyFollow = followUsers.has(id, vid);
        v.put("relationship", vid == 0 ? 0 : vid == id ? 3 : iFollow && theyFollow ? 4 : iFollow ? 2 : theyFollow ? 1 : 0);
        v.put("visitors_count", profileViews.as(id).size());
        List<JSONObject> evals = evaluations.stream().filter(e -> e.getIntValue("invitee_id") == id).map(this::evaluationView).collect(Collectors.toList());
        v.put("evaluations_count", evals.size());
        v.put("evaluations", evals.stream().limit(2).collect(Collectors.toList()));
        v.put("invite_comments_count", evals.size());
        v.put("consulting_comments_count", evals.size());
        String st = vid == 0 ? "other" : orderStatus.apply(vid, id);
        v.put("invite_comment_detail_status", st);
        v.put("invite_comment_status", "unaccepted".equals(st) ? "pending" : "accepted".equals(st) || "uncommented".equals(st) ? "accepted" : "other");
        v.put("meet_rate", "0%");
        v.put("s_to_us_count", deliveries.as(id).size());
        v.put("tip", investor(u) ? "已有" + v.get("follows_count") + "人关注TA" : "");
        return v;
    }

    /** A startup for lists, or (detail) everything the detail page reads, as the viewer may see it. */
    public JSONObject startupView(JSONObject s, JSONObject viewer, boolean detail) {
        int id = idOf(s), vid = idOf(viewer);
        JSONObject v = new JSONObject(true);
        v.putAll(s);
        v.remove("proposal"); v.remove("shares");
        v.put("industry", String.join(" ", s.getJSONArray("industry_list").toJavaList(String.class)));
        v.put("location_list", s.getString("location"));
        v.put("meets_count", contacts.as(id).size());
        v.put("follows_count", followStartups.as(id).size());
        v.put("visits_count", visits.bs(id).size());
        v.put("comments_count", comments.stream().filter(c -> c.getIntValue("startup_id") == id).count());
        v.put("star", followStartups.has(vid, id) ? 1 : 0);
        boolean meet = contacts.has(vid, id);
        v.put("meet", meet);
        v.put("visit_status", meet ? "meet" : visits.has(id, vid) ? "visited"
                : System.currentTimeMillis() - s.getLongValue("created_at") < 3 * 86400000L ? "new" : "unread");
        JSONObject owner = users.get(s.getIntValue("user_id"));
        JSONObject f = new JSONObject(true);
        for (String k : new String[]{"name", "avatar", "pitch", "resume"}) f.put(k, owner == null ? "" : owner.getString(k));
        v.put("founder", f);
        v.put("founder_id", s.getIntValue("user_id"));
        v.put("founder_name", f.get("name"));
        v.put("founder_pitch", f.get("pitch"));
        v.put("model_type", ""); v.put("show_type", ""); v.put("daily_recommend", 0);
        boolean canSee = vid != 0 && (vid == s.getIntValue("user_id") || s.getBooleanValue("is_public")
                || "accepted".equals(bpAsks.getOrDefault(id, new HashMap<>()).get(vid)));
        v.put("can_see", canSee);
        v.put("can_create_meet", vid == 0 ? 0 : meetState.apply(vid, id));
        v.put("has_invite_comment", false); v.put("invite_comment_id", 0); v.put("invite_comment_price", 0);
        v.put("invite_comment_tip", ""); v.put("invite_comment_detail_status", ""); v.put("tip", "");
        JSONObject crowd = new JSONObject(true); // the list rows read crowd.id always: 0 when the startup has no deal
        crowd.put("id", 0);
        for (Object o : data.getJSONArray("crowds")) if (((JSONObject) o).getIntValue("startup_id") == id) crowd = Crowds.view(this, (JSONObject) o, viewer);
        v.put("crowd", crowd);
        JSONObject order = vid == 0 ? null : startupOrder.apply(vid, id);
        if (order != null) v.putAll(order);
        if (detail) {
            JSONObject p = s.getJSONObject("proposal");
            if (p != null) { p = (JSONObject) p.clone(); if (!canSee) p.put("url", ""); v.put("proposal", p); }
            v.put("similar_startups", startups.values().stream().filter(o -> idOf(o) != id && o.getJSONArray("industry_list").stream()
                    .anyMatch(s.getJSONArray("industry_list")::contains)).limit(3).map(o -> startupView(o, viewer, false)).collect(Collectors.toList()));
            v.put("comments", comments.stream().filter(c -> c.getIntValue("startup_id") == id).sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id"))
                    .limit(3).map(c -> commentView(c, viewer)).collect(Collectors.toList()));
        }
        return v;
    }

    public JSONObject commentView(JSONObject c, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        int id = idOf(c);
        v.put("id", id);
        v.put("comment", c.getString("comment"));
        v.put("content", c.getString("comment"));
        v.put("comments_count", comments.stream().filter(o -> o.getIntValue("parent_id") == id).count());
        v.put("created_at", text(c.getLongValue("created_at")));
        v.put("created_at_text", text(c.getLongValue("created_at")));
        JSONArray praised = c.getJSONArray("praised");
        v.put("praised_count", praised.size());
        v.put("is_praised", praised.contains(idOf(viewer)));
        List<JSONObject> payers = rewards.stream().filter(w -> w.getIntValue("comment_id") == id).map(w -> userBrief(users.get(w.getIntValue("user_id"))))
                .collect(Collectors.toList());
        v.put("rewarded_count", payers.size()); v.put("opposed_count", 0); v.put("price", c.getIntValue("price"));
        v.put("evaluate_score", c.getIntValue("evaluate_score")); v.put("evaluate_desc", c.containsKey("evaluate_desc") ? c.getString("evaluate_desc") : "");
        v.put("tag_list", c.containsKey("tag_list") ? c.get("tag_list") : new JSONArray()); v.put("reward_users", payers);
        JSONObject s = startups.get(c.getIntValue("startup_id"));
        v.put("startup_id", idOf(s));
        v.put("startup_name", s == null ? "" : s.getString("name"));
        JSONObject founder = s == null ? null : users.get(s.getIntValue("user_id"));
        v.put("founder_id", idOf(founder));
        v.put("founder_name", founder == null ? "" : founder.getString("name"));
        JSONObject u = users.get(c.getIntValue("user_id"));
        v.put("user", u == null ? null : userBrief(u));
        JSONObject parent = comments.stream().filter(o -> idOf(o) == c.getIntValue("parent_id")).findFirst().orElse(null);
        if (parent != null) {
            JSONObject pv = new JSONObject(true);
            pv.put("id", idOf(parent)); pv.put("comment", parent.getString("comment"));
            JSONObject pu = users.get(parent.getIntValue("user_id"));
            pv.put("user", pu == null ? null : userBrief(pu));
            v.put("parent_comment", pv);
        }
        return v;
    }

    /** A top-level comment as the opinion lists show it. */
    public JSONObject opinionView(JSONObject c, JSONObject viewer) {
        JSONObject v = commentView(c, viewer), s = startups.get(c.getIntValue("startup_id"));
        v.put("title", v.get("startup_name"));
        v.put("tags", s == null ? "" : String.join(" ", s.getJSONArray("industry_list").toJavaList(String.class)));
        v.put("parent_comment_id", v.get("id"));
        v.put("comment_id", v.get("id"));
        v.put("reward_count", v.get("rewarded_count"));
        v.put("reward_users", ((List<?>) v.get("reward_users")).stream().map(u -> ((JSONObject) u).getString("name")).collect(Collectors.joining(" ")));
        v.put("investor", v.get("user"));
        return v;
    }

    public JSONObject evaluationView(JSONObject e) {
        JSONObject v = new JSONObject(true);
        JSONObject inviter = users.get(e.getIntValue("inviter_id"));
        v.put("inviter", inviter == null ? null : userBrief(inviter));
        v.put("created_at_text", text(e.getLongValue("created_at")));
        v.put("evaluate_desc", e.getString("evaluate_desc"));
        v.put("evaluate_score", e.getIntValue("evaluate_score"));
        return v;
    }

    /** Page n (from 1) of a list, size items a page. */
    public static <T> List<T> page(List<T> l, int n, int size) {
        int from = Math.min(l.size(), (n - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
}
