/*
 * Reuses the card-binding form to bind student details. Only the field hints, the request name
 * (STU_BIND) and onBound change, and onBound sets only the student flag.
 */
package com.belvaza.ui.activity.ecard;

import android.os.Bundle;

import com.belvaza.rest.entities.login.LoginUserResult;

/** 绑定学生信息：学号和姓名 */
public class StudentBindActivity extends EcardBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        numberView.setHint("学号");
        passwordView.setHint("姓名");
    }

    @Override
    String getBindMethod() {
        return "STU_BIND";
    }

    @Override
    void onBound(LoginUserResult user) {
        user.setBindStu(true);
    }
}
