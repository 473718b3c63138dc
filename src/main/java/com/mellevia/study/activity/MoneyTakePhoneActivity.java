/*
 * Withdraws the whole balance as phone credit to a typed number. It follows the same flow as the
 * Alipay screen: onCreate shows the balance and wires the clear-icon watcher and touch listener,
 * and onWithdrawClick rejects a blank number before opening a confirm dialog. The dialog's
 * listeners receive this activity and use the static accessors for the field, the parameters and
 * the request tag. onDestroy cancels whatever is still queued under that tag.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.PhoneCancelClickListener;
import com.android.tools.PhoneWithdrawClickListener;
import com.android.tools.PhoneClearTouchListener;
import com.android.tools.PhoneClearIconWatcher;
import com.android.tools.RequestHelper;
import com.android.tools.RequestParams;
import com.android.tools.ToastHelper;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.teacher.R;

import java.text.DecimalFormat;
import java.util.Map;

/** Withdraws the balance ("amount_info") as phone credit, after a confirm dialog. */
public class MoneyTakePhoneActivity extends BaseActivity {

    private Context context;
    /**
     * Tag exposed by getRequestTag; onDestroy cancels every request queued under it.
     */
    private final String className = MoneyTakePhoneActivity.class.getName();

    private UserAmountModel amountInfo;
    private EditText inputView;
    private Drawable clearIcon;

    public static Context getContext(MoneyTakePhoneActivity activity) {
        return activity.context;
    }

    public static EditText getInputView(MoneyTakePhoneActivity activity) {
        return activity.inputView;
    }

    public static Drawable getClearIcon(MoneyTakePhoneActivity activity) {
        return activity.clearIcon;
    }

    public static String getRequestTag(MoneyTakePhoneActivity activity) {
        return activity.className;
    }

    /** The whole balance, to the phone number typed. */
    public static Map<String, String> getRequestParams(MoneyTakePhoneActivity activity) {
        // Read at call time from the field, so the number sent is whatever is typed when the OK
        // listener asks, trimmed.
        Map<String, String> params = RequestParams.newParams();
        params.put("type", "phone");
        params.put("account", activity.inputView.getText().toString().trim());
        params.put("amount", getAmountText(activity));
        return params;
    }

    private static String getAmountText(MoneyTakePhoneActivity activity) {
        // Two-decimal text, e.g. 7 gives "7.00" and 0.5 gives "0.50". It is used on screen, in the
        // confirm text and as the amount sent.
        return new DecimalFormat("0.00").format(activity.amountInfo.getAmount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_take_phone);
        context = this;
        // No null check, so the caller must pass this extra; the balance line right below already
        // needs it.
        amountInfo = (UserAmountModel) getIntent().getSerializableExtra("amount_info");
        setTitleText(getString(R.string.money_phone_title));
        ((TextView) findViewById(R.id.money_amount)).setText(getString(R.string.task_amount, getAmountText(this)));
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, getTheme());
        inputView = (EditText) findViewById(R.id.money_account);
        inputView.addTextChangedListener(new PhoneClearIconWatcher(this));
        inputView.setOnTouchListener(new PhoneClearTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this screen before it is destroyed.
        RequestHelper.cancelAll(className);
        super.onDestroy();
    }

    public void onWithdrawClick(View v) {
        String account = inputView.getText().toString().trim();
        // Only spaces count as empty after trimming, so the toast shows and no dialog opens.
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, getString(R.string.money_account_empty));
            return;
        }
        ToastHelper.showConfirm(context, R.string.app_name_exp,
                getString(R.string.money_phone_confirm, getAmountText(this), account),
                R.string.ok, R.string.cancel,
                new PhoneWithdrawClickListener(this), new PhoneCancelClickListener(this));
    }
}
