/*
 * Shows a small dialog built from the title, content and isExit intent extras. Its one button
 * closes it and, for an exit dialog, reports onExit(true) to the game through SDK.
 */
package com.jh.game.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.game.sdk.R;
import com.jh.game.sdk.fusion.SDK;

/**
 * 提示框：显示 title 和 content，按钮关闭；isExit 为 true 时通知游戏退出
 */
public class TextDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_dialog);
        ((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
        // A missing extra defaults to false, so a dialog started without isExit only closes
        // itself.
        boolean isExit = getIntent().getBooleanExtra("isExit", false);
        findViewById(R.id.dialog_button).setOnClickListener(v -> {
            finish();
            if (isExit) {
                SDK.Get().ExitCallBack(true);
            }
        });
    }
}
