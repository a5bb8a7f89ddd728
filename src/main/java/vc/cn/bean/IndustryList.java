/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package vc.cn.bean;

public class IndustryList {
}
