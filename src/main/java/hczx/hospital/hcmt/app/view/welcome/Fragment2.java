/*
 * Inflates the second welcome page's layout and returns it unattached (attachToRoot false), so the
 * container adds it itself.
 */
package hczx.hospital.hcmt.app.view.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;

/**
 * Welcome page 2 of 3.
 */
public class Fragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome2, container, false);
    }
}
