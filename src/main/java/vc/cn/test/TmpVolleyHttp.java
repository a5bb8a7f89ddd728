/*
 * Declares a static doGet taking a user name and password; calling it does nothing.
 */
package vc.cn.test;

public class TmpVolleyHttp {
    public static void doGet(String user_name, String password) {
    }
}
