// Stand-in for the app's backend server: paid review orders (invite_comments) between a founder (inviter) and an
// investor (invitee), their status rules, the investor's review, the founder's evaluation, and meeting addresses.
// Status: 0 unpaid, 5 paid and waiting for the investor (48 hours), 1 accepted, 7 accepted and the meeting time
// passed (to review), 3 reviewed (to evaluate), 4 evaluated, 2 rejected (auto_rejected when the 48 hours ran out).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Orders {
    static final long WINDOW = 48 * 3600 * 1000L;

    static String detail(int status) {
        return status == 5 ? "unaccepted" : status == 1 ? "accepted" : status == 7 ? "uncommented" : status == 3 ? "commented" : "other";
    }

    /** The list tab an order sits in for the investor (invitee) or the founder (whose to_do rows are paid or accepted ones). */
    static String tab(int status, boolean invitee) {
        if (status == 5 || status == 1) return "to_do";
        return status == 7 || status == 3 && !invitee ? "in_progress" : "over";
    }

    /** "2016-05-03 14:00", "2016-5-3 9:30" and the like -> ms; Long.MAX_VALUE when it holds no date. */
    static long time(String text) {
        List<Integer> n = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find() && n.size() < 5) n.add(Integer.parseInt(m.group()));
        if (n.size() < 3) return Long.MAX_VALUE;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(n.get(0), n.get(1) - 1, n.get(2), n.size() > 3 ? n.get(3) : 0, n.size() > 4 ? n.get(4) : 0);
        return c.getTimeInMillis();
    }

    /** The time rules: unanswered for 48 hours -> rejected and refunded; accepted and the meeting time passed -> 7. */
    static void settle(Store st) {
        long now = System.currentTimeMillis();
        for (JSONObject o : st.orders) {
            int status = o.getIntValue("status");
            if (status == 5 && now > o.getLongValue("paid_at") + WINDOW) reject(st, o, true);
            else if (status == 1 && time(o.getString("meet_at")) <= now) o.put("status", 7);
        }
    }

    static void reject(Store st, JSONObject o, boolean auto) {
        o.put("status", 2); o.put("auto_rejected", auto);
        if (o.getDoubleValue("paid") > 0) Money.book(st, o.getIntValue("inviter_id"), o.getDoubleValue("paid"), "预约未完成退款");
    }

    private static JSONObject party(Store st, int id) {
        JSONObject u = st.users.get(id), v = st.userBrief(u);
        v.put("phone", u.get("phone")); v.put("email", u.get("email"));
        return v;
    }

    static JSONObject view(Store st, JSONObject o, JSONObject viewer) {
        JSONObject v = new JSONObject(true), invitee = st.users.get(o.getIntValue("invitee_id"));
        int status = o.getIntValue("status");
        String type = o.getString("invite_type"), title = invitee.getString("bp".equals(type) ? "bp_title" : "consulting_title");
        v.put("id", o.get("id")); v.put("status", status);
        v.put("invite_comment_detail_status", detail(status));
        v.put("invitee_list_status", tab(status, true)); v.put("inviter_list_status", tab(status, false));
        v.put("invite_type", type);
        v.put("invite_type_title", title.isEmpty() ? "bp".equals(type) ? "BP点评" : "约谈咨询" : title);
        v.put("price", o.get("price")); v.put("comment_content", o.get("comment")); v.put("comment_id", o.getIntValue("comment_id"));
        v.put("created_at", Store.text(o.getLongValue("created_at")));
        v.put("invited_at", (int) (o.getLongValue("created_at") / 1000));
        v.put("expire_at", status == 5 ? (int) Math.max(0, (o.getLongValue("paid_at") + WINDOW - System.currentTimeMillis()) / 1000) : 0);
        for (String k : new String[]{"meet_type", "meet_at", "meet_address", "meet_location"}) v.put(k, o.containsKey(k) ? o.getString(k) : "");
        v.put("auto_rejected", o.getBooleanValue("auto_rejected"));
        v.put("can_comment", (status == 1 || status == 7) && Store.idOf(viewer) == Store.idOf(invitee));
        v.put("dimensions", st.data.getJSONArray("dimensions"));
        JSONObject c = review(st, o);
        v.put("tag_list", c != null && c.containsKey("tag_list") ? c.get("tag_list") : new JSONArray());
        JSONObject su = st.startups.get(o.getIntValue("startup_id"));
        v.put("startup", st.startupView(su, viewer, false));
        v.put("inviter", party(st, o.getIntValue("inviter_id")));
        v.put("invitee", party(st, o.getIntValue("invitee_id")));
        return v;
    }

    /** The investor's review of the order (a comment on the startup), or null. */
    static JSONObject review(Store st, JSONObject o) {
        return st.comments.stream().filter(c -> c.getIntValue("id") == o.getIntValue("comment_id") && o.getIntValue("comment_id") > 0).findFirst().orElse(null);
    }

    private static JSONObject order(Store st, Req r, String role) {
        settle(st);
        int id = r.id("id"), me = r.meId();
        JSONObject o = st.orders.stream().filter(x -> x.getIntValue("id") == id).findFirst().orElse(null);
        if (o == null || (role == null ? o.getIntValue("inviter_id") != me && o.getIntValue("invitee_id") != me : o.getIntValue(role) != me))
            throw new Failure(FAILED, "订单不存在");
        return o;
    }

    private static JSONObject latest(Store st, int inviter, int invitee, int startup, boolean paidOnly) {
        settle(st);
        JSONObject found = null;
        for (JSONObject o : st.orders)
            if (o.getIntValue("inviter_id") == inviter && o.getIntValue("invitee_id") == invitee && (startup == 0 || o.getIntValue("startup_id") == startup)
                    && (!paidOnly || o.getIntValue("status") != 0)) found = o;
        return found;
    }

    private static void paid(Store st, JSONObject o, JSONObject coupon, double amount) {
        if (o.getIntValue("status") != 0) { Money.book(st, o.getIntValue("inviter_id"), amount, "重复支付退款"); return; }
        o.put("status", 5); o.put("paid_at", System.currentTimeMillis()); o.put("paid", amount);
        if (coupon != null) coupon.put("used", true);
    }

    private static JSONObject address(Store st, int id, int user) {
        return st.addresses.stream().filter(a -> a.getIntValue("id") == id && a.getIntValue("user_id") == user).findFirst().orElse(null);
    }

    private static JSONObject addressView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        v.put("id", a.get("id")); v.put("address", a.get("address")); v.put("is_default", a.getBooleanValue("is_default"));
        return v;
    }

    static void register(StubServer s) {
        Store st = s.store;
        // the data file's orders, paid by WeChat hours_ago for the inviter's startup; one with a meet_type was accepted with
        // the meeting a day after; a reviewed one's review is the seeded comment comment_id (its income is in the wallet rows)
        for (Object x : st.data.getJSONArray("orders")) {
            JSONObject d = (JSONObject) x, o = new JSONObject(true), invitee = st.users.get(d.getIntValue("invitee_id"));
            long paid = System.currentTimeMillis() - d.getLongValue("hours_ago") * 3600 * 1000L;
            o.put("id", st.nextId("order"));
            for (String k : new String[]{"inviter_id", "invitee_id", "invite_type", "price", "comment", "status"}) o.put(k, d.get(k));
            o.put("startup_id", Store.idOf(st.startupOf(d.getIntValue("inviter_id"))));
            o.put("created_at", paid); o.put("paid_at", paid); o.put("paid", d.getDoubleValue("price"));
            if (d.containsKey("meet_type")) {
                o.put("meet_type", d.get("meet_type")); o.put("meet_at", Store.text(paid + 86400000L)); o.put("meet_address", "");
                o.put("meet_location", invitee.getString("location"));
            }
            if (d.containsKey("comment_id")) { o.put("comment_id", d.get("comment_id")); review(st, o).put("price", d.get("price")); }
            st.orders.add(o);
        }
        st.orderStatus = (inviter, invitee) -> {
            JSONObject o = latest(st, inviter, invitee, 0, true);
            return o == null ? "other" : detail(o.getIntValue("status"));
        };
        st.startupOrder = (viewer, startup) -> {
            settle(st);
            JSONObject found = null;
            for (JSONObject o : st.orders)
                if (o.getIntValue("invitee_id") == viewer && o.getIntValue("startup_id") == startup && Arrays.asList(5, 1, 7).contains(o.getIntValue("status"))) found = o;
            if (found == null) return null;
            JSONObject v = new JSONObject();
            v.put("has_invite_comment", true); v.put("invite_comment_id", found.get("id")); v.put("invite_comment_price", found.get("price"));
            v.put("invite_comment_tip", st.users.get(found.getIntValue("inviter_id")).getString("name") + "邀请您点评该项目");
            v.put("invite_comment_detail_status", detail(found.getIntValue("status")));
            return v;
        };
        s.on("GET", "api/v4/invite_comments", r -> {
            settle(st);
            boolean invitee = "invitee".equals(r.s("user_type").trim());
            int me = r.meId();
            String tab = r.s("status").trim();
            List<JSONObject> l = st.orders.stream().filter(o -> o.getIntValue(invitee ? "invitee_id" : "inviter_id") == me && o.getIntValue("status") != 0
                    && tab(o.getIntValue("status"), invitee).equals(tab)).sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
            JSONObject d = new JSONObject();
            d.put("invite_comments", Store.page(l, r.page(), 10).stream().map(o -> view(st, o, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("POST", "api/v4/invite_comments", r -> {
            int me = r.meId(), invitee = r.num("invite_comment[invitee_id]", 0);
            JSONObject inv = st.users.get(invitee), su = st.startups.get(r.num("invite_comment[startup_id]", 0));
            if (inv == null || !Store.investor(inv) || invitee == me) return err(FAILED, "投资人不存在");
            if (su == null || su.getIntValue("user_id") != me) return err(FAILED, "请先选择您的项目");
            String type = "bp".equals(r.s("invite_comment[invite_type]").trim()) ? "bp" : "consulting";
            int price = inv.getIntValue("bp".equals(type) ? "bp_fee" : "consulting_fee");
            if (price <= 0) return err(FAILED, "该投资人暂未开放付费咨询");
            JSONObject last = latest(st, me, invitee, 0, true);
            if (last != null && Arrays.asList(5, 1, 7).contains(last.getIntValue("status"))) return err(FAILED, "您已预约该投资人，请等待处理");
            JSONObject o = new JSONObject(true);
            o.put("id", st.nextId("order")); o.put("inviter_id", me); o.put("invitee_id", invitee); o.put("startup_id", Store.idOf(su));
            o.put("invite_type", type); o.put("price", price); o.put("comment", r.s("comment").trim()); o.put("status", 0);
            o.put("created_at", System.currentTimeMillis());
            st.orders.add(o);
            return ok(view(st, o, r.user));
        });
        s.on("POST", "api/v4/invite_comments/{id}/pay", r -> {
            JSONObject o = order(st, r, "inviter_id");
            if (o.getIntValue("status") != 0) return err(FAILED, "订单已支付");
            int me = r.meId(), price = o.getIntValue("price");
            JSONObject coupon = Money.coupon(st, r, me, price), d = new JSONObject(true), times = new JSONObject(true);
            double amount = Money.afterCoupon(st, coupon, price);
            String subject = "预约" + st.users.get(o.getIntValue("invitee_id")).getString("name");
            times.put("created_at", Store.text(o.getLongValue("created_at")));
            times.put("expire_at", (int) (WINDOW / 1000));
            String channel = r.s("channel").trim();
            if ("wallet".equals(channel)) {
                Money.pay(st, me, amount, subject);
                paid(st, o, coupon, amount);
                d.put("data", times);
            } else if ("pingpp_wx".equals(channel)) {
                d.put("charge", Money.charge(st, me, amount, subject, () -> paid(st, o, coupon, amount)));
                d.putAll(times);
            } else return err(FAILED, "不支持的支付方式");
            return ok(d);
        });
        s.on("GET", "api/v4/invite_comments/check_invite_comment", r -> {
            int invitee = r.num("invitee_id", 0);
            JSONObject o = latest(st, r.meId(), invitee, r.num("startup_id", 0), false), d = new JSONObject(), v;
            if (o != null) v = view(st, o, r.user);
            else {
                v = new JSONObject(true);
                v.put("id", 0); v.put("status", 0); v.put("invite_comment_detail_status", "other"); v.put("invite_type", "");
                v.put("dimensions", st.data.getJSONArray("dimensions"));
            }
            d.put("invite_comment", v);
            return ok(d);
        });
        s.on("GET", "api/v4/invite_comments/{id}/info", r -> {
            JSONObject o = order(st, r, null), d = new JSONObject(true), c = review(st, o);
            d.put("invite_comment", view(st, o, r.user));
            if (c != null) {
                d.put("comment", st.commentView(c, r.user));
                if (o.getIntValue("status") == 4) {
                    JSONObject e = new JSONObject(true);
                    for (String k : new String[]{"evaluate_score", "evaluate_desc", "tag_list"}) e.put(k, c.get(k));
                    d.put("evaluate", e);
                }
            }
            return ok(d);
        });
        s.on("POST", "api/v4/invite_comments/{id}/update_status", r -> {
            JSONObject o = order(st, r, "invitee_id");
            int status = o.getIntValue("status");
            if ("2".equals(r.s("status").trim())) {
                if (status != 5 && status != 1) return err(FAILED, "该订单已不能拒绝");
                reject(st, o, false);
                return ok(view(st, o, r.user));
            }
            if (!"1".equals(r.s("status").trim())) return err(FAILED, "状态无效");
            if (status != 5) return err(FAILED, "该订单已处理或已失效");
            String type = r.s("meet_type").trim(), at = r.s("meet_at").trim();
            if (!type.equals("meet") && !type.equals("phone")) return err(FAILED, "请选择沟通方式");
            if (time(at) == Long.MAX_VALUE) return err(FAILED, "请选择会议时间");
            String place = "";
            if ("meet".equals(type)) {
                JSONObject a = address(st, r.num("meet_address_id", 0), r.meId());
                if (a == null) return err(FAILED, "请选择会议地址");
                for (JSONObject x : st.addresses) if (x.getIntValue("user_id") == r.meId()) x.put("is_default", x == a);
                place = a.getString("address");
            }
            o.put("status", 1); o.put("meet_type", type); o.put("meet_at", at); o.put("meet_address", place);
            o.put("meet_location", r.me().getString("location"));
            return ok(view(st, o, r.user));
        });
        s.on("POST", "api/v4/invite_comments/{id}/comment", r -> {
            JSONObject o = order(st, r, "invitee_id");
            int status = o.getIntValue("status");
            String text = r.s("content").trim();
            if (status != 1 && status != 7) return err(FAILED, "该订单当前不能点评");
            if (text.isEmpty()) return err(FAILED, "点评内容不能为空");
            JSONObject c = new JSONObject(true), su = st.startups.get(o.getIntValue("startup_id"));
            c.put("id", st.nextId("comment")); c.put("user_id", r.meId()); c.put("startup_id", Store.idOf(su)); c.put("comment", text);
            c.put("parent_id", 0); c.put("created_at", System.currentTimeMillis()); c.put("praised", new JSONArray()); c.put("price", o.get("price"));
            st.comments.add(c);
            o.put("comment_id", c.get("id")); o.put("status", 3);
            Money.book(st, r.meId(), o.getIntValue("price"), "点评收入：" + su.getString("name"));
            return ok(view(st, o, r.user));
        });
        s.on("POST", "api/v4/invite_comments/{id}/evaluate", r -> {
            JSONObject o = order(st, r, "inviter_id"), c = review(st, o);
            int score = r.num("invite_comment[score]", 0);
            if (o.getIntValue("status") != 3 || c == null) return err(FAILED, "投资人点评后才能评价");
            if (score < 1 || score > 5) return err(FAILED, "请选择评分");
            List<String> tags = Arrays.stream(r.s("invite_comment[tag_list]").split(",")).map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toList());
            c.put("evaluate_score", score); c.put("evaluate_desc", r.s("invite_comment[evaluate]").trim()); c.put("tag_list", tags);
            JSONObject e = new JSONObject(true);
            e.put("inviter_id", o.get("inviter_id")); e.put("invitee_id", o.get("invitee_id")); e.put("evaluate_score", score);
            e.put("evaluate_desc", c.get("evaluate_desc")); e.put("tag_list", tags); e.put("created_at", System.currentTimeMillis());
            st.evaluations.add(e);
            o.put("status", 4);
            return ok(view(st, o, r.user));
        });
        s.on("GET", "api/v4/invite_comments/{id}/comments", r -> {
            JSONObject o = order(st, r, null), c = review(st, o), d = new JSONObject();
            List<JSONObject> l = new ArrayList<>();
            if (c != null) l.add(st.commentView(c, r.user));
            if (c != null && o.getIntValue("status") == 4) {
                JSONObject e = new JSONObject(true);
                e.put("user", st.userBrief(st.users.get(o.getIntValue("inviter_id"))));
                for (String k : new String[]{"evaluate_score", "evaluate_desc", "tag_list"}) e.put(k, c.get(k));
                e.put("comment", c.get("evaluate_desc"));
                l.add(e);
            }
            d.put("comments", l);
            return ok(d);
        });
        s.on("GET", "api/v4/invite_comments/tags", r -> {
            r.me();
            JSONObject d = new JSONObject();
            d.put("tags", st.data.getJSONObject("evaluation_tags"));
            return ok(d);
        });
        s.on("GET", "api/v4/invite_comments/dimensions", r -> { r.me(); return ok(st.data.getJSONArray("dimensions")); });
        s.on("GET", "api/v4/users/meet_addresses", r -> {
            int me = r.meId();
            return ok(st.addresses.stream().filter(a -> a.getIntValue("user_id") == me).map(Orders::addressView).collect(Collectors.toList()));
        });
        s.on("POST", "api/v4/users/meet_addresses", r -> {
            int me = r.meId();
            String text = r.s("address").trim();
            if (text.isEmpty()) return err(FAILED, "请输入地址");
            JSONObject a = new JSONObject(true);
            a.put("id", st.nextId("address")); a.put("user_id", me); a.put("address", text);
            a.put("is_default", st.addresses.stream().noneMatch(x -> x.getIntValue("user_id") == me));
            st.addresses.add(a);
            return ok(addressView(a));
        });
    }
}
