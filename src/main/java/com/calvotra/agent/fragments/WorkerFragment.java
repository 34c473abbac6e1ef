/*
 * Hosts two tabs that switch between WorkerPersonnelFragment and WorkerRecordFragment inside the
 * fl_login container, showing an underline under the chosen tab. switchFragment hides the fragment
 * held in showFragment, then shows the fragment found under the given tag or adds a newly created
 * one, so each tab keeps its instance and its state across switches. The search button and the
 * floating history button each open an activity.
 */
package com.calvotra.agent.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.EnterMembersActivity;
import com.calvotra.agent.activity.SearchStrivingActivity;
import com.calvotra.agent.view.ScrollFloatinigButton;

public class WorkerFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = WorkerFragment.class.getSimpleName();
    private TextView striving_talent_no;
    private TextView striving_talent_yes;
    private View inflateView;
    /**
     * The child fragment that the next switch will hide; switchFragment replaces it after each
     * commit.
     */
    private Fragment showFragment;
    private TextView text_huaxian_two;
    private ScrollFloatinigButton scrollFloatinigButton;
    private TextView text_huaxian_three;
    private ImageView striving_talent_sercher;


    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        inflateView = inflater.inflate(R.layout.fragment_work_layout, container, false);
        return inflateView;
    }

    @Override
    public void initView() {
        striving_talent_no = inflateView.findViewById(R.id.striving_talent_no);//未入职人员
        striving_talent_yes = inflateView.findViewById(R.id.striving_talent_yes);//已入职人员
        text_huaxian_two = inflateView.findViewById(R.id.text_huaxian_two);//未入职人员选中时下面的划线
        scrollFloatinigButton = inflateView.findViewById(R.id.tv_search_history_work);//分享历史
        text_huaxian_three = inflateView.findViewById(R.id.text_huaxian_three);//已入职人员选中时下面的划线
        striving_talent_sercher = inflateView.findViewById(R.id.striving_talent_sercher);//搜索
    }

    @Override
    public void initData() {
        // Gives hide a non-null target on the first switch; the instance actually shown is created
        // inside switchFragment, because nothing is registered under the tag yet.
        showFragment = new WorkerPersonnelFragment();
        //第一个进来就要替换这个人员分享fragment
        switchFragment(WorkerPersonnelFragment.class, WorkerPersonnelFragment.TAG);


    }

    @Override
    public void setListener() {

        striving_talent_yes.setOnClickListener(this);
        striving_talent_no.setOnClickListener(this);
        scrollFloatinigButton.setOnClickListener(this);
        striving_talent_sercher.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击搜索
            case R.id.striving_talent_sercher:

                Intent intent = new Intent(getActivity(), SearchStrivingActivity.class);
                startActivity(intent);


                break;
            //点击已入职人员
            case R.id.striving_talent_yes:
                //未申请前选择的灰色的划线
                text_huaxian_two.setVisibility(View.INVISIBLE);
                //申请后选中的划线
                text_huaxian_three.setVisibility(View.VISIBLE);
                // The underline for this tab is made visible and the other is hidden before the
                // fragments are switched.
                switchFragment(WorkerRecordFragment.class, WorkerRecordFragment.TAG);


                break;
            //点击未入职人员
            case R.id.striving_talent_no:
                //未申请前选择的灰色的划线
                text_huaxian_two.setVisibility(View.VISIBLE);
                //申请后选中的划线
                text_huaxian_three.setVisibility(View.INVISIBLE);
                switchFragment(WorkerPersonnelFragment.class, WorkerPersonnelFragment.TAG);


                break;
            //点击历史记录
            case R.id.tv_search_history_work:
                //跳转入职人员
                Intent intent1 = new Intent(getActivity(), EnterMembersActivity.class);
                startActivity(intent1);

                break;
        }
    }

    /**
     * 切换Fragment
     *
     * @param fragmentClass 要显示的fragment类
     * @param tag           fragment的标签
     * @return 当前显示的fragment，创建失败时为null
     */
    private Fragment switchFragment(Class<? extends Fragment> fragmentClass, String tag) {
        // Creating a fragment through reflection can throw checked exceptions; when it does,
        // nothing is committed, showFragment keeps its value and null is returned.
        try {
            //fragment管理器
            FragmentManager manager = getFragmentManager();
            //开启事务
            FragmentTransaction transaction = manager.beginTransaction();
            //隐藏之前的fragment
            transaction.hide(showFragment);

            // Looking the fragment up by tag reuses the instance added on an earlier switch
            // instead of building a new one.
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                // Needs a public constructor that takes no arguments.
                fragment = fragmentClass.newInstance();
            }
            //判断fragment是否添加过
            if (fragment.isAdded()) {
                //如果已经添加显示即可
                transaction.show(fragment);
            } else {
                //如果没有添加过，先添加显示即可
                transaction.add(R.id.fl_login, fragment, tag);
                transaction.show(fragment);
            }


            //提交事务
            transaction.commit();
            //当前正在显示的fragment
            showFragment = fragment;
            //返回当前显示的fragment
            return showFragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

}
