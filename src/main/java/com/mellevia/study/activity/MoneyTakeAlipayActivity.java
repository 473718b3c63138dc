/*
 * Withdraws the user's whole balance to a typed Alipay account. onCreate shows the formatted
 * balance and attaches a watcher and a touch listener to the account field. onWithdrawClick
 * rejects a blank account, otherwise it opens a confirm dialog. Its OK and cancel listeners get
 * this activity, and through the static accessors they can build the request parameters and queue
 * the request under this screen's tag. onDestroy cancels anything still pending under that tag.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.AlipayCancelClickListener;
import com.android.tools.AlipayWithdrawClickListener;
import com.android.tools.MoneyTakeAlipayAccountTouchListener;
import com.android.tools.MoneyTakeAlipayAccountWatcher;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

import java.text.DecimalFormat;
import java.util.Map;

/** Withdraws the balance ("amount_info") to an Alipay account, after a confirm dialog. */
public class MoneyTakeAlipayActivity extends BaseActivity {

    private Context context;
    /**
     * Tag returned by getRequestTag and cancelled in onDestroy, so every request sent for this
     * screen must use it.
     */
    private final String className = MoneyTakeAlipayActivity.class.getName();

    private UserAmountModel amountInfo;
    private EditText accountEdit;
    private Drawable clearDrawable;

    public static Context getContext(MoneyTakeAlipayActivity activity) {
        return activity.context;
    }

    public static EditText getAccountEdit(MoneyTakeAlipayActivity activity) {
        return activity.accountEdit;
    }

    public static Drawable getClearDrawable(MoneyTakeAlipayActivity activity) {
        return activity.clearDrawable;
    }

    public static String getRequestTag(MoneyTakeAlipayActivity activity) {
        return activity.className;
    }

    /** The whole balance, to the account typed. */
    public static Map<String, String> getRequestParams(MoneyTakeAlipayActivity activity) {
        // Built anew on each call from the field's current trimmed text, so it reflects the
        // account as typed at the moment of the call.
        Map<String, String> params = RequestParams.newParams();
        params.put("type", "alipay");
        params.put("account", activity.accountEdit.getText().toString().trim());
        params.put("amount", getAmountText(activity));
        return params;
    }

    private static String getAmountText(MoneyTakeAlipayActivity activity) {
        // Always two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00". The same text
        // appears on screen, in the dialog and in the amount parameter.
        return new DecimalFormat("0.00").format(activity.amountInfo.getAmount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_take_alipay);
        context = this;
        // Read without a null check; getAmountText, and with it the balance line below, depends on
        // it.
        amountInfo = (UserAmountModel) getIntent().getSerializableExtra("amount_info");
        setTitleText(getString(R.string.money_alipay_title));
        ((TextView) findViewById(R.id.money_amount)).setText(getString(R.string.task_amount, getAmountText(this)));
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, getTheme());
        accountEdit = (EditText) findViewById(R.id.money_account);
        accountEdit.addTextChangedListener(new MoneyTakeAlipayAccountWatcher(this));
        accountEdit.setOnTouchListener(new MoneyTakeAlipayAccountTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // Drops pending requests for this screen before the activity goes away.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    public void onWithdrawClick(View v) {
        String account = accountEdit.getText().toString().trim();
        // The check runs on trimmed text, so an account of only spaces also gets the toast instead
        // of the confirm dialog.
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, getString(R.string.money_account_empty));
            return;
        }
        // The dialog text holds the same formatted amount and trimmed account that
        // getRequestParams will send.
        ToastHelper.showConfirm(context, R.string.app_name_exp,
                getString(R.string.money_alipay_confirm, getAmountText(this), account),
                R.string.ok, R.string.cancel,
                new AlipayWithdrawClickListener(this), new AlipayCancelClickListener(this));
    }
}
