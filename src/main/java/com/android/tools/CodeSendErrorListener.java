package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

/**
 * Does nothing with a failed code request, so no message reaches the user.
 */
public class CodeSendErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;
    
    public CodeSendErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
