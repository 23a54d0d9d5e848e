package com.belvaza.ui.activity.ecard.showpaydialog;

/** 支付弹窗的状态：选定支付方式时记下支付方式和金额并显示，支付结束时 dismiss */
public class PayDialogController {
    private static String payWayId;
    private static String amount;
    private static boolean showDialog;

    public void setPayInfo(String payWayId, String amount) {
        PayDialogController.payWayId = payWayId;
        PayDialogController.amount = amount;
        showDialog = true;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void dismiss() {
        showDialog = false;
    }
}
