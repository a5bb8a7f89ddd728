/*
 * Carries a single public flag, need_evaluate, read and set directly with no accessors.
 */
package vc.cn.bean;

public class Evaluate {

    public boolean need_evaluate;
}
