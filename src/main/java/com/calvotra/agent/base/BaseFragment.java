/*
 * Adds back-stack navigation to the platform Fragment. forward either hides this fragment and adds
 * the new one, or replaces the container's content, and records the change on the back stack.
 * backward pops the latest entry.
 */
package com.calvotra.agent.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class BaseFragment extends Fragment {

    /**
     * The container is this fragment's own id, which is its container's id when it was added to
     * one.
     */
    public void forward(Fragment fragment, boolean isAdd) {
        forward(this.getId(), fragment, null, isAdd);
    }

    public void forward(int FrameLayoutID, Fragment fragment, String tag, boolean isAdd) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (isAdd) {
            transaction.hide(this);
            transaction.add(FrameLayoutID, fragment);
        } else {
            transaction.replace(FrameLayoutID, fragment);
        }
        transaction.addToBackStack(tag);
        // The commit goes through even after state is saved, but the change can then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    public void backward() {
        FragmentManager manager = getFragmentManager();
        manager.popBackStack();
    }
}
