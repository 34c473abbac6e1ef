package com.calvotra.agent;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvotra.agent.fragments.HomeFragmentNov;
import com.calvotra.agent.fragments.MineFragment;
import com.calvotra.agent.fragments.RecruitmentPondFragment;
import com.calvotra.agent.fragments.WalletFragment;
import com.calvotra.agent.fragments.WorkerFragment;

/**
 * The main screen: a tab bar over one container that holds the five tab fragments, each created
 * the first time its tab is chosen and then shown or hidden.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TABS = {R.id.rb_main_home, R.id.rb_main_pond, R.id.rb_main_worker,
            R.id.rb_main_wallet, R.id.rb_main_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_main);
        tabs.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.rb_main_home)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main, fragments[index]);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        current = fragments[index];
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragmentNov();
            case 1:
                return new RecruitmentPondFragment();
            case 2:
                return new WorkerFragment();
            case 3:
                return new WalletFragment();
            default:
                return new MineFragment();
        }
    }
}
