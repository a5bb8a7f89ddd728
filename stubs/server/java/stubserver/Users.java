// Stand-in for the app's backend server: user profiles, experiences, invest cases and style, investor
// applications, influence ranking, WeChat binding and the public investor pages.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Users {
    private static JSONObject user(Store st, Req r) {
        JSONObject u = st.users.get(r.id("id"));
        if (u == null) throw new Failure(NO_ACCOUNT, "用户不存在");
        return u;
    }

    /** Sets each record field whose form field (prefix[field]) was sent. */
    private static void copy(Req r, JSONObject to, String prefix, String... fields) {
        for (String f : fields) {
            String[] kv = f.split("=");
            if (r.has(prefix + "[" + kv[0] + "]")) to.put(kv.length > 1 ? kv[1] : kv[0], r.s(prefix + "[" + kv[0] + "]").trim());
        }
    }

    /** Adds (id 0) or edits an entry of one of my lists (work, education, cases). */
    private static JSONObject entry(Store st, Req r, String list, String kind, int id) {
        JSONArray l = r.me().getJSONArray(list);
        JSONObject e = null;
        for (Object o : l) if (((JSONObject) o).getIntValue("id") == id) e = (JSONObject) o;
        if (id == 0) { e = new JSONObject(true); e.put("id", st.nextId(kind)); l.add(e); }
        return e;
    }

    private static JSONObject remove(Req r, String list) {
        boolean gone = r.me().getJSONArray(list).removeIf(o -> ((JSONObject) o).getIntValue("id") == r.id("id"));
        return gone ? ok(null) : err(FAILED, "记录不存在");
    }

    private static JSONObject experience(Store st, Req r, String list, String prefix, String... fields) {
        JSONObject e = entry(st, r, list, prefix, r.id("id"));
        if (e == null) return err(FAILED, "记录不存在");
        copy(r, e, prefix, fields);
        for (String f : fields) e.putIfAbsent(f.contains("=") ? f.split("=")[1] : f, "");
        return ok(e);
    }

    private static JSONObject investCase(Store st, Req r) throws Exception {
        JSONObject e = entry(st, r, "invest_cases", "case", r.id("id"));
        if (e == null) return err(FAILED, "案例不存在");
        copy(r, e, "invest_case", "name", "resume", "round", "amount");
        if (r.has("invest_case[unit]")) e.put("unit", r.i("invest_case[unit]"));
        if (!r.list("invest_case[invest_date]").isEmpty()) e.put("invest_date", r.list("invest_case[invest_date]"));
        if (r.file("file") != null) e.put("avatar", st.saveImage(r.file("file")));
        for (String f : new String[]{"name", "resume", "round", "amount", "avatar"}) e.putIfAbsent(f, "");
        e.putIfAbsent("unit", 0);
        e.putIfAbsent("invest_date", new JSONArray());
        return ok(e);
    }

    /** Investor applications are approved at once: the applicant becomes an authenticated investor. */
    private static JSONObject apply(Store st, Req r, boolean individual) {
        JSONObject me = r.me();
        if (r.file("file") == null) return err(FAILED, "请上传证明材料");
        JSONObject a = new JSONObject(true);
        a.put("user_id", me.getIntValue("id"));
        a.put("is_individual", individual ? 1 : 0);
        for (String k : r.params.keySet()) if (k.startsWith("apply[")) a.put(k.substring(6, k.length() - 1), r.s(k).trim());
        a.put("file", st.saveFile(r.file("file").data, "application/zip"));
        st.applies.add(a);
        if (!individual) {
            me.put("company", a.getString("org")); me.put("title", a.getString("title"));
            me.put("invest_rounds", r.list("user[invest_rounds]")); me.put("industry_list", r.list("user[industries]"));
        }
        if (!"expert".equals(me.getString("identity"))) me.put("identity", "auth_investor");
        return ok(a);
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "api/v4/users/{id}/me", r -> { r.me(); return ok(st.userView(user(st, r), r.user)); });
        s.on("GET", "api/v4/users/{id}", r -> ok(st.userView(user(st, r), r.user)));
        s.on("GET", "api/v4/users/{id}/info", r -> {
            JSONObject u = user(st, r), d = new JSONObject(true), su = st.startupOf(u.getIntValue("id"));
            if (r.user != null && r.user != u) st.profileViews.add(r.user.getIntValue("id"), u.getIntValue("id"));
            d.put("user", st.userView(u, r.user));
            d.put("startup", su == null ? null : st.startupView(su, r.user, false));
            return ok(d);
        });
        s.on("PUT", "api/v4/users/{id}", r -> {
            JSONObject me = r.me();
            copy(r, me, "user", "name", "location_list=location", "resume", "pitch", "title", "company");
            if (r.has("user[gender]")) me.put("gender", r.i("user[gender]"));
            if (r.file("file") != null) me.put("avatar", st.saveImage(r.file("file")));
            return ok(st.userView(me, me));
        });
        s.on("POST", "api/v4/users/{id}/update_email", r -> {
            String email = r.s("email").trim();
            JSONObject owner = st.userByLogin(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+")) return err(FAILED, "邮箱格式不正确");
            if (owner != null && owner != r.me()) return err(EMAIL_TAKEN, "邮箱已被注册");
            r.me().put("email", email);
            return ok(st.userView(r.me(), r.me()));
        });
        s.on("PUT", "api/v4/users/{id}/bp_email", r -> {
            String email = r.s("bp_email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+")) return err(FAILED, "邮箱格式不正确");
            r.me().put("bp_email", email);
            return ok(st.userView(r.me(), r.me()));
        });
        s.on("PUT", "api/v4/users/{id}/expert_profile", r -> {
            JSONObject me = r.me(), d = new JSONObject(true);
            if (r.has("user[consulting_fee]")) me.put("consulting_fee", r.i("user[consulting_fee]"));
            copy(r, me, "user", "consulting_desc");
            d.put("consulting_fee", me.getIntValue("consulting_fee"));
            d.put("consulting_desc", me.getString("consulting_desc"));
            return ok(d);
        });
        String[] work = {"company", "title", "from_date", "to_date", "description=desc"};
        String[] edu = {"school", "major", "degree", "from_date", "to_date", "description=desc"};
        s.on("POST", "api/v4/work_experiences", r -> experience(st, r, "work_experiences", "work_experience", work));
        s.on("PUT", "api/v4/work_experiences/{id}", r -> experience(st, r, "work_experiences", "work_experience", work));
        s.on("DELETE", "api/v4/work_experiences/{id}", r -> remove(r, "work_experiences"));
        s.on("POST", "api/v4/edu_experiences", r -> experience(st, r, "edu_experiences", "edu_experience", edu));
        s.on("PUT", "api/v4/edu_experiences/{id}", r -> experience(st, r, "edu_experiences", "edu_experience", edu));
        s.on("DELETE", "api/v4/edu_experiences/{id}", r -> remove(r, "edu_experiences"));
        s.on("POST", "api/v4/invest_cases", r -> investCase(st, r));
        s.on("PUT", "api/v4/invest_cases/{id}", r -> investCase(st, r));
        s.on("DELETE", "api/v4/invest_cases/{id}", r -> remove(r, "invest_cases"));
        s.on("PUT", "api/v4/in_files/{id}", r -> {
            JSONObject style = r.me().getJSONObject("invest_style");
            copy(r, style, "in_file", "company_per_year", "fund_per_company", "unit");
            style.put("content", "今年计划投资" + style.getString("company_per_year") + "个项目,单个项目投资额在" + style.getString("fund_per_company")
                    + ("1".equals(style.getString("unit")) ? "万美元" : "万人民币"));
            return ok(style);
        });
        s.on("POST", "api/v4/applies/individual", r -> apply(st, r, true));
        s.on("POST", "api/v4/applies/org", r -> apply(st, r, false));
        s.on("GET", "api/v4/users/{id}/influences", r -> {
            List<JSONObject> rank = st.ranking();
            int at = rank.indexOf(r.me()), n = rank.size();
            JSONObject d = new JSONObject(true);
            d.put("influence", st.influence(r.me()));
            d.put("rank", at + 1);
            d.put("percent", (n <= 1 ? 100 : (n - 1 - at) * 100 / (n - 1)) + "%");
            List<JSONObject> around = new ArrayList<>();
            for (int i = Math.max(0, Math.min(at - 1, n - 4)); i < n && around.size() < 4; i++) {
                JSONObject a = new JSONObject(true);
                a.put("name", rank.get(i).getString("name")); a.put("influence", st.influence(rank.get(i))); a.put("rank", i + 1);
                around.add(a);
            }
            d.put("around", around);
            return ok(d);
        });
        s.on("POST", "api/v4/ctquan_balances/bind_withdraw_weixin", r -> {
            JSONObject me = r.me(), wx = new JSONObject(true);
            for (String k : new String[]{"uid", "union_id", "nickname", "avatar"}) wx.put(k, r.s(k).trim());
            me.put("weixin", wx);
            me.put("withdraw_weixin_nickname", wx.getString("nickname"));
            me.put("withdraw_weixin_avatar", wx.getString("avatar"));
            return ok(null);
        });
        // public investor pages
        s.on("GET", "api/v4/users/{id}/common", r -> {
            JSONObject u = user(st, r);
            if (r.user != null && r.user != u) st.profileViews.add(r.user.getIntValue("id"), u.getIntValue("id"));
            return ok(st.userView(u, r.user));
        });
        s.on("GET", "api/v4/users/{id}/opinions", r -> {
            int id = user(st, r).getIntValue("id");
            List<JSONObject> l = st.comments.stream().filter(c -> c.getIntValue("user_id") == id && c.getIntValue("parent_id") == 0)
                    .sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
            JSONObject d = new JSONObject(true);
            d.put("opinions", Store.page(l, r.page(), 10).stream().map(c -> st.opinionView(c, r.user)).collect(Collectors.toList()));
            d.put("total_count", l.size());
            return ok(d);
        });
        s.on("GET", "api/v4/users/{id}/evaluations", r -> {
            int id = user(st, r).getIntValue("id");
            List<JSONObject> l = new ArrayList<>(st.evaluations);
            l.removeIf(e -> e.getIntValue("invitee_id") != id);
            java.util.Collections.reverse(l);
            JSONObject d = new JSONObject();
            d.put("evaluations", Store.page(l, r.page(), 10).stream().map(st::evaluationView).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/users/{id}/fee", r -> {
            JSONObject d = new JSONObject();
            d.put("data", st.userView(user(st, r), r.user));
            return ok(d);
        });
        s.on("GET", "api/v4/users/{id}/top_startup_comments", r -> {
            int id = user(st, r).getIntValue("id");
            List<JSONObject> l = st.comments.stream().filter(c -> c.getIntValue("user_id") == id)
                    .sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
            JSONObject d = new JSONObject();
            d.put("top_comments", Store.page(l, r.page(), 10).stream().map(c -> st.commentView(c, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/banners/investor_subjects/{id}", r -> {
            JSONObject subject = null;
            for (Object o : st.data.getJSONArray("investor_subjects")) if (((JSONObject) o).getIntValue("id") == r.id("id")) subject = (JSONObject) o;
            if (subject == null) return err(FAILED, "专题不存在");
            List<JSONObject> l = subject.getJSONArray("user_ids").toJavaList(Integer.class).stream().map(st.users::get).collect(Collectors.toList());
            JSONObject d = new JSONObject(true);
            d.put("title", subject.getString("title"));
            d.put("investors", Store.page(l, r.page(), 10).stream().map(u -> st.userView(u, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
    }
}
