/*
 * Stores HistoryRecordInvestroBean rows in their own table through an ORMLite Dao obtained once in
 * the constructor. Failures are printed and swallowed. The methods use historyDao without a null
 * check, so a successful constructor is a precondition for every call.
 */
package vc.cn.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import vc.cn.bean.HistoryRecordInvestroBean;
import vc.cn.database.DatabaseHelper;

public class HistoryInvestorDao {
  private DatabaseHelper helper;
  private Dao<HistoryRecordInvestroBean, Integer> historyDao;

  public HistoryInvestorDao(Context context){
    try {
      helper=DatabaseHelper.getHelper(context);
      historyDao=helper.getDao(HistoryRecordInvestroBean.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void add(HistoryRecordInvestroBean recordBean){
    try {
      historyDao.create(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears the table by loading all rows with queryAll and then handing that list to the Dao's
   * collection delete, which removes the rows by id.
   */
  public void deleteAll(){
    try {
      List<HistoryRecordInvestroBean> list = queryAll();
      historyDao.delete(list);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void delete(HistoryRecordInvestroBean recordBean){
    try {
      historyDao.delete(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * The query is built from the non-default fields of recordBean. The result is null on
   * SQLException.
   */
  public List<HistoryRecordInvestroBean> queryMatch(HistoryRecordInvestroBean recordBean){
    List<HistoryRecordInvestroBean> list = null;
    try {
      list=historyDao.queryForMatching(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Null, not an empty list, when the query throws.
   */
  public List<HistoryRecordInvestroBean> queryAll(){
    List<HistoryRecordInvestroBean> list = null;
    try {
      list=historyDao.queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Overwrites the stored row that has recordBean's id.
   */
  public void update(HistoryRecordInvestroBean recordBean){
    try {
      historyDao.update(recordBean);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
