// Written from its callers (ChargingLocationFilterFragment extends it; ChargingLocationFilterCheckListener reads DEFAULT_ARG through the subclass): the plain fragment the filter screen builds its own view in.
package fragment;

import androidx.fragment.app.Fragment;

/**
 * Abstract plain Fragment with no behaviour of its own; it adds only a shared default argument
 * value of zero.
 */
public abstract class FilterBaseFragment extends Fragment {
    public static final int DEFAULT_ARG = 0;
}
