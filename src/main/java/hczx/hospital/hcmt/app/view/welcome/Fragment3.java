package hczx.hospital.hcmt.app.view.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

/**
 * Last welcome page: its button stores "flage" = false in "filename", so later starts skip the
 * welcome pages, and opens the main screen.
 */
public class Fragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome3, container, false);
        view.findViewById(R.id.btn_welcome_start).setOnClickListener(v -> {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("filename", Context.MODE_PRIVATE).edit();
            editor.putBoolean("flage", false);
            editor.apply();
            MainActivity_.intent(getActivity()).start();
            getActivity().finish();
        });
        return view;
    }
}
