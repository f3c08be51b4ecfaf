// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): the fragment side,
// with only the members the project calls, done with the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment {

    /**
     * Adds a child fragment to a container of this fragment, tagged with its class name.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Shows showFragment and hides hideFragment, both siblings of this fragment.
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns true when this fragment consumed the back press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
