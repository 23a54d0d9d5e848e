/*
 * Tracks whether the pay dialog counts as shown. The flag is static, so every instance shares it.
 */
package com.belvaza.ui.activity.ecard.showpaydialog;

/** 支付弹窗的状态：选定支付方式时显示，支付结束时 dismiss */
public class PayDialogController {
    private static boolean showDialog;

    public void setPayInfo(String payWayId, String amount) {
        // The arguments do not affect the state; only the flag is set.
        showDialog = true;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void dismiss() {
        showDialog = false;
    }
}
