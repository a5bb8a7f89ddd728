// Stand-in for the app's backend server: startups (create, edit, detail, comments, lists of people, BP asks,
// delivery to investors, shares, experts). BP e-mails are printed on the console in place of a mail server.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Startups {
    static JSONObject startup(Store st, int id) {
        JSONObject s = st.startups.get(id);
        if (s == null) throw new Failure(FAILED, "项目不存在");
        return s;
    }

    private static JSONObject mine(Store st, Req r) {
        JSONObject s = startup(st, r.id("id"));
        if (s.getIntValue("user_id") != r.meId()) throw new Failure(FAILED, "只有项目创建者可以操作");
        return s;
    }

    /** Sets the fields of startup[...] that were sent; a zip in "file" gives the logo. */
    private static void edit(Store st, Req r, JSONObject s) throws Exception {
        for (String f : new String[]{"name", "pitch", "round"}) if (r.has("startup[" + f + "]")) s.put(f, r.s("startup[" + f + "]").trim());
        if (r.has("startup[location_list]")) s.put("location", r.s("startup[location_list]").trim());
        if (r.has("startup[industry_list]")) s.put("industry_list", r.list("startup[industry_list]"));
        if (r.has("startup[is_public]")) s.put("is_public", "1".equals(r.s("startup[is_public]").trim()));
        if (r.file("file") != null) {
            String logo = st.saveZipImage(r.file("file"));
            if (!logo.isEmpty()) s.put("avatar", logo);
        }
    }

    private static JSONObject users(Store st, List<Integer> ids, int page) {
        JSONObject d = new JSONObject(true);
        d.put("count", ids.size());
        d.put("users", Store.page(ids, page, 20).stream().map(i -> st.userBrief(st.users.get(i))).collect(Collectors.toList()));
        return ok(d);
    }

    private static JSONObject startups(Store st, Req r, List<Integer> ids) {
        JSONObject d = new JSONObject();
        d.put("startups", Store.page(ids, r.page(), 10).stream().map(i -> st.startupView(st.startups.get(i), r.user, false)).collect(Collectors.toList()));
        return ok(d);
    }

    private static JSONObject answerBp(Store st, Req r, String status) {
        JSONObject s = mine(st, r);
        Map<Integer, String> asks = st.bpAsks.getOrDefault(Store.idOf(s), new HashMap<>());
        int user = r.i("user_id");
        if (!asks.containsKey(user)) return err(FAILED, "没有该用户的申请");
        asks.put(user, status);
        return ok(null);
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "api/v4/startups/{id}", r -> {
            JSONObject su = startup(st, r.id("id"));
            if (r.user != null && r.meId() != su.getIntValue("user_id")) st.visits.add(Store.idOf(su), r.meId());
            return ok(st.startupView(su, r.user, true));
        });
        s.on("GET", "api/v4/startups/{id}/comments", r -> {
            int id = Store.idOf(startup(st, r.id("id")));
            List<JSONObject> l = st.comments.stream().filter(c -> c.getIntValue("startup_id") == id)
                    .sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
            JSONObject d = new JSONObject();
            d.put("comments", Store.page(l, r.page(), 10).stream().map(c -> st.commentView(c, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("POST", "api/v4/startups/{id}/comments", r -> {
            int id = Store.idOf(startup(st, r.id("id")));
            String text = r.s("comment").trim();
            if (text.isEmpty()) return err(FAILED, "评论内容不能为空");
            JSONObject c = new JSONObject(true);
            c.put("id", st.nextId("comment")); c.put("user_id", r.meId()); c.put("startup_id", id); c.put("comment", text);
            c.put("parent_id", 0); c.put("created_at", System.currentTimeMillis()); c.put("praised", new JSONArray());
            st.comments.add(c);
            return ok(st.commentView(c, r.user));
        });
        s.on("POST", "api/v4/startups", r -> {
            JSONObject su = st.newStartup(st.nextId("startup"), r.meId());
            edit(st, r, su);
            if (su.getString("name").isEmpty()) return err(FAILED, "请填写项目名称");
            st.startups.put(Store.idOf(su), su);
            return ok(st.startupView(su, r.user, false));
        });
        s.on("PUT", "api/v4/startups/{id}", r -> {
            JSONObject su = mine(st, r);
            edit(st, r, su);
            return ok(st.startupView(su, r.user, false));
        });
        s.on("GET", "api/v4/startups/{id}/contacted", r -> users(st, st.contacts.as(Store.idOf(startup(st, r.id("id")))), r.page()));
        s.on("GET", "api/v4/startups/{id}/followers", r -> users(st, st.followStartups.as(Store.idOf(startup(st, r.id("id")))), r.page()));
        s.on("GET", "api/v4/startups/{id}/visitors", r -> users(st, st.visits.bs(Store.idOf(startup(st, r.id("id")))), r.page()));
        s.on("POST", "api/v4/startups/{id}/apply_to_see_bp", r -> {
            JSONObject su = startup(st, r.id("id"));
            int id = Store.idOf(su), me = r.meId();
            Map<Integer, String> asks = st.bpAsks.computeIfAbsent(id, k -> new HashMap<>());
            if ("pending".equals(asks.get(me))) return err(BP_ASKED, "您已申请查看该项目BP，请等待对方回复");
            asks.put(me, "pending");
            st.contacts.add(me, id);
            return ok(null);
        });
        s.on("POST", "api/v4/startups/{id}/accept_bp_apply", r -> answerBp(st, r, "accepted"));
        s.on("POST", "api/v4/startups/{id}/reject_bp_apply", r -> answerBp(st, r, "rejected"));
        s.on("POST", "api/v4/startups/{id}/send_bp_to_investor", r -> {
            JSONObject su = startup(st, r.id("id")), me = r.me(), p = su.getJSONObject("proposal");
            if (p == null) return err(FAILED, "该项目还没有商业计划书");
            if (!st.startupView(su, me, false).getBooleanValue("can_see")) return err(FAILED, "请先申请查看BP");
            String mail = me.getString("bp_email").isEmpty() ? me.getString("email") : me.getString("bp_email");
            if (mail.isEmpty()) return err(FAILED, "请先设置接收BP的邮箱");
            System.out.println("Mail to " + mail + ": business plan of " + su.getString("name") + " " + p.getString("url"));
            return ok(null);
        });
        s.on("GET", "api/v4/startups/{id}/can_create_meet", r -> ok(st.meetState.apply(r.meId(), Store.idOf(startup(st, r.id("id"))))));
        s.on("GET", "api/v4/users/{id}/startup_followed", r -> startups(st, r, st.followStartups.bs(r.id("id"))));
        s.on("GET", "api/v4/users/{id}/contacted_startups", r -> startups(st, r, st.contacts.bs(r.id("id"))));
        s.on("POST", "api/v4/users/{id}/send_bp", r -> {
            JSONObject su = startup(st, r.i("startup_id")), investor = st.users.get(r.i("id"));
            if (su.getIntValue("user_id") != r.meId()) return err(FAILED, "只能投递自己的项目");
            if (investor == null || !Store.investor(investor)) return err(FAILED, "投资人不存在");
            st.deliveries.add(Store.idOf(su), Store.idOf(investor));
            st.contacts.add(Store.idOf(investor), Store.idOf(su));
            return ok(null);
        });
        s.on("GET", "api/v4/users/{id}/share_startup", r -> {
            JSONObject su = startup(st, r.num("startup_id", 0));
            su.put("shares", su.getIntValue("shares") + 1);
            return ok(null);
        });
        s.on("GET", "api/v4/users/experts", r -> {
            JSONArray industries = startup(st, r.num("startup_id", 0)).getJSONArray("industry_list");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : st.users.values())
                if (Store.investor(u) && u.getJSONArray("industry_list").stream().anyMatch(industries::contains)) l.add(u);
            JSONObject d = new JSONObject();
            d.put("experts", Store.page(l, r.page(), 10).stream().map(u -> st.userView(u, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
    }
}
