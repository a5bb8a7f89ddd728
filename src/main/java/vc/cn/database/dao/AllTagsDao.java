/*
 * Stores and reads AllTags rows through an ORMLite Dao keyed by Integer, which the constructor
 * fetches from the shared DatabaseHelper. Every method checks the Dao for null first and prints,
 * then swallows, any SQLException.
 */
package vc.cn.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import vc.cn.bean.AllTags;
import vc.cn.database.DatabaseHelper;

public class AllTagsDao {
  private DatabaseHelper helper;
  private Dao<AllTags,Integer> allTadsDao;

  public AllTagsDao(Context context){
    try {
      helper =DatabaseHelper.getHelper(context);
      // If getHelper or getDao throws, allTadsDao stays null, and the null checks below then turn
      // every call into a no-op.
      allTadsDao=helper.getDao(AllTags.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void add(AllTags allTag){
    try {
      if (allTadsDao != null) allTadsDao.create(allTag);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void delete(AllTags allTag){
    try {
      if (allTadsDao != null) allTadsDao.delete(allTag);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public List<AllTags> queryAll(){
    // Stays null, not an empty list, when the Dao is missing or queryForAll throws, so callers
    // must check before iterating.
    List<AllTags> list = null;
    try {
      if (allTadsDao != null) list=allTadsDao.queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  public void update(AllTags product){
    try {
      if (allTadsDao != null) allTadsDao.update(product);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
