/*
 * Holds one meeting address with its id and a default flag, set and read without checks.
 */
package vc.cn.bean;

/**
 * 约见地址；is_default 标记默认地址
 */
public class MeetingAddressBean {

    private int id;
    private String address;
    private boolean is_default;

    public void setId(int id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Named is_default rather than getIs_default, and returns false when the flag was never set.
     */
    public boolean is_default() {
        return is_default;
    }
}
