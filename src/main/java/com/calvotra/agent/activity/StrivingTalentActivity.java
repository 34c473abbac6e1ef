/*
 * Hosts two tabbed lists in one container and switches between them by hiding and showing
 * fragments instead of replacing them. The striving_talent_no tab, StrivingTalentFramentN, is
 * shown first. The striving_talent_yes tab, StrivingTalentFrament, also reveals a search icon that
 * opens SearchStrivingActivity. switchFragment keeps showFragment pointing at the visible fragment
 * and reuses fragments found by tag, so each tab's fragment is created once and keeps its state.
 */
package com.calvotra.agent.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.fragments.StrivingTalentFrament;
import com.calvotra.agent.fragments.StrivingTalentFramentN;

public class StrivingTalentActivity extends BaseOtherActivity implements View.OnClickListener {

    private TextView striving_talent_no, striving_talent_yes, text_huaxian_two, text_huaxian_three;
    private ImageView striving_talent_sercher, logo_home_title;
    /**
     * The fragment currently visible; switchFragment hides it at the start of every switch and
     * then replaces it with the one shown.
     */
    private Fragment showFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.striving_talent_layout);
    }

    @Override
    void initView() {
        striving_talent_sercher = (ImageView) findViewById(R.id.striving_talent_sercher);
        logo_home_title = (ImageView) findViewById(R.id.logo_home_title);
        striving_talent_no = (TextView) findViewById(R.id.striving_talent_no);
        striving_talent_yes = (TextView) findViewById(R.id.striving_talent_yes);
        text_huaxian_two = (TextView) findViewById(R.id.text_huaxian_two);
        text_huaxian_three = (TextView) findViewById(R.id.text_huaxian_three);
    }

    @Override
    void initData() {
        // Placeholder that gives the first switchFragment call an object to hide; it is never
        // added, and the fragment actually shown is a separate instance made from the class.
        showFragment = new StrivingTalentFramentN();
        switchFragment(StrivingTalentFramentN.class, StrivingTalentFramentN.TAG);
    }

    @Override
    void setListener() {
        striving_talent_sercher.setOnClickListener(this);
        logo_home_title.setOnClickListener(this);
        striving_talent_yes.setOnClickListener(this);
        striving_talent_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo_home_title:
                finish();
                break;
            case R.id.striving_talent_sercher:
                startActivity(new Intent(context, SearchStrivingActivity.class));
                break;
            case R.id.striving_talent_yes:
                striving_talent_sercher.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the underline's layout space, so the tab row does not shift when
                // the marker moves between tabs.
                text_huaxian_two.setVisibility(View.INVISIBLE);
                text_huaxian_three.setVisibility(View.VISIBLE);
                switchFragment(StrivingTalentFrament.class, StrivingTalentFrament.TAG);
                break;
            case R.id.striving_talent_no:
                // GONE removes the search icon from the layout while this tab is active.
                striving_talent_sercher.setVisibility(View.GONE);
                text_huaxian_two.setVisibility(View.VISIBLE);
                text_huaxian_three.setVisibility(View.INVISIBLE);

                switchFragment(StrivingTalentFramentN.class, StrivingTalentFramentN.TAG);
                break;
        }
    }

    /**
     * 切换Fragment
     *
     * @param cls
     */
    private Fragment switchFragment(Class<? extends Fragment> cls, String tag) {
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            //隐藏正在显示的Fragment
            ft.hide(showFragment);
            //根据TAG从activity中查找Fragment
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                //创建一个新的Fragment实例对象
                fragment = cls.newInstance();
            }
            if (fragment.isAdded()) {
                //判断传入的fragment是否已添加到FragmentManager管理器中
                ft.show(fragment);
            } else {
                // On first use the fragment is added to container fl_login under its tag, which is
                // what later lookups find.
                ft.add(R.id.fl_login, fragment, tag);
                ft.show(fragment);
            }
            // commit schedules the transaction on the main thread instead of running it at once.
            ft.commit();
            //赋值给正在显示的Fragment对象
            showFragment = fragment;
            return fragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
