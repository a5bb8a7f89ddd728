// Stand-in for the app's backend server: co-investment deals ("合投") from the data file, reservations paid from the
// wallet or, when it falls short, by a recharge charge (20000 asks for it, 20001 when a deal is closed), my reservations.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Crowds {
    static final int NEEDS_CHARGE = 20000, CLOSED = 20001;

    static JSONObject crowd(Store st, int id) {
        for (Object o : st.data.getJSONArray("crowds")) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw new Failure(FAILED, "合投项目不存在");
    }

    static int reserved(Store st, JSONObject c) {
        return st.reservations.stream().filter(x -> x.getIntValue("crowd_id") == c.getIntValue("id") && x.getIntValue("paid") == 1)
                .mapToInt(x -> x.getIntValue("slice")).sum();
    }

    /** The deal as the app reads it; finance is in 万元, per_finance the 万元 of one share. */
    static JSONObject view(Store st, JSONObject c, JSONObject viewer) {
        JSONObject v = new JSONObject(true), su = st.startups.get(c.getIntValue("startup_id"));
        v.putAll(c);
        int slices = reserved(st, c);
        v.put("user_id", su.get("user_id")); v.put("avatar", su.get("avatar"));
        v.put("star", st.followStartups.has(Store.idOf(viewer), Store.idOf(su)) ? 1 : 0);
        v.put("url", st.base + "mobile/crowds/" + c.get("id"));
        v.put("reserved", slices);
        v.put("funded_now", slices * c.getIntValue("per_finance"));
        v.put("progress_rate", Math.min(100, slices * c.getIntValue("per_finance") * 100 / Math.max(1, c.getIntValue("finance"))));
        v.put("fee", c.get("reservation_fee"));
        return v;
    }

    /** My unpaid reservation of the deal (made if none) with the shares asked. */
    private static JSONObject reservation(Store st, Req r, JSONObject c) {
        int me = r.meId(), slice = r.num("crowd[slice]", 0);
        if (slice < c.getIntValue("mini_slice")) throw new Failure(FAILED, "最少预约" + c.getIntValue("mini_slice") + "份");
        if (st.reservations.stream().anyMatch(x -> x.getIntValue("user_id") == me && x.getIntValue("crowd_id") == c.getIntValue("id") && x.getIntValue("paid") == 1))
            throw new Failure(FAILED, "您已预约过该合投项目");
        JSONObject o = st.reservations.stream().filter(x -> x.getIntValue("user_id") == me && x.getIntValue("crowd_id") == c.getIntValue("id")).findFirst().orElse(null);
        if (o == null) {
            o = new JSONObject(true);
            o.put("id", st.nextId("reservation")); o.put("user_id", me); o.put("crowd_id", c.get("id")); o.put("paid", 0);
            o.put("created", System.currentTimeMillis() / 1000);
            st.reservations.add(o);
        }
        o.put("slice", slice); o.put("per_finance", c.get("per_finance")); o.put("reservation_fee", c.get("reservation_fee"));
        return o;
    }

    /** Pays the reservation fee from the wallet when it covers it. */
    private static boolean settle(Store st, JSONObject o, JSONObject c) {
        int user = o.getIntValue("user_id"), fee = o.getIntValue("reservation_fee");
        if (o.getIntValue("paid") == 1 || Money.balance(st, user) + 1e-9 < fee) return false;
        Money.book(st, user, -fee, "合投预约金：" + c.getString("name"));
        o.put("paid", 1); o.put("paid_at", System.currentTimeMillis() / 1000);
        return true;
    }

    private static JSONObject open(Store st, Req r) {
        JSONObject c = crowd(st, r.id("id"));
        if (!"ongoing".equals(c.getString("status"))) throw new Failure(CLOSED, "该合投项目已经结束");
        return c;
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "api/v4/banners/crowds", r -> {
            List<JSONObject> l = st.data.getJSONArray("crowds").toJavaList(JSONObject.class).stream().map(c -> {
                JSONObject v = st.startupView(st.startups.get(c.getIntValue("startup_id")), r.user, false);
                v.put("crowd", view(st, c, r.user));
                return v;
            }).collect(Collectors.toList());
            JSONObject d = new JSONObject();
            d.put("startups", l);
            return ok(d);
        });
        s.on("GET", "api/v4/crowds/{id}", r -> {
            JSONObject d = new JSONObject();
            d.put("crowd", view(st, crowd(st, r.id("id")), r.user));
            return ok(d);
        });
        s.on("POST", "api/v4/crowds/{id}/reservation", r -> {
            JSONObject c = open(st, r), o = reservation(st, r, c), d = new JSONObject();
            boolean wallet = "wallet".equals(r.s("channel").trim());
            if (wallet && settle(st, o, c)) return ok(null);
            double due = wallet ? o.getIntValue("reservation_fee") - Money.balance(st, r.meId()) : o.getIntValue("reservation_fee");
            d.put("charge", Money.fmt(due));
            JSONObject res = ok(d);
            res.put("code", NEEDS_CHARGE); res.put("message", "请支付预约金");
            return res;
        });
        s.on("POST", "api/v4/crowds/{id}/recharge_and_reserve", r -> {
            JSONObject c = open(st, r), o = reservation(st, r, c), d = new JSONObject();
            double amount;
            try { amount = Double.parseDouble(r.s("amount").trim()); } catch (NumberFormatException e) { amount = 0; }
            if (amount <= 0) return err(FAILED, "充值金额无效");
            int me = r.meId();
            double paid = amount;
            d.put("charge", Money.charge(st, me, amount, "合投预约金充值", () -> {
                Money.book(st, me, paid, "微信充值");
                settle(st, o, c);
            }));
            return ok(d);
        });
        s.on("GET", "api/v4/crowds/reservations", r -> {
            int me = r.meId();
            JSONObject d = new JSONObject();
            d.put("orders", st.reservations.stream().filter(o -> o.getIntValue("user_id") == me).map(o -> {
                JSONObject c = crowd(st, o.getIntValue("crowd_id")), su = st.startups.get(c.getIntValue("startup_id")), v = new JSONObject(true), cv = new JSONObject(true);
                v.put("order_no", o.get("id"));
                for (String k : new String[]{"slice", "per_finance", "reservation_fee", "paid", "created"}) v.put(k, o.get(k));
                v.put("paid_at", o.getLongValue("paid_at"));
                cv.put("id", c.get("id")); cv.put("name", c.get("name")); cv.put("pitch", su.get("pitch")); cv.put("avatar", su.get("avatar"));
                cv.put("status", c.get("status"));
                v.put("crowd", cv);
                return v;
            }).collect(Collectors.toList()));
            return ok(d);
        });
    }
}
