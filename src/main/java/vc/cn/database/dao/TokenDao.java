/*
 * Persists Token rows through an ORMLite Dao from DatabaseHelper. Each SQLException is printed and
 * dropped, so callers learn of failures only through null results. Like the history DAOs, the
 * methods call tokenDao without a null check.
 */
package vc.cn.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import vc.cn.bean.Token;
import vc.cn.database.DatabaseHelper;

public class TokenDao {

  private DatabaseHelper helper;
  private Dao<Token, Integer> tokenDao;

  public TokenDao(Context context){
    try {
      helper=DatabaseHelper.getHelper(context);
      tokenDao=helper.getDao(Token.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void add(Token token){
    try {
      tokenDao.create(token);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Two-step clear: fetch every Token with queryAll, then delete that list by id.
   */
  public void deleteAll(){
    try {
      List<Token> list = queryAll();
       tokenDao.delete(list);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void delete(Token token){
    try {
      tokenDao.delete(token);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds rows whose columns equal the fields set on token. Returns null if the query throws.
   */
  public List<Token> queryMatch(Token token){
    List<Token> list = null;
    try {
      list=tokenDao.queryForMatching(token);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Returns null rather than an empty list when the query fails.
   */
  public List<Token> queryAll(){
    List<Token> list = null;
    try {
      list=tokenDao.queryForAll();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return list;
  }

  public void update(Token token){
    try {
      tokenDao.update(token);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
