/*
 * One row of the charge-amount grid: either a preset amount or the manual-entry label, told apart
 * by value.
 */
package com.belvaza.ui.activity.ecard;

/** 充值金额的一行：jine 为金额（value 为真）或说明文字；ischecked 见 ChargeAmountAdapter */
public class MoneyInfo {
    private String jine;
    private boolean value;
    /**
     * 0 means unchecked. EcardChargePayJineActivity reads 1 as a checked preset and any other
     * nonzero value as a checked manual row.
     */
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
