/*
 * Form for binding a card with a number and a second secret field. Both are trimmed, and if either
 * is blank a toast is shown and nothing is sent. Otherwise the request, named by getBindMethod,
 * goes out with a BindCallback. StudentBindActivity reuses the whole form and overrides only the
 * method name, the hints and onBound.
 */
package com.belvaza.ui.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.common.AppBaseActivity;

/** 绑定校园卡：卡号和查询密码；成功后以 RESULT_OK 返回 */
public class EcardBindActivity extends AppBaseActivity implements View.OnClickListener {
    EditText numberView;
    EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_bind);
        numberView = (EditText) findViewById(R.id.etNumber);
        passwordView = (EditText) findViewById(R.id.etPassword);
        findViewById(R.id.btnBind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The method name comes from the overridable getBindMethod, so subclasses send a different
        // request with the same fields.
        EcardReqData req = new EcardReqData(getBindMethod());
        req.setNumber(numberView.getText().toString().trim());
        req.setPassword(passwordView.getText().toString().trim());
        // Whitespace-only input counts as blank because the values were trimmed before the check.
        if (req.getNumber().isEmpty() || req.getPassword().isEmpty()) {
            showToastMessage("请填写完整");
            return;
        }
        sendRequest(req, new BindCallback(this));
    }

    String getBindMethod() {
        return "ECARD_BIND";
    }

    /** 记下已绑定 */
    void onBound(LoginUserResult user) {
        // Sets both bind flags on the given user. StudentBindActivity replaces this and sets only
        // its own flag.
        user.setBindCard(true);
        user.setIsBindEcard(true);
    }
}
