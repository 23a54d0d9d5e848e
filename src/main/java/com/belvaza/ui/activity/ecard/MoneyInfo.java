package com.belvaza.ui.activity.ecard;

/**
 * 充值金额列表的一行：jine 为金额或说明文字；value 为真时是金额；ischecked 0 未选，1 选中，2 选中并手动输入。
 */
public class MoneyInfo {
    private String jine;
    private boolean value;
    private int ischecked;

    public MoneyInfo(String jine, boolean value) {
        this.jine = jine;
        this.value = value;
    }

    public String getJine() { return jine; }
    public boolean isValue() { return value; }
    public int getIschecked() { return ischecked; }
    public void setIschecked(int ischecked) { this.ischecked = ischecked; }
}
