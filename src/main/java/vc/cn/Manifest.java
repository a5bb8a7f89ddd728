/*
 * Holds the name of the app's one custom receive permission as a string constant.
 */
package vc.cn;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "vc.cn.permission.MIPUSH_RECEIVE";
  }
}
