/*
 * Keeps two parallel search histories, general terms and investor terms, each with its own DAO and
 * bean type. The add methods and the query methods do the same work for each pair, so a change to
 * one should be mirrored in its twin.
 */
package vc.cn.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vc.cn.adapter.SearchHistoryAdapter;
import vc.cn.adapter.SearchHistoryInvestorAdapter;
import vc.cn.bean.HistoryRecordBean;
import vc.cn.bean.HistoryRecordInvestroBean;
import vc.cn.database.dao.HistoryDao;
import vc.cn.database.dao.HistoryInvestorDao;

/**
 * Search history: a term searched again moves to the end of the table, which
 * SearchActivity.latestRecord reads as the newest; the lists show the newest first.
 */
public class HistoryUtils {

    public static void dbAdd(String name, HistoryDao dao) {
        // Empty names are dropped before any DAO call, so a blank search leaves the table
        // untouched.
        if (StringUtils.isEmpty(name)) {
            return;
        }
        HistoryRecordBean bean = new HistoryRecordBean();
        bean.setName(name);
        // The probe bean carries only the name, and every row queryMatch returns for it is deleted
        // before the new row is added, so the fresh row lands after all older entries.
        List<HistoryRecordBean> same = dao.queryMatch(bean);
        if (same != null) {
            for (HistoryRecordBean old : same) {
                dao.delete(old);
            }
        }
        dao.add(bean);
    }

    public static void dbAddInvestor(String name, HistoryInvestorDao dao) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        HistoryRecordInvestroBean bean = new HistoryRecordInvestroBean();
        bean.setName(name);
        List<HistoryRecordInvestroBean> same = dao.queryMatch(bean);
        if (same != null) {
            for (HistoryRecordInvestroBean old : same) {
                dao.delete(old);
            }
        }
        dao.add(bean);
    }

    public static void dbQuery(SearchHistoryAdapter adapter, HistoryDao dao) {
        List<HistoryRecordBean> list = dao.queryAll();
        // A null from queryAll counts as no rows, so reverse and the adapter call still run with
        // an empty list.
        list = list == null ? new ArrayList<HistoryRecordBean>() : list;
        // Reversing puts the last-added term first: rows stored as a, b, c are shown as c, b, a.
        Collections.reverse(list);
        adapter.addAll(list, true);
    }

    public static void dbQueryInvestor(SearchHistoryInvestorAdapter adapter, HistoryInvestorDao dao) {
        List<HistoryRecordInvestroBean> list = dao.queryAll();
        list = list == null ? new ArrayList<HistoryRecordInvestroBean>() : list;
        Collections.reverse(list);
        adapter.addAll(list, true);
    }
}
