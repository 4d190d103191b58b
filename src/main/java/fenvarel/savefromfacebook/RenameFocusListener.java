/*
 * When the rename field gains focus, selects all of its text and keeps the soft keyboard shown for
 * the rename dialog; losing focus does nothing.
 */
package fenvarel.savefromfacebook;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class RenameFocusListener implements android.view.View.OnFocusChangeListener {
    final VideoPlayerActivity activity;

    RenameFocusListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        Log.i("fastface", "focus 0");
        if (hasFocus) {
            try {
                Log.i("fastface", "focus 1");
                // setSelectAllOnFocus covers later focus changes, while the selectAll below acts
                // on the focus just gained.
                activity.renameField.setSelectAllOnFocus(true);
                Log.i("fastface", "focus 2");
                VideoPlayerActivity.renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                Log.i("fastface", "focus 3");
                ((EditText) view).selectAll();
                Log.i("fastface", "focus 4");
            } catch (Exception exception) {
                // A view that is not an EditText fails the cast and ends up here.
                Log.e("fastface", "Exception15:" + exception.toString());
            }
        }
    }
}
