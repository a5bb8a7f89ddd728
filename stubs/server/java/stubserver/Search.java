// Stand-in for the app's backend server: home lists with filters, keyword search, tags, subscriptions,
// banners and event subjects.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Search {
    /** No wanted values (or "全部") matches everything; otherwise any shared value. */
    private static boolean any(List<String> want, Collection<?> have) {
        return want.isEmpty() || want.contains("全部") || want.stream().anyMatch(have::contains);
    }

    private static boolean words(List<String> words, String... texts) {
        String all = String.join(" ", texts).toLowerCase();
        return words.isEmpty() || words.stream().anyMatch(w -> all.contains(w.toLowerCase()));
    }

    private static String txt(JSONObject o, String... keys) {
        return Arrays.stream(keys).map(k -> String.valueOf(o.get(k))).collect(Collectors.joining(" "));
    }

    /** Startups by location, industry, round and keywords, newest first. */
    private static List<JSONObject> startups(Store st, List<String> locations, List<String> industries, List<String> rounds, List<String> words) {
        List<JSONObject> l = st.startups.values().stream().filter(s -> any(locations, List.of(s.getString("location")))
                && any(industries, s.getJSONArray("industry_list")) && any(rounds, List.of(s.getString("round")))
                && words(words, txt(s, "name", "pitch", "industry_list", "location", "round", "team_highlight"))).collect(Collectors.toList());
        l.sort((a, b) -> Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at")));
        return l;
    }

    private static List<JSONObject> investors(Store st, List<String> locations, List<String> industries, List<String> rounds, List<String> words) {
        return st.users.values().stream().filter(u -> Store.investor(u) && any(locations, List.of(u.getString("location")))
                && any(industries, u.getJSONArray("industry_list")) && any(rounds, u.getJSONArray("invest_rounds"))
                && words(words, txt(u, "name", "company", "title", "pitch", "industry_list", "location"))).collect(Collectors.toList());
    }

    private static JSONObject startupPage(Store st, Req r, List<JSONObject> l) {
        JSONObject d = new JSONObject(true);
        d.put("startups", Store.page(l, r.page(), 10).stream().map(s -> st.startupView(s, r.user, false)).collect(Collectors.toList()));
        JSONArray banners = new JSONArray(); // a web page's url is on this server
        if (r.page() == 1) for (Object o : st.data.getJSONArray("banners")) {
            JSONObject b = (JSONObject) ((JSONObject) o).clone();
            if (b.getString("url").startsWith("mobile/")) b.put("url", st.base + b.getString("url"));
            banners.add(b);
        }
        d.put("banners", banners);
        return ok(d);
    }

    private static JSONObject investorPage(Store st, Req r, List<JSONObject> l) {
        JSONObject d = new JSONObject(true);
        d.put("users", Store.page(l, r.page(), 10).stream().map(u -> st.userView(u, r.user)).collect(Collectors.toList()));
        d.put("tip", "共有" + l.size() + "位投资人");
        return ok(d);
    }

    private static List<String> tags(Store st, String kind) {
        return st.data.getJSONObject("tags").getJSONArray(kind).toJavaList(String.class);
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "api/v4/search", r -> "investor".equals(r.s("type").trim())
                ? investorPage(st, r, investors(st, r.list("locations"), r.list("industries"), r.list("rounds"), r.list("keywords")))
                : startupPage(st, r, startups(st, r.list("locations"), r.list("industries"), r.list("rounds"), r.list("keywords"))));
        s.on("POST", "api/v4/search/startups", r -> startupPage(st, r, startups(st, List.of(), List.of(), List.of(), List.of(r.s("q").trim()))));
        s.on("POST", "api/v4/search/investors", r -> investorPage(st, r, investors(st, List.of(), List.of(), List.of(), List.of(r.s("q").trim()))));
        s.on("POST", "api/v4/search/remaining", r -> {
            List<JSONObject> l = startups(st, r.list("locations"), r.list("industries"), List.of(), r.list("keywords"));
            List<String> hot = new ArrayList<>();
            for (String k : tags(st, "keywords")) if (hot.size() < 8 && l.stream().anyMatch(x -> words(List.of(k), txt(x, "name", "pitch", "industry_list")))) hot.add(k);
            JSONObject d = new JSONObject(true);
            d.put("total", l.size());
            d.put("recommendation", hot.isEmpty() ? tags(st, "keywords").stream().limit(8).collect(Collectors.toList()) : hot);
            return ok(d);
        });
        s.on("POST", "api/v4/search/related_tags", r -> {
            String q = r.s("query").trim().toLowerCase();
            List<List<String>> found = new ArrayList<>();
            String[][] kinds = {{"industries", "行业"}, {"locations", "地区"}, {"rounds", "轮次"}, {"keywords", "关键词"}};
            for (String[] k : kinds) for (String t : tags(st, k[0])) if (!q.isEmpty() && !"全部".equals(t) && t.toLowerCase().contains(q)) found.add(List.of(t, k[1]));
            for (JSONObject su : st.startups.values()) if (!q.isEmpty() && su.getString("name").toLowerCase().contains(q)) found.add(List.of(su.getString("name"), "项目"));
            JSONObject d = new JSONObject();
            d.put("tags", found);
            return ok(d);
        });
        s.on("GET", "api/v4/search/all_tags", r -> ok(st.data.getJSONObject("tags")));
        s.on("POST", "api/v4/users/{id}/subscription", r -> {
            JSONObject sub = r.user == null ? new JSONObject() : r.user.getJSONObject("subscription");
            List<String> none = List.of();
            return startupPage(st, r, startups(st, sub.containsKey("location") ? sub.getJSONArray("location").toJavaList(String.class) : none,
                    sub.containsKey("industry") ? sub.getJSONArray("industry").toJavaList(String.class) : none,
                    sub.containsKey("round") ? sub.getJSONArray("round").toJavaList(String.class) : none, none));
        });
        s.on("POST", "api/v4/users/{id}/subscribe", r -> {
            JSONObject sub = r.me().getJSONObject("subscription");
            sub.put("industry", r.list("user[industries]"));
            sub.put("round", r.list("user[invest_rounds]"));
            sub.put("location", r.list("user[locations]"));
            return ok(sub);
        });
        s.on("GET", "api/v4/banners/event_subjects/{id}", r -> {
            for (Object o : st.data.getJSONArray("event_subjects")) {
                JSONObject e = (JSONObject) o;
                if (e.getIntValue("id") != r.id("id")) continue;
                JSONObject d = new JSONObject(true), head = new JSONObject(true);
                head.put("id", e.get("id")); head.put("title", e.get("title")); head.put("banner", e.get("banner"));
                d.put("event_subject", head);
                d.put("startups", e.getJSONArray("startup_ids").toJavaList(Integer.class).stream().map(st.startups::get)
                        .map(x -> st.startupView(x, r.user, false)).collect(Collectors.toList()));
                return ok(d);
            }
            return err(FAILED, "活动不存在");
        });
    }
}
