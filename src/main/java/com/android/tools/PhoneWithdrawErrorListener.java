package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Request failures land here. The body is empty, so nothing is shown and the indicator is not
 * dismissed.
 */
class PhoneWithdrawErrorListener implements Response.ErrorListener {
    final PhoneWithdrawClickListener parent;

    PhoneWithdrawErrorListener(PhoneWithdrawClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
