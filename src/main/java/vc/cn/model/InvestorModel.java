/*
 * Eagerly created singleton offering three investor searches against VCAPI. search() does the full
 * work: it rejects an empty body, reads the "users" array and a "tip" string, converts the array
 * into Investor objects and posts them with the tip. In search(), empty data maps to code 925 and
 * a parse exception to 924. searchInvestors() and searchInvestorsFilter() differ only in the VCAPI
 * call they make. Both pass the "users" array on as JSON text in InvestorSearchEvent and report
 * failures as InvestorSearchError, so their listeners receive unconverted JSON.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import vc.cn.bean.Investor;

public class InvestorModel extends AmayaModel {
    private static InvestorModel investorModel = new InvestorModel();

    private InvestorModel() {
    }

    public static InvestorModel instance() {
        return investorModel;
    }

    /**
     * Locations, industries and rounds are forwarded exactly as the caller built them; this method
     * does no splitting or encoding.
     */
    public void search(int page, String type, String locations, String industries, String
            rounds) {
        VCAPI.searchFragmentInvest(page, type, locations, industries, rounds, new
                ICallBackListener() {
                    @Override
                    public void callbackSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            post(new AmayaEvent.InvestorError(925, "Data Empty"));
                        } else {
                            try {
                                // A body that is not a JSON object throws here and lands in the
                                // catch, which posts 924.
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                JSONArray investors = jsonObject.getJSONArray("users");
                                // getString yields null when "tip" is absent, and that null is
                                // posted as is alongside the list.
                                String tip = jsonObject.getString("tip");
                                // A missing key and an empty array are treated alike: both post
                                // 925 and return before any conversion.
                                if (investors == null || investors.size() == 0) {
                                    post(new AmayaEvent.InvestorError(925, "Data Empty"));
                                    return;
                                }
                                // The array is re-serialised and parsed as Investor; for example,
                                // an array of three user objects yields a list of three Investor.
                                List<Investor> list = JSON.parseArray
                                        (investors.toString(), Investor
                                                .class);
                                // This second emptiness check, on the converted list, means
                                // InvestorEvent is only ever posted with a non-empty list.
                                if (list == null || list.size() == 0) {
                                    post(new AmayaEvent.InvestorError(925, "Data Empty"));
                                    return;
                                }
                                post(new AmayaEvent.InvestorEvent(list, tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                                post(new AmayaEvent.InvestorError(924, "Data Parse Error"));
                            }
                        }
                    }

                    @Override
                    public void callbackError(int code, String msg) {
                        post(new AmayaEvent.InvestorError(code, msg));
                    }
                });
    }

    /**
     * Posts the "users" array as JSON text. If "users" is missing, the exception is caught,
     * printed and posted as an InvestorSearchError with code 924.
     */
    public void searchInvestors(int page, String keyword) {
        VCAPI.SEARCH_INVESTORS(page, keyword, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                try {
                    JSONArray investors = JSONObject.parseObject(data).getJSONArray
                            ("users");
                    // An empty "users" array is posted as the text "[]" rather than as an error,
                    // unlike search().
                    post(new AmayaEvent.InvestorSearchEvent(investors.toJSONString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    post(new AmayaEvent.InvestorSearchError(924, "Data Parse Error"));
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestorSearchError(code, msg));
            }
        });
    }

    /**
     * Reply handling is the same as in searchInvestors(); only the VCAPI call and its filter
     * arguments differ. A missing "users" key throws at toJSONString and posts 924.
     */
    public void searchInvestorsFilter(int page, String industries, String locations) {
        VCAPI.searchInvestorFilter(page, industries, locations, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                try {
                    JSONArray investors = JSONObject.parseObject(data).getJSONArray
                            ("users");
                    post(new AmayaEvent.InvestorSearchEvent(investors.toJSONString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    post(new AmayaEvent.InvestorSearchError(924, "Data Parse Error"));
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestorSearchError(code, msg));
            }
        });
    }

}
