package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

/**
 * Does nothing with a failed verification request, so no message is shown.
 */
public class CodeVerifyErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeVerifyErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
