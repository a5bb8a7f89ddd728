/*
 * Holds only the selected coupon position and is Serializable so it can be put in a Bundle; the
 * position starts at 0 when unset.
 */
package vc.cn.bean;

import java.io.Serializable;

/**
 * 优惠券弹窗中选中的位置，经 Bundle 传递
 */
public class CouponSelectBean implements Serializable {

    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
