/*
 * Replacement server (see ReplacementServer): personal info, bound accounts, feedback, help, about text, prices and orders.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingApi {
    private SettingApi() {
    }

    static void register(ReplacementServer server) {
        Store store = server.store;
        server.route("/app-user/change-info", call -> {
            Store.User me = call.requireUser();
            String name = call.param("name");
            if (name != null && !name.isEmpty()) {
                me.name = name;
            }
            if (call.param("shout") != null) {
                me.shout = call.param("shout");
            }
            if (call.param("avatar") != null) {
                me.avatar = call.param("avatar");
            }
            return Call.ok();
        });
        server.route("/app-user/feedback", call -> {
            Store.User me = call.user();
            Store.Feedback feedback = new Store.Feedback();
            feedback.userId = me == null ? 0 : me.id;
            feedback.content = call.required("content");
            feedback.appVersion = call.param("app_version");
            feedback.time = System.currentTimeMillis() / 1000;
            store.feedbacks.add(feedback);
            return Call.ok();
        });
        server.route("/app-utils/hr_info", call -> {
            if (store.hrInfo == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", null);
            }
            return Call.ok("hr_info", store.hrInfo);
        });
        server.route("/get-help", call -> {
            if (store.helpHtml == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", null);
            }
            return Call.ok("html", store.helpHtml);
        });
        server.route("/app-pay/price", call -> {
            if (store.price == null) {
                throw new ReplacementServer.Fail("NOT_FOUND", null);
            }
            List<Map<String, Object>> suites = new ArrayList<>();
            for (Store.Suite suite : store.price.suites) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("start", suite.start);
                entry.put("end", suite.end);
                entry.put("lift_rate", suite.liftRate);
                entry.put("product_id", suite.productId);
                suites.add(entry);
            }
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("base_rate", store.price.baseRate);
            price.put("suite", suites);
            return Call.ok("price", price);
        });
        server.route("/app-pay/alipay_get_buyinfo", call -> {
            Store.User me = call.requireUser();
            int totalFee = call.intParam("total_fee", 0);
            if (totalFee <= 0) {
                throw new ReplacementServer.Fail("PARAM_ERROR", "total_fee must be above 0");
            }
            Store.Order order = new Store.Order();
            order.id = store.newId();
            order.userId = me.id;
            order.totalFee = totalFee;
            store.orders.add(order);
            String buyinfo = "out_trade_no=\"" + order.id + "\"&subject=\"recharge\"&body=\"user " + me.id
                    + "\"&total_fee=\"" + totalFee + "\"";
            return Call.ok("buyinfo", buyinfo);
        });
    }
}
