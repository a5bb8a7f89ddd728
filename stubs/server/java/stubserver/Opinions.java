// Stand-in for the app's backend server: the opinions feed with its notify counts, replies, praise, rewards
// (paid through a charge), editing one's comment, and feedback.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Opinions {
    static final int WRONG = 10002;

    static JSONObject comment(Store st, int id) {
        return st.comments.stream().filter(c -> c.getIntValue("id") == id).findFirst().orElseThrow(() -> new Failure(FAILED, "评论不存在"));
    }

    static JSONObject person(Store st, int id) {
        JSONObject u = st.users.get(id), v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "avatar"}) v.put(k, u.get(k));
        return v;
    }

    /** Replies by others to my comments, newest first. */
    static List<JSONObject> replies(Store st, int me) {
        List<Integer> mine = st.comments.stream().filter(c -> c.getIntValue("user_id") == me).map(Store::idOf).collect(Collectors.toList());
        List<JSONObject> l = st.comments.stream().filter(c -> mine.contains(c.getIntValue("parent_id")) && c.getIntValue("user_id") != me).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** Praise by others of my comments as {comment, user, time}, newest first. */
    static List<long[]> praised(Store st, int me) {
        List<long[]> l = new ArrayList<>();
        for (JSONObject c : st.comments)
            if (c.getIntValue("user_id") == me) for (int u : st.praises.as(Store.idOf(c))) if (u != me) l.add(new long[]{Store.idOf(c), u, st.praises.time(u, Store.idOf(c))});
        l.sort((a, b) -> Long.compare(b[2], a[2]));
        return l;
    }

    static List<JSONObject> rewards(Store st, int me) {
        List<JSONObject> l = st.rewards.stream().filter(w -> w.getIntValue("to_id") == me).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    static long seen(Store st, String list, int me) { return st.seen.getOrDefault(list + ":" + me, 0L); }

    static void praise(Store st, int user, JSONObject c, boolean on) {
        JSONArray p = c.getJSONArray("praised");
        p.remove((Object) user);
        st.praises.remove(user, Store.idOf(c));
        if (on) { p.add(user); st.praises.add(user, Store.idOf(c)); }
    }

    static JSONObject reply(Store st, int user, JSONObject parent, String text) {
        JSONObject c = new JSONObject(true);
        c.put("id", st.nextId("comment")); c.put("user_id", user); c.put("startup_id", parent.get("startup_id")); c.put("comment", text);
        c.put("parent_id", parent.get("id")); c.put("created_at", System.currentTimeMillis()); c.put("praised", new JSONArray());
        st.comments.add(c);
        return c;
    }

    private static JSONObject praiseAnswer(Store st, Req r, boolean on) {
        JSONObject c = comment(st, r.id("id")), d = new JSONObject(true);
        praise(st, r.meId(), c, on);
        d.put("praised_count", c.getJSONArray("praised").size());
        d.put("is_praised", on);
        return ok(d);
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "api/v4/opinions", r -> {
            List<JSONObject> l = st.comments.stream().filter(c -> c.getIntValue("parent_id") == 0)
                    .sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
            int me = Store.idOf(r.user);
            JSONObject d = new JSONObject(true);
            long replies = me == 0 ? 0 : replies(st, me).stream().filter(c -> c.getLongValue("created_at") > seen(st, "replies", me)).count();
            long praised = me == 0 ? 0 : praised(st, me).stream().filter(p -> p[2] > seen(st, "praised", me)).count();
            long rewards = me == 0 ? 0 : rewards(st, me).stream().filter(w -> w.getLongValue("created_at") > seen(st, "rewards", me)).count();
            d.put("need_notify", replies + praised + rewards > 0);
            d.put("received_replies_count", replies); d.put("received_praised_count", praised); d.put("received_reward_count", rewards);
            d.put("opinions", Store.page(l, r.page(), 10).stream().map(c -> st.opinionView(c, r.user)).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/users/received_praised", r -> {
            int me = r.meId();
            JSONObject d = new JSONObject();
            d.put("received_praised", Store.page(praised(st, me), r.page(), 20).stream().map(p -> {
                JSONObject v = new JSONObject(true);
                v.put("id", p[0]); v.put("origin_content", comment(st, (int) p[0]).getString("comment"));
                v.put("created_at", Store.text(p[2])); v.put("user", person(st, (int) p[1]));
                return v;
            }).collect(Collectors.toList()));
            st.seen.put("praised:" + me, System.currentTimeMillis());
            return ok(d);
        });
        s.on("GET", "api/v4/users/received_replies", r -> {
            int me = r.meId();
            JSONObject d = new JSONObject();
            d.put("received_replies", Store.page(replies(st, me), r.page(), 20).stream().map(c -> {
                JSONObject v = new JSONObject(true), cv = st.commentView(c, r.user);
                v.put("id", c.get("id")); v.put("created_at", cv.get("created_at")); v.put("reply_content", c.get("comment"));
                v.put("origin_content", comment(st, c.getIntValue("parent_id")).getString("comment"));
                for (String k : new String[]{"praised_count", "comments_count", "rewarded_count"}) v.put(k, cv.get(k));
                v.put("user", person(st, c.getIntValue("user_id")));
                return v;
            }).collect(Collectors.toList()));
            st.seen.put("replies:" + me, System.currentTimeMillis());
            return ok(d);
        });
        s.on("GET", "api/v4/comments/{id}", r -> {
            r.me();
            JSONObject c = comment(st, r.id("id")), d = new JSONObject(true);
            d.put("id", c.get("id")); d.put("content", c.get("comment"));
            return ok(d);
        });
        s.on("PUT", "api/v4/comments/{id}", r -> {
            JSONObject c = comment(st, r.id("id"));
            String text = r.s("content").trim();
            if (c.getIntValue("user_id") != r.meId()) return err(FAILED, "只能修改自己的评论");
            if (text.isEmpty()) return err(FAILED, "评论内容不能为空");
            c.put("comment", text);
            return ok(st.commentView(c, r.user));
        });
        s.on("POST", "api/v4/comments/{id}/praise", r -> praiseAnswer(st, r, true));
        s.on("POST", "api/v4/comments/{id}/cancel_praise", r -> praiseAnswer(st, r, false));
        s.on("GET", "api/v4/users/comment_rewards", r -> {
            int me = r.meId();
            JSONObject d = new JSONObject();
            d.put("comment_rewards", Store.page(rewards(st, me), r.page(), 20).stream().map(w -> {
                JSONObject v = new JSONObject(true);
                v.put("id", w.get("id")); v.put("amount", Money.fmt(w.getDoubleValue("amount")));
                v.put("created_at", Store.text(w.getLongValue("created_at"))); v.put("user", person(st, w.getIntValue("user_id")));
                v.put("comment", comment(st, w.getIntValue("comment_id")).getString("comment"));
                return v;
            }).collect(Collectors.toList()));
            st.seen.put("rewards:" + me, System.currentTimeMillis());
            return ok(d);
        });
        s.on("GET", "api/v4/users/comment_rewards/{id}", r -> {
            int me = r.meId(), id = r.id("id");
            JSONObject w = rewards(st, me).stream().filter(x -> x.getIntValue("id") == id).findFirst().orElse(null);
            if (w == null) return err(FAILED, "打赏记录不存在");
            JSONObject t = st.ledger.stream().filter(x -> x.getIntValue("id") == w.getIntValue("transaction_id")).findFirst().get();
            JSONObject d = new JSONObject(true), tv = new JSONObject(true);
            d.put("user", person(st, w.getIntValue("user_id")));
            tv.put("created_at", Money.full(t.getLongValue("created_at"))); tv.put("amount", Money.fmt(t.getDoubleValue("amount")));
            tv.put("name", t.get("name")); tv.put("success", 1); tv.put("current_amount", t.get("current_amount"));
            d.put("transaction", tv);
            return ok(d);
        });
        s.on("POST", "api/v4/comment_rewards/{id}/pay", r -> {
            int me = r.meId();
            JSONObject c = comment(st, r.id("id"));
            if (c.getIntValue("user_id") == me) return err(FAILED, "不能打赏自己的观点");
            if (!"pingpp_wx".equals(r.s("channel").trim())) return err(FAILED, "不支持的支付方式");
            double amount = st.data.getJSONObject("app").getDoubleValue("reward_fee");
            JSONObject d = new JSONObject();
            d.put("charge", Money.charge(st, me, amount, "打赏观点", () -> {
                JSONObject w = new JSONObject(true);
                w.put("id", st.nextId("reward")); w.put("comment_id", c.get("id")); w.put("user_id", me); w.put("to_id", c.get("user_id"));
                w.put("amount", amount); w.put("created_at", System.currentTimeMillis());
                w.put("transaction_id", Money.book(st, c.getIntValue("user_id"), amount, "观点被打赏").get("id"));
                st.rewards.add(w);
            }));
            return ok(d);
        });
        s.on("POST", "api/v4/feedbacks", r -> {
            String text = r.s("feedback[content]").trim();
            if (text.isEmpty()) return refused(WRONG, "反馈内容不能为空"); // FeedBackActivity reads the code, ComplaintActivity leaves it
            JSONObject f = new JSONObject(true);
            f.put("user_id", r.user != null ? r.meId() : r.num("current_user", 0)); f.put("content", text);
            f.put("typeable_type", r.s("feedback[typeable_type]").trim()); f.put("typeable_id", r.num("feedback[typeable_id]", 0));
            f.put("created_at", System.currentTimeMillis());
            st.feedbacks.add(f);
            return ok(null);
        });
    }
}
