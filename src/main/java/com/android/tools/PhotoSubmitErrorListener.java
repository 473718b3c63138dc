package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.UserAuthPhotoActivity;

/**
 * Does nothing with a failed submission, so no message is shown.
 */
public class PhotoSubmitErrorListener implements Response.ErrorListener {
    
    final UserAuthPhotoActivity activity;
    
    public PhotoSubmitErrorListener(UserAuthPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
