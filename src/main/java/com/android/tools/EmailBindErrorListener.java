package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;

/**
 * Does nothing with a failed bind request, so no message is shown.
 */
class EmailBindErrorListener implements Response.ErrorListener {
    
    final EmailBindConfirmListener parent;
    
    EmailBindErrorListener(EmailBindConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
