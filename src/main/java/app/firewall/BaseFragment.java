package app.firewall;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ads.AdManager;

/** Base of the main screen's pages: gives each page an ad manager once its view exists. */
public class BaseFragment extends Fragment {
    public AdManager adManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh manager is made each time the view is created, bound to the hosting activity.
        adManager = new AdManager(requireActivity());
    }
}
