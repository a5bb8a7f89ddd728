// Stand-in for the app's backend server: the wallet (a ledger per user, balance, transactions, withdrawal),
// pay charges for the WeChat pay screen, and coupons redeemed with codes from the data file. Billing is not
// rebuilt: a charge stays unpaid; only test code can mark one paid (markPaidForTest, reached by no HTTP path).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

public class Money {
    static final double MIN_WITHDRAW = 50;

    /** 12.5 -> "12.5", 100 -> "100", 0 -> "0" */
    static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String full(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static double balance(Store st, int user) {
        return st.ledger.stream().filter(t -> t.getIntValue("user_id") == user).mapToDouble(t -> t.getDoubleValue("amount")).sum();
    }

    /** Adds a ledger row (amount > 0 comes in, < 0 goes out) and keeps the user's balance field; returns the row. */
    static JSONObject book(Store st, int user, double amount, String name) {
        JSONObject t = new JSONObject(true);
        t.put("id", st.nextId("transaction")); t.put("user_id", user); t.put("name", name); t.put("amount", amount);
        t.put("created_at", System.currentTimeMillis());
        st.ledger.add(t);
        double now = balance(st, user);
        t.put("current_amount", fmt(now));
        st.users.get(user).put("balance", fmt(now));
        return t;
    }

    /** Takes amount off the user's wallet, or fails with the message the app shows when the balance is short. */
    static JSONObject pay(Store st, int user, double amount, String name) {
        if (balance(st, user) + 1e-9 < amount) throw new Failure(FAILED, "余额不足，请选择微信支付");
        return book(st, user, -amount, name);
    }

    /** A charge for the pay screen; then runs once the charge is paid. Returns what the app gets. */
    static JSONObject charge(Store st, int user, double amount, String subject, Runnable then) {
        JSONObject c = new JSONObject(true);
        c.put("id", "ch_" + st.token().substring(0, 24)); c.put("object", "charge"); c.put("livemode", false); c.put("paid", false);
        c.put("channel", "wx"); c.put("order_no", String.valueOf(st.nextId("charge"))); c.put("amount", Math.round(amount * 100));
        c.put("currency", "cny"); c.put("subject", subject); c.put("body", subject); c.put("created", System.currentTimeMillis() / 1000);
        c.put("credential", new JSONObject());
        JSONObject view = (JSONObject) c.clone();
        c.put("user_id", user); c.put("then", then);
        st.charges.put(c.getString("id"), c);
        return view;
    }

    /**
     * For tests only: marks a charge paid as the pay provider would report it, and applies what was paid for.
     * No HTTP path reaches this. False for an unknown or already paid charge.
     */
    public static boolean markPaidForTest(StubServer s, String chargeId) {
        synchronized (s.store) {
            JSONObject c = s.store.charges.get(chargeId);
            if (c == null || c.getBooleanValue("paid")) return false;
            c.put("paid", true);
            ((Runnable) c.get("then")).run();
            return true;
        }
    }

    // ---- coupons ----

    static JSONObject couponDef(Store st, String code) {
        for (Object o : st.data.getJSONArray("coupons")) if (((JSONObject) o).getString("code").equalsIgnoreCase(code)) return (JSONObject) o;
        return null;
    }

    /** used, expired (after end_at), inactive (before start_at) or active */
    static String couponStatus(Store st, JSONObject c) {
        JSONObject d = couponDef(st, c.getString("code"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return c.getBooleanValue("used") ? "used" : today.compareTo(d.getString("end_at")) > 0 ? "expired"
                : today.compareTo(d.getString("start_at")) < 0 ? "inactive" : "active";
    }

    static JSONObject couponView(Store st, JSONObject c) {
        JSONObject d = couponDef(st, c.getString("code")), v = new JSONObject(true);
        v.put("id", c.get("id"));
        for (String k : new String[]{"title", "activity_type", "min_cost_price", "start_at", "end_at", "use_condition", "body_array"}) v.put(k, d.get(k));
        v.put("face_price", fmt(d.getDoubleValue("face_price")));
        v.put("face_price_text", "discount".equals(d.getString("activity_type")) ? fmt(d.getDoubleValue("face_price")) + "折" : fmt(d.getDoubleValue("face_price")) + "元");
        v.put("start_at_text", d.getString("start_at").replace('-', '.'));
        v.put("end_at_text", d.getString("end_at").replace('-', '.'));
        v.put("status", couponStatus(st, c));
        return v;
    }

    /** The coupon of coupon_ids[] (null if none sent); it must be the user's, active and allowed for the price. */
    static JSONObject coupon(Store st, Req r, int user, int price) {
        List<String> ids = r.list("coupon_ids");
        if (ids.isEmpty() || "0".equals(ids.get(0))) return null;
        JSONObject c = st.coupons.stream().filter(x -> String.valueOf(x.getIntValue("id")).equals(ids.get(0)) && x.getIntValue("user_id") == user).findFirst().orElse(null);
        if (c == null || !"active".equals(couponStatus(st, c))) throw new Failure(FAILED, "优惠券不可用");
        int min = couponDef(st, c.getString("code")).getIntValue("min_cost_price");
        if (price < min) throw new Failure(FAILED, "满" + min + "元可用");
        return c;
    }

    /** The price after the coupon: a fixed amount off, or tenths of the price for a discount. */
    static double afterCoupon(Store st, JSONObject c, int price) {
        if (c == null) return price;
        JSONObject d = couponDef(st, c.getString("code"));
        double face = d.getDoubleValue("face_price");
        return "discount".equals(d.getString("activity_type")) ? price * face / 10 : Math.max(0, price - face);
    }

    static void register(StubServer s) {
        Store st = s.store;
        // the data file's wallet rows: [user, amount, name]
        for (Object o : st.data.getJSONArray("ledger")) book(st, ((JSONArray) o).getIntValue(0), ((JSONArray) o).getDoubleValue(1), ((JSONArray) o).getString(2));
        // the data file's coupons already held: [user, code] or [user, code, used]
        for (Object o : st.data.getJSONArray("user_coupons")) {
            JSONObject c = new JSONObject(true);
            c.put("id", st.nextId("coupon")); c.put("user_id", ((JSONArray) o).getIntValue(0)); c.put("code", ((JSONArray) o).getString(1));
            c.put("used", ((JSONArray) o).size() > 2 && ((JSONArray) o).getBooleanValue(2));
            st.coupons.add(c);
        }
        s.on("GET", "api/v4/wallet/balance", r -> {
            JSONObject d = new JSONObject();
            d.put("balance", fmt(balance(st, r.meId())));
            return ok(d);
        });
        s.on("GET", "api/v4/wallet/transactions", r -> {
            int me = r.meId();
            List<JSONObject> l = st.ledger.stream().filter(t -> t.getIntValue("user_id") == me).collect(Collectors.toList());
            Collections.reverse(l);
            JSONObject d = new JSONObject(true);
            d.put("balance", fmt(balance(st, me)));
            d.put("has_bankcard", 0);
            d.put("transactions", Store.page(l, r.page(), 20).stream().map(t -> {
                JSONObject v = new JSONObject(true);
                v.put("id", t.get("id")); v.put("name", t.get("name")); v.put("amount", fmt(Math.abs(t.getDoubleValue("amount"))));
                v.put("flow", t.getDoubleValue("amount") > 0 ? 1 : 0); v.put("created_at", full(t.getLongValue("created_at")));
                v.put("success_text", "成功");
                return v;
            }).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/wallet/transactions/{id}", r -> {
            int me = r.meId(), id = r.id("id");
            JSONObject t = st.ledger.stream().filter(x -> x.getIntValue("id") == id && x.getIntValue("user_id") == me).findFirst().orElse(null);
            if (t == null) return err(FAILED, "交易记录不存在");
            JSONObject v = new JSONObject(true), d = new JSONObject();
            v.put("flow", t.getDoubleValue("amount") > 0 ? 1 : 0); v.put("amount", fmt(Math.abs(t.getDoubleValue("amount"))));
            v.put("name", t.get("name")); v.put("paid_at", full(t.getLongValue("created_at"))); v.put("success_text", "成功");
            v.put("current_amount", t.get("current_amount"));
            d.put("transaction", v);
            return ok(d);
        });
        s.on("POST", "api/v4/ctquan_balances/withdraw", r -> {
            double amount;
            try { amount = Double.parseDouble(r.s("amount").trim()); } catch (NumberFormatException e) { return err(FAILED, "请输入提现金额"); }
            if (amount < MIN_WITHDRAW) return err(FAILED, "提现金额不能少于50元");
            if (!"weixin".equals(r.s("withdraw_type").trim())) return err(FAILED, "不支持的提现方式");
            if (balance(st, r.meId()) + 1e-9 < amount) return err(FAILED, "余额不足");
            book(st, r.meId(), -amount, "提现到微信");
            return ok(null);
        });
        s.on("GET", "api/v4/coupons", r -> {
            int me = r.meId();
            String status = r.s("status").trim();
            List<JSONObject> l = st.coupons.stream().filter(c -> c.getIntValue("user_id") == me).map(c -> couponView(st, c))
                    .filter(v -> status.isEmpty() || status.equals(v.getString("status"))).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(Store.page(l, r.page(), 20));
        });
        s.on("POST", "api/v4/coupons/fetch", r -> {
            int me = r.meId();
            String code = r.s("code").trim();
            JSONObject d = couponDef(st, code);
            if (d == null) return err(FAILED, "优惠码无效");
            if (st.coupons.stream().anyMatch(c -> c.getIntValue("user_id") == me && c.getString("code").equalsIgnoreCase(code)))
                return err(FAILED, "您已领取过该优惠券");
            JSONObject c = new JSONObject(true);
            c.put("id", st.nextId("coupon")); c.put("user_id", me); c.put("code", d.getString("code")); c.put("used", false);
            if ("expired".equals(couponStatus(st, c))) return err(FAILED, "该优惠码已过期");
            st.coupons.add(c);
            JSONObject data = new JSONObject(true);
            data.put("coupons", st.coupons.stream().filter(x -> x.getIntValue("user_id") == me).map(x -> couponView(st, x))
                    .filter(v -> "active".equals(v.getString("status"))).collect(Collectors.toList()));
            data.put("fetch_coupon", couponView(st, c));
            return ok(data);
        });
    }
}
