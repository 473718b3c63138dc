package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Request failures land here. The body is empty, so nothing is shown and the indicator is not
 * dismissed.
 */
class AlipayWithdrawErrorListener implements Response.ErrorListener {
    final AlipayWithdrawClickListener parent;

    AlipayWithdrawErrorListener(AlipayWithdrawClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
