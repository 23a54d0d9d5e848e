/*
 * Home screen for the card features. The grid is built locally, not loaded. It holds one NFC entry
 * whose id field carries a drawable resource id as text, and taps go to HomeItemClickListener. The
 * unbind button opens EcardUnbindActivity for a result, and an OK result closes this screen.
 */
package com.belvaza.ui.activity.ecard;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.ui.common.AppBaseActivity;

/** 一卡通首页：功能格子（id 为图标资源）和解绑 */
public class EcardHomeActivity extends AppBaseActivity implements View.OnClickListener {
    EcardGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_home);
        List<SubApp> items = new ArrayList<SubApp>();
        JSONObject nfc = new JSONObject();
        // The resource id is stored as a string so it fits SubApp's id field. The grid adapter
        // reads it back as the icon.
        nfc.put("id", String.valueOf(R.drawable.icon_ecard_nfc));
        nfc.put("name", getString(R.string.ecard_home_nfc));
        nfc.put("appDesc", "贴卡查看交易明细");
        // fastjson binds the map to SubApp by key name, so the keys must match SubApp's property
        // names.
        items.add(nfc.toJavaObject(SubApp.class));
        gridAdapter = new EcardGridAdapter(this);
        gridAdapter.setDataList(items);
        GridView grid = (GridView) findViewById(R.id.gvMenu);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new HomeItemClickListener(this));
        findViewById(R.id.btnUnbind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This is the only activity started for a result here, so onActivityResult does not check
        // the request code.
        startActivityForResult(new Intent(this, EcardUnbindActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 已解绑，关闭一卡通首页
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
