/*
 * Declares an empty class in this package with no members.
 */
package vc.cn.bean;

public class ReadMe {
}
