package vc.cn.bean;

/**
 * 当前用户，XApplication.user 的类型
 */
public class User {
}
