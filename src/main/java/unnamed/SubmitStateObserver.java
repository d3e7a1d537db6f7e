/*
 * Observer of SubmitState for the submit screen. Its loading value toggles the progress group and
 * the Retake and Submit buttons, and a success or failure value then swaps the success groups or
 * shows a toast.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.seltevex.android.sdk.proview.R;

public final class SubmitStateObserver<T> implements Observer<SubmitState> {
    public final SubmitScreen presenter;

    public SubmitStateObserver(SubmitScreen screen) {
        this.presenter = screen;
    }

    @Override
    public void onChanged(SubmitState state) {
        SubmitScreen screen = this.presenter;
        // Boolean.TRUE.equals treats a null loading value as not loading.
        if (Boolean.TRUE.equals(state.loading)) {
            View view = screen.mView;
            Group group = (Group) view.findViewById(R.id.groupSubmit);
            ImageHelper.show(group);
            view = screen.mView;
            // disable and dim both buttons
            View view2 = (AppCompatButton) view.findViewById(R.id.btnRetake);
            view2.setEnabled(false);
            view2.setClickable(false);
            view2.setAlpha(0.5f);
            view2 = screen.mView;
            View view3 = (AppCompatButton) view2.findViewById(R.id.btnSubmit);
            view3.setEnabled(false);
            view3.setClickable(false);
            view3.setAlpha(0.5f);
        } else if (Boolean.FALSE.equals(state.loading)) {
            View view4 = screen.mView;
            Group group2 = (Group) view4.findViewById(R.id.groupSubmit);
            ImageHelper.hide(group2);
            view4 = screen.mView;
            AppCompatButton view5 = (AppCompatButton) view4.findViewById(R.id.btnRetake);
            ImageHelper.enable(view5);
            view4 = screen.mView;
            AppCompatButton view6 = (AppCompatButton) view4.findViewById(R.id.btnSubmit);
            ImageHelper.enable(view6);
        } else {
            View view32 = screen.mView;
            Group group3 = (Group) view32.findViewById(R.id.groupSubmit);
            ImageHelper.hide(group3);
            view32 = screen.mView;
            AppCompatButton view10 = (AppCompatButton) view32.findViewById(R.id.btnRetake);
            ImageHelper.enable(view10);
            view32 = screen.mView;
            view10 = (AppCompatButton) view32.findViewById(R.id.btnSubmit);
            ImageHelper.enable(view10);
        }
        // Failure is checked only when the state has not succeeded.
        if (true == state.succeeded) {
            View view11 = screen.mView;
            Group group4 = (Group) view11.findViewById(R.id.groupSuccessGone);
            // 8 is View.GONE and 0 is View.VISIBLE, so the pre-success group is hidden and the
            // success group shown.
            group4.setVisibility(8);
            view11 = screen.mView;
            Group group5 = (Group) view11.findViewById(R.id.groupSuccessVisible);
            group5.setVisibility(0);
            // After 2000 ms, SuccessDelayRunnable runs with this screen, on the looper of the
            // thread that created the Handler.
            new Handler().postDelayed(new SuccessDelayRunnable(screen), 2000);
        } else if (true == state.failed) {
            String message = state.message;
            ImageHelper.showToast(screen, message);
        }
    }
}
