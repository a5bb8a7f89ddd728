// Stand-in for the app's backend server: meetings an investor asks of a startup (pending, accepted or rejected by
// the founder), notes from either side, my meetings by page or by day, and the calendar counts per day.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Meets {
    private static final String[] NUMBERS = {"help", "professional", "efficiency", "investor_note_product", "investor_note_team", "investor_note_market"};

    static JSONObject view(Store st, JSONObject m) {
        JSONObject u = st.users.get(m.getIntValue("user_id")), su = st.startups.get(m.getIntValue("startup_id"));
        JSONObject f = st.users.get(su.getIntValue("user_id")), v = new JSONObject(true), s = new JSONObject(true);
        v.put("id", m.get("id")); v.put("user_id", Store.idOf(u)); v.put("startup_id", Store.idOf(su));
        for (String k : new String[]{"name", "avatar", "title", "phone", "pitch", "identity"}) v.put(k, u.get(k));
        v.put("keywords", String.join(" ", u.getJSONArray("industry_list").toJavaList(String.class)));
        for (String k : new String[]{"place", "start_at", "entre_note", "investor_note_content"}) v.put(k, m.containsKey(k) ? m.getString(k) : "");
        v.put("duration", m.getIntValue("duration"));
        v.put("created_at", Store.text(m.getLongValue("created_at")));
        for (String k : NUMBERS) v.put(k, m.getIntValue(k));
        v.put("appraised", m.containsKey("entre_note") ? 1 : 0);
        v.put("entre_appraisal", v.get("appraised"));
        v.put("is_investor_noted", m.containsKey("investor_note_content"));
        for (String k : new String[]{"id", "name", "pitch", "avatar", "industry_list"}) s.put(k, su.get(k));
        s.put("keywords", String.join(" ", su.getJSONArray("industry_list").toJavaList(String.class)));
        s.put("founder_id", Store.idOf(f)); s.put("founder", f.get("name")); s.put("founder_pitch", f.get("pitch"));
        s.put("founder_avatar", f.get("avatar")); s.put("founder_identity", f.get("identity")); s.put("founder_keywords", "");
        v.put("startup", s);
        return v;
    }

    private static int founder(Store st, JSONObject m) { return st.startups.get(m.getIntValue("startup_id")).getIntValue("user_id"); }

    /** The meeting of the path; who: "investor", "founder" or null for either side. */
    private static JSONObject meet(Store st, Req r, String who) {
        int me = r.meId(), id = r.id("id");
        JSONObject m = st.meets.stream().filter(x -> x.getIntValue("id") == id).findFirst().orElse(null);
        boolean investor = m != null && m.getIntValue("user_id") == me, owner = m != null && founder(st, m) == me;
        if (m == null || !("investor".equals(who) ? investor : "founder".equals(who) ? owner : investor || owner)) throw new Failure(FAILED, "约见不存在");
        return m;
    }

    private static JSONObject answer(Store st, Req r, String status) {
        JSONObject m = meet(st, r, "founder"), d = new JSONObject(true), u = st.users.get(m.getIntValue("user_id"));
        if (!"pending".equals(m.getString("status"))) return err(FAILED, "该约见已处理");
        m.put("status", status);
        d.put("id", m.get("id")); d.put("investor_name", u.get("name")); d.put("investor_organization", u.get("company"));
        return ok(d);
    }

    private static String day(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** The end of that day; no day: no end. */
    private static long until(String day) { long t = Orders.time(day); return t == Long.MAX_VALUE ? t : t + 86400000L; }

    /** My accepted meetings (as the investor or the founder) starting between the two days, newest first. */
    private static List<JSONObject> mine(Store st, int me, long from, long to) {
        return st.meets.stream().filter(m -> "accepted".equals(m.getString("status")) && (m.getIntValue("user_id") == me || founder(st, m) == me))
                .filter(m -> { long t = Orders.time(m.getString("start_at")); return t >= from && t < to; })
                .sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.meetState = (user, startup) -> {
            JSONObject last = null;
            for (JSONObject m : st.meets) if (m.getIntValue("user_id") == user && m.getIntValue("startup_id") == startup) last = m;
            String status = last == null ? "" : last.getString("status");
            return "pending".equals(status) ? 1 : "accepted".equals(status) ? 2 : 0;
        };
        s.on("POST", "api/v4/meets/add", r -> {
            int me = r.meId();
            JSONObject su = Startups.startup(st, r.num("meet[startup_id]", 0));
            if (su.getIntValue("user_id") == me) return err(FAILED, "不能约见自己的项目");
            if (st.meetState.apply(me, Store.idOf(su)) == 1) return err(FAILED, "您已发出约见，请等待对方回复");
            if (Orders.time(r.s("meet[start_at]")) == Long.MAX_VALUE) return err(FAILED, "请选择会议时间");
            JSONObject m = new JSONObject(true);
            m.put("id", st.nextId("meet")); m.put("user_id", me); m.put("startup_id", Store.idOf(su));
            m.put("place", r.s("meet[place]").trim()); m.put("start_at", r.s("meet[start_at]").trim());
            m.put("duration", r.num("meet[duration]", 0)); m.put("status", "pending"); m.put("created_at", System.currentTimeMillis());
            st.meets.add(m);
            st.contacts.add(me, Store.idOf(su));
            return ok(view(st, m));
        });
        s.on("POST", "api/v4/meets/{id}/accept_meet", r -> answer(st, r, "accepted"));
        s.on("POST", "api/v4/meets/{id}/reject_meet", r -> answer(st, r, "rejected"));
        s.on("GET", "api/v4/meets/{id}/info", r -> ok(view(st, meet(st, r, null))));
        s.on("PUT", "api/v4/meets/{id}", r -> {
            String type = r.s("type").trim();
            boolean investor = "investor_note".equals(type);
            if (!investor && !"entre_evaluate".equals(type)) return err(FAILED, "类型无效");
            JSONObject m = meet(st, r, investor ? "investor" : "founder");
            for (String k : NUMBERS) if (r.has("meet[" + k + "]")) m.put(k, Math.max(0, Math.min(5, r.num("meet[" + k + "]", 0))));
            String note = investor ? "investor_note_content" : "entre_note";
            m.put(note, r.s("meet[" + note + "]").trim());
            return ok(view(st, m));
        });
        s.on("GET", "api/v4/users/meets", r -> {
            int me = r.meId();
            long from = r.has("start_date") ? Orders.time(r.s("start_date")) : Long.MIN_VALUE, to = until(r.s("end_date"));
            JSONObject d = new JSONObject();
            d.put("meets", Store.page(mine(st, me, from, to), r.page(), 10).stream().map(m -> view(st, m)).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/users/calendar", r -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JSONObject m : mine(st, r.meId(), Orders.time(r.s("start_date")), until(r.s("end_date"))))
                days.merge(day(Orders.time(m.getString("start_at"))), 1, Integer::sum);
            return ok(new JSONObject(new LinkedHashMap<>(days)));
        });
    }
}
