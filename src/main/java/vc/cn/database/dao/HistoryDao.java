/*
 * Keeps HistoryRecordBean rows through an ORMLite Dao fetched from DatabaseHelper in the
 * constructor. Each method prints and swallows SQLException. None of them checks historyDao for
 * null, so they rely on the constructor having obtained it.
 */
package vc.cn.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import vc.cn.bean.HistoryRecordBean;
import vc.cn.database.DatabaseHelper;

public class HistoryDao {
  private DatabaseHelper helper;
  private Dao<HistoryRecordBean, Integer> historyDao;

  public HistoryDao(Context context){
    try {
      helper=DatabaseHelper.getHelper(context);
      historyDao=helper.getDao(HistoryRecordBean.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void add(HistoryRecordBean recordBean){
    try {
      historyDao.create(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Removes every record in two steps: queryAll loads them all, then the Dao deletes that
   * collection by id.
   */
  public void deleteAll(){
    try {
      List<HistoryRecordBean> list = queryAll();
      historyDao.delete(list);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void delete(HistoryRecordBean recordBean){
    try {
      historyDao.delete(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Matches on whichever fields are set in recordBean. Yields null if the query throws.
   */
  public List<HistoryRecordBean> queryMatch(HistoryRecordBean recordBean){
    List<HistoryRecordBean> list = null;
    try {
      list=historyDao.queryForMatching(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Returns null instead of an empty list when the query fails.
   */
  public List<HistoryRecordBean> queryAll(){
    List<HistoryRecordBean> list = null;
    try {
      list=historyDao.queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  public void update(HistoryRecordBean recordBean){
    try {
      historyDao.update(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
