/*
 * Holds a public list of Users, each with one public int id.
 */
package vc.cn.bean;

import java.util.List;

public class TestMsh {

    public List<Users> users;

    public static class Users {
        public int id;
    }
}
