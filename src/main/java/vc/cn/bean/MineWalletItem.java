/*
 * Holds one wallet flow row: id, name, status text, time string, an int flow code and an amount
 * string, all stored and returned unchanged.
 */
package vc.cn.bean;

/**
 * 钱包流水中的一项。balance 只在列表首行（余额行）设置，其余行保持 ""
 */
public class MineWalletItem {

    /**
     * Starting at "" instead of null lets callers test ordinary rows with isEmpty without a null
     * check.
     */
    private String balance = "";
    private int id;
    private String name;
    private String success_text;
    private String created_at;
    /**
     * flow is a bare int with no mapping in this class and reads 0 when unset.
     */
    private int flow;
    private String amount;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuccess_text(String success_text) {
        this.success_text = success_text;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSuccess_text() {
        return success_text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getFlow() {
        return flow;
    }

    public String getAmount() {
        return amount;
    }
}
