package hczx.hospital.hcmt.app.base;

import android.app.Activity;
import android.content.Context;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments; mActivity is the activity the fragment is attached to.
 */
public class BaseFragment extends SupportFragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
