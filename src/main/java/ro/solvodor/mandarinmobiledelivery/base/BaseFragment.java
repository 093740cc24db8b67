package ro.solvodor.mandarinmobiledelivery.base;

import androidx.fragment.app.Fragment;

/**
 * The common type of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
