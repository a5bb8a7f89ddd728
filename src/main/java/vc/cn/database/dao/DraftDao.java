/*
 * Reads and writes Draft rows. Any method reaches the database only if the constructor got the Dao
 * from DatabaseHelper.
 */
package vc.cn.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import vc.cn.bean.Draft;
import vc.cn.database.DatabaseHelper;

/**
 * ORMLite access for Draft rows keyed by Integer. Every SQLException is printed and swallowed, so
 * callers never see a failure; if the DAO cannot be created, every call does nothing.
 */
public class DraftDao {

  private DatabaseHelper helper;
  private Dao<Draft, Integer> productDao;

  public DraftDao(Context context){
    try {
      helper=DatabaseHelper.getHelper(context);
      productDao=helper.getDao(Draft.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void add(Draft product){
    try {
      if (productDao != null) productDao.create(product);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void delete(Draft product){
    try {
      if (productDao != null) productDao.delete(product);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * queryForMatching builds its query from the fields set on the given Draft, so callers fill in
   * only the columns to match. Returns null when the Dao is missing or the query throws.
   */
  public List<Draft> queryMatch(Draft product){
    List<Draft> list = null;
    try {
      if (productDao != null) list=productDao.queryForMatching(product);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Returns null rather than an empty list on failure, so check the result before using it.
   */
  public List<Draft> queryAll(){
    List<Draft> list = null;
    try {
      if (productDao != null) list=productDao.queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * ORMLite writes every column onto the row whose id equals the given Draft's id.
   */
  public void update(Draft product){
    try {
      if (productDao != null) productDao.update(product);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
