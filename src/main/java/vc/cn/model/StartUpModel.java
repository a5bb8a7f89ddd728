/*
 * Singleton model that fetches startup lists through VCAPI and reports each result only as an
 * event posted with the inherited post method, so no method returns data. Every public method
 * hands VCAPI an anonymous ICallBackListener. On success the response body is parsed with
 * fastjson: the "startups" array is required and the "banners" array is optional. The callback
 * then posts either one success event carrying both lists, or one error event. The only shared
 * state is the single instance and the log tag.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import vc.cn.bean.EventSubjects;
import vc.cn.bean.EventSubjectsSearch;
import vc.cn.bean.StartupSearchBean;
import vc.cn.util.AmayaLog;

public class StartUpModel extends AmayaModel {

    /**
     * Created eagerly when the class loads; with the constructor private, instance() is the only
     * way to reach it.
     */
    private static StartUpModel startUpModel = new StartUpModel();
    /**
     * Used only by the log line in search().
     */
    private String TAG = getClass().getSimpleName();

    private StartUpModel() {
    }


    public static StartUpModel instance() {
        return startUpModel;
    }

    /**
     * The filter arguments go to VCAPI unchanged. Results arrive as StartUpEvent or StartUpError,
     * the same event types that email() posts, so subscribers to them receive both requests'
     * results.
     */
    public void search(int page, String type, String locations, String industries, String rounds) {
        VCAPI.searchFragmentInvest(page, type, locations, industries, rounds,
                new ICallBackListener() {
                    @Override
                    public void callbackSuccess(String data) {
                        // A null or empty body is reported with code 925. Later empty-data checks
                        // in this method use 924, unlike the other methods.
                        if (TextUtils.isEmpty(data)) {
                            post(new AmayaEvent.StartUpError(925, "Data Empty"));
                        } else {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                JSONArray startups = jsonObject.getJSONArray("startups");
                                JSONArray banners = jsonObject.getJSONArray("banners");
                                // A missing or empty startups array is an error even when banners
                                // are present. For example, {"startups":[],"banners":[{...}]}
                                // posts StartUpError(924, "Data Empty") and the banners are
                                // dropped.
                                if (startups == null || startups.size() == 0) {
                                    post(new AmayaEvent.StartUpError(924, "Data Empty"));
                                } else {
                                    // The JSONArray is serialized back to a string and parsed
                                    // again to get typed Startup beans.
                                    List<vc.cn.bean.Startup> list = JSON.parseArray(startups.toString(),
                                            vc.cn.bean.Startup.class);
                                    // Guards the typed result separately from the raw array. An
                                    // empty list here is reported as a parse error rather than
                                    // empty data.
                                    if (list == null || list.size() == 0) {
                                        post(new AmayaEvent.StartUpError(924, "Data Parse Error"));
                                    } else {
                                        // Banners are optional, so the event's second list stays
                                        // null when the key is absent or empty. For example,
                                        // {"startups":[{...}]} posts StartUpEvent(a one-item list,
                                        // null). Subscribers must handle a null banner list.
                                        List<EventSubjects> list1 = null;
                                        if (banners != null && banners.size() > 0) {
                                            list1 = JSON.parseArray(banners.toString(), EventSubjects.class);
                                        }
                                        // Logged at error level even on success. A null banner
                                        // list prints as "null".
                                        AmayaLog.e(TAG, "search()...list.size=" + list.size() + "--" + list1);
                                        post(new AmayaEvent.StartUpEvent(list, list1));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                post(new AmayaEvent.StartUpError(924, "Data Parse Error"));
                            }
                        }
                    }

                    @Override
                    public void callbackError(int code, String msg) {
                        // Request failures are forwarded with VCAPI's own code and message
                        // unchanged.
                        post(new AmayaEvent.StartUpError(code, msg));
                    }
                });

    }

    /**
     * Follows the same flow as search(), but binds StartupSearchBean and EventSubjectsSearch and
     * posts StartUpSearch events. An empty body, an empty startups array and an empty parsed list
     * all share code 925 with the same message, while exceptions use 924.
     */
    public void searchStartups(int page, String keyword) {
        VCAPI.SEARCH_STARTUPS(page, keyword, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                } else {
                    try {
                        JSONObject obj = JSONObject.parseObject(data);
                        JSONArray startups = obj.getJSONArray("startups");
                        JSONArray eventSubjects = obj.getJSONArray("banners");
                        if (startups == null || startups.size() == 0) {
                            post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                        } else {
                            // Same re-serialize-then-bind step as in search(), with the
                            // search-specific bean type.
                            List<StartupSearchBean> list = JSON.parseArray(startups.toString(), StartupSearchBean.class);
                            if (list == null || list.size() == 0) {
                                post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                            } else {
                                // Stays null unless banners has at least one element, so
                                // StartUpSearchEvent may carry a null second list.
                                List<EventSubjectsSearch> eventSubjectsList = null;
                                if (eventSubjects != null && eventSubjects.size() > 0) {
                                    eventSubjectsList = JSON.parseArray(
                                            eventSubjects.toString(),
                                            EventSubjectsSearch.class);
                                }
                                post(new AmayaEvent.StartUpSearchEvent(list, eventSubjectsList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.StartUpSearchError(924, "数据异常"));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.StartUpSearchError(code, msg));
            }
        });
    }

    /**
     * Same parsing as searchStartups, adding industry and location filters. Both methods post the
     * same StartUpSearch event types, so a subscriber cannot tell from the type which request
     * produced a result.
     */
    public void searchStartupsFilter(int page, String keywords, String industries, String locations) {
        VCAPI.searchStarupsFilter(page, keywords, industries, locations, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                } else {
                    try {
                        JSONObject obj = JSONObject.parseObject(data);
                        JSONArray startups = obj.getJSONArray("startups");
                        JSONArray eventSubjects = obj.getJSONArray("banners");
                        // As in searchStartups, an empty startups array is an error with code 925,
                        // whatever banners holds.
                        if (startups == null || startups.size() == 0) {
                            post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                        } else {
                            List<StartupSearchBean> list = JSON.parseArray(startups.toString(), StartupSearchBean.class);
                            if (list == null || list.size() == 0) {
                                post(new AmayaEvent.StartUpSearchError(925, "暂无更多数据"));
                            } else {
                                // Null unless banners is non-empty; the event may carry a null
                                // banner list.
                                List<EventSubjectsSearch> eventSubjectsList = null;
                                if (eventSubjects != null && eventSubjects.size() > 0) {
                                    eventSubjectsList = JSON.parseArray(
                                            eventSubjects.toString(),
                                            EventSubjectsSearch.class);
                                }
                                post(new AmayaEvent.StartUpSearchEvent(list, eventSubjectsList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.StartUpSearchError(924, "数据异常"));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.StartUpSearchError(code, msg));
            }
        });
    }

    /**
     * Fetches a page of subscribed startups into Startup and EventSubjects beans. Results are
     * posted as SubscriptionEvent or SubscriptionError, types no other method here uses.
     */
    public void subcribe(int page) {
        VCAPI.SUBSCRIB(page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.SubscriptionError(925, "暂无更多数据"));
                } else {
                    try {
                        JSONObject obj = JSONObject.parseObject(data);
                        JSONArray startups = obj.getJSONArray("startups");
                        JSONArray eventSubjects = obj.getJSONArray("banners");
                        // Empty body, empty startups array and empty parsed list all post
                        // SubscriptionError 925.
                        if (startups == null || startups.size() == 0) {
                            post(new AmayaEvent.SubscriptionError(925, "暂无更多数据"));
                        } else {
                            List<vc.cn.bean.Startup> list = JSON.parseArray(startups.toString(),
                                    vc.cn.bean.Startup.class);
                            if (list == null || list.size() == 0) {
                                post(new AmayaEvent.SubscriptionError(925, "暂无更多数据"));
                            } else {
                                // The banner list is null unless the response has at least one
                                // banner.
                                List<EventSubjects> eventSubjectsList = null;
                                if (eventSubjects != null && eventSubjects.size() > 0) {
                                    eventSubjectsList = JSON.parseArray(
                                            eventSubjects.toString(),
                                            EventSubjects.class);
                                }
                                post(new AmayaEvent.SubscriptionEvent(list, eventSubjectsList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.SubscriptionError(924, "数据异常"));
                    }
                }

            }

            @Override
            public void callbackError(int code, String msg) {
                // VCAPI's failure code and message pass through unchanged.
                post(new AmayaEvent.SubscriptionError(code, msg));
            }
        });
    }

    /**
     * Parses the response exactly like subcribe but posts StartUpEvent and StartUpError, the types
     * search() uses. A screen listening for search() results also receives this method's results
     * and errors.
     */
    public void email(int page) {
        VCAPI.EMAIL(page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.StartUpError(925, "暂无更多数据"));
                } else {
                    try {
                        JSONObject obj = JSONObject.parseObject(data);
                        JSONArray startups = obj.getJSONArray("startups");
                        JSONArray eventSubjects = obj.getJSONArray("banners");
                        // Unlike search(), an empty startups array here uses code 925 with the
                        // no-more-data message.
                        if (startups == null || startups.size() == 0) {
                            post(new AmayaEvent.StartUpError(925, "暂无更多数据"));
                        } else {
                            List<vc.cn.bean.Startup> list = JSON.parseArray(startups.toString(),
                                    vc.cn.bean.Startup.class);
                            if (list == null || list.size() == 0) {
                                post(new AmayaEvent.StartUpError(925, "暂无更多数据"));
                            } else {
                                // Stays null when banners is missing or empty.
                                List<EventSubjects> eventSubjectsList = null;
                                if (eventSubjects != null && eventSubjects.size() > 0) {
                                    eventSubjectsList = JSON.parseArray(
                                            eventSubjects.toString(),
                                            EventSubjects.class);
                                }
                                post(new AmayaEvent.StartUpEvent(list, eventSubjectsList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.StartUpError(924, "数据异常"));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                // Request failures keep VCAPI's code and message.
                post(new AmayaEvent.StartUpError(code, msg));
            }
        });
    }
}
