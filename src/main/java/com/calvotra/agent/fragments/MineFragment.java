/*
 * Shows the account screen: inflatView keeps the root view that initView searches, initData
 * creates a MinePresenter and fetches account data with the saved token, and the presenter answers
 * through onSuccess or onFail. onSuccess fills the header, the balance row and three recharge
 * tiles, saves the store ids and user type, and closes the loading dialog. The same fetch runs
 * again on onStart, onResume, pull-to-refresh and a matching activity result, so the screen picks
 * up changes made on the screens it opens. onClick sends each tapped row to another activity, and
 * logout empties the saved token before opening the login screen.
 */
package com.calvotra.agent.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.ExplainActivity;
import com.calvotra.agent.activity.FeedBackActivity;
import com.calvotra.agent.activity.GongzhonghaoActivity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.MoreFuwuActivity;
import com.calvotra.agent.activity.PaymentMethodActivity;
import com.calvotra.agent.activity.RechargeActivity;
import com.calvotra.agent.activity.StoreModifyActivity;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.MinePresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

/**
 * Acts as its own click listener, presenter view and refresh listener, so one instance receives
 * taps, fetch replies and pull-to-refresh events.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, MineContract.View, OnRefreshListener {
    public static final String TAG = MineFragment.class.getSimpleName();
    private ImageView mImgIcon;
    private View inflateView;
    private TextView mTextName;
    private TextView mBtnLogout;
    private ImageView bt_next_geren;
    private TextView text_gerenziliao_updata;
    private String token;
    private MinePresenter presenter;
    private LoadingDialog progressDialog;
    private RelativeLayout privacycol_mine_re;
    private ImageView mine_tuiguang_next;
    private TextView text_phone_title, text_main__quchongzhi, text_main__zhixiaojin, calvotra_num_mine,
            calvotra_num_mine_two, calvotra_num_mine_three, zhixiaojin_num_next, zhixiaojin_num_next_two,
            zhixiaojin_num_next_three, mine_song_one, mine_song_three, mine_song_two;
    private int mendianid, mendianuserid;
    /**
     * Package ids sent with the three recharge tiles, copied from package list entries 0, 1 and 2
     * in onSuccess; before that, or when the list has fewer than three entries, a tile sends 0 as
     * its rechhar_id extra.
     */
    private int rechhar_id1, rechhar_id2, rechhar_id3;
    private TextView mine_zhixiaojin_money, mine_zhixiaojin_money_three, mine_zhixiaojin_money_tow;
    private TextView mine_yue_zhixiaojin, mine_dimiss_zhixiaojin, mine_insert_zhixiaojin;
    private RelativeLayout add_yhk_card;
    private RelativeLayout feedback_mine_re;
    private RelativeLayout gongzhonghao_mine_fragment;

    private RelativeLayout mine_recharge_next_three, mine_recharge_next_two, mine_recharge_next;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        // The root is stored in inflateView because every findViewById in initView searches it, so
        // inflatView must run first; attachToRoot is false, so this call does not add the view to
        // container.
        return inflateView = inflater.inflate(R.layout.fragment_mine_layout_xiaoer, container, false);
    }


    @Override
    public void initView() {
        add_yhk_card = inflateView.findViewById(R.id.add_yhk_card);
        mine_tuiguang_next = inflateView.findViewById(R.id.mine_tuiguang_next);
        mImgIcon = inflateView.findViewById(R.id.img_mine_icon);
        bt_next_geren = inflateView.findViewById(R.id.bt_next_geren);
        text_gerenziliao_updata = inflateView.findViewById(R.id.text_gerenziliao_updata);
        mBtnLogout = inflateView.findViewById(R.id.btn_mine_logout);
        mTextName = inflateView.findViewById(R.id.text_name_title_mine);
        text_phone_title = inflateView.findViewById(R.id.text_phone_title);
        feedback_mine_re = inflateView.findViewById(R.id.feedback_mine_re);
        privacycol_mine_re = inflateView.findViewById(R.id.privacycol_mine_re);
        text_main__quchongzhi = inflateView.findViewById(R.id.text_main__quchongzhi);
        text_main__zhixiaojin = inflateView.findViewById(R.id.text_main__zhixiaojin);
        mine_song_three = inflateView.findViewById(R.id.mine_song_three);
        mine_song_two = inflateView.findViewById(R.id.mine_song_two);
        mine_song_one = inflateView.findViewById(R.id.mine_song_one);


        calvotra_num_mine = inflateView.findViewById(R.id.calvotra_num_mine);
        calvotra_num_mine_two = inflateView.findViewById(R.id.calvotra_num_mine_two);
        calvotra_num_mine_three = inflateView.findViewById(R.id.calvotra_num_mine_three);
        zhixiaojin_num_next_two = inflateView.findViewById(R.id.zhixiaojin_num_next_two);
        zhixiaojin_num_next_three = inflateView.findViewById(R.id.zhixiaojin_num_next_three);
        mine_zhixiaojin_money = inflateView.findViewById(R.id.mine_zhixiaojin_money);
        mine_zhixiaojin_money_tow = inflateView.findViewById(R.id.mine_zhixiaojin_money_two);
        mine_zhixiaojin_money_three = inflateView.findViewById(R.id.mine_zhixiaojin_money_three);
        zhixiaojin_num_next = inflateView.findViewById(R.id.zhixiaojin_num_next);

        mine_yue_zhixiaojin = inflateView.findViewById(R.id.mine_yue_zhixiaojin);
        mine_dimiss_zhixiaojin = inflateView.findViewById(R.id.mine_dimiss_zhixiaojin);
        mine_insert_zhixiaojin = inflateView.findViewById(R.id.mine_insert_zhixiaojin);


        mine_recharge_next_three = inflateView.findViewById(R.id.mine_recharge_next_three);
        mine_recharge_next_two = inflateView.findViewById(R.id.mine_recharge_next_two);
        mine_recharge_next = inflateView.findViewById(R.id.mine_recharge_next);
        gongzhonghao_mine_fragment = inflateView.findViewById(R.id.gongzhonghao_mine_fragment);
        // The dialog is shown at once for the first fetch and closed by onSuccess or onFail;
        // onResume shows it again, but onStart and onRefresh fetch without showing it.
        progressDialog = new LoadingDialog(activity);
        progressDialog.setTitle("正在加载...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void initData() {
        presenter = new MinePresenter(this);
        // This token is read once for the first load; onStart, onResume, onRefresh and
        // onActivityResult read a fresh one through Util.getToken.
        token = activity.getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE).getString("token", "");
        presenter.getMineData(token);
    }


    @Override
    public void onStart() {
        super.onStart();
        // presenter must already exist here because it is only created in initData; if it were
        // null this call would throw NullPointerException.
        presenter.getMineData(Util.getToken(activity));
    }

    @Override
    public void setListener() {
        mBtnLogout.setOnClickListener(this);
        text_gerenziliao_updata.setOnClickListener(this);
        privacycol_mine_re.setOnClickListener(this);
        feedback_mine_re.setOnClickListener(this);
        mine_tuiguang_next.setOnClickListener(this);

        text_main__quchongzhi.setOnClickListener(this);
        text_main__zhixiaojin.setOnClickListener(this);

        mine_recharge_next_three.setOnClickListener(this);
        mine_recharge_next_two.setOnClickListener(this);
        mine_recharge_next.setOnClickListener(this);
        add_yhk_card.setOnClickListener(this);
        gongzhonghao_mine_fragment.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, InfoActivity.class);
        switch (view.getId()) {

            case R.id.bt_next_geren:
                startActivity(new Intent(activity, StoreModifyActivity.class));
                break;

            case R.id.text_gerenziliao_updata: //修改资料
                Intent intent123 = new Intent(activity, StoreModifyActivity.class);
                startActivity(intent123);
                break;

            case R.id.btn_mine_logout: //退出登录

                // Ends the analytics profile session and stores an empty token, so anything that
                // later reads the token from these preferences gets an empty string, and then
                // opens LoginActivity.
                MobclickAgent.onProfileSignOff();
                activity.getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE).edit().putString("token", "").apply();
                startActivity(new Intent(activity, LoginActivity.class));
                break;


            case R.id.add_yhk_card:
                startActivity(new Intent(getActivity(), PaymentMethodActivity.class));   //跳转到收款方式


                break;

            case R.id.mine_tuiguang_next:
                // Logs the My_Home analytics event first, then passes the store ids from the last
                // onSuccess, which are 0 and 0 before any load, with Util.getApi to
                // Util.OpenWeiChatZhiduoduo.
                MobclickAgent.onEvent(activity, "My_Home", "我的-个人主页");
                Util.OpenWeiChatZhiduoduo(mendianid, mendianuserid, getActivity(), Util.getApi(activity));

                break;


            case R.id.feedback_mine_re:
                Intent intent_fback = new Intent(activity, FeedBackActivity.class);

                startActivity(intent_fback);
                break;


            case R.id.privacycol_mine_re:
                Intent intentduoduo = new Intent(activity, MoreFuwuActivity.class);
                startActivity(intentduoduo);
                break;


            case R.id.text_main__quchongzhi://去充值

                startActivity(new Intent(activity, RechargeActivity.class));

                break;


            case R.id.text_main__zhixiaojin://购买智小金


                startActivity(new Intent(activity, ExplainActivity.class));

                break;


            case R.id.mine_recharge_next:

                Intent intent_pwk = new Intent(getActivity(), RechargeActivity.class);
                // Tile one sends the id of package index 0, and the two tiles below send indexes 1
                // and 2, so the order of the package list decides which package each tile opens.
                intent_pwk.putExtra("rechhar_id", rechhar_id1);
                startActivity(intent_pwk);
                break;


            case R.id.mine_recharge_next_two:

                Intent intent_pwk_two = new Intent(getActivity(), RechargeActivity.class);
                intent_pwk_two.putExtra("rechhar_id", rechhar_id2);
                startActivity(intent_pwk_two);
                break;


            case R.id.mine_recharge_next_three:

                Intent intent_pwk_three = new Intent(getActivity(), RechargeActivity.class);
                intent_pwk_three.putExtra("rechhar_id", rechhar_id3);
                startActivity(intent_pwk_three);
                break;


            case R.id.gongzhonghao_mine_fragment:
                startActivity(new Intent(getActivity(), GongzhonghaoActivity.class));  //跳转到关注公众号

                break;

        }
    }

    @Override
    public void onFail(String message) {
        // Util.loginAgain gets the failure message first; dismiss runs only when the dialog is
        // showing, because fetches from onStart and onRefresh never show it.
        Util.loginAgain(message, activity);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onSuccess(MineBean bean) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Expects getData() to be non-null on success, and getZhixiaojiin() too for the balance
        // row below; each field is read straight from the reply.
        text_phone_title.setText(bean.getData().getMendianphone());
        // The store ids are passed on when the promotion row is tapped (until the first successful
        // load they stay 0) and saved, with the usertype, for OnlinemanagementActivity.
        mendianid = bean.getData().getMendianid();
        mendianuserid = bean.getData().getMendianuserid();
        SpUtils.getInstance(activity).setInt("mendianid_setword", mendianid);
        SpUtils.getInstance(activity).setInt("mendianuserid_setword", mendianuserid);
        SpUtils.getInstance(activity).setString("usertype", bean.getData().getUsertype());

        mTextName.setText(bean.getData().getTruename());//设置真实姓名

        // Appending "" turns each number into text so setText takes the CharSequence overload; a
        // bare int would be read as a string resource id.
        mine_yue_zhixiaojin.setText(bean.getData().getZhixiaojiin().getYue() + "");
        mine_dimiss_zhixiaojin.setText(bean.getData().getZhixiaojiin().getXiaohao() + "");
        mine_insert_zhixiaojin.setText(bean.getData().getZhixiaojiin().getChongzhi() + "");

        // Glide loads the head picture URL into mImgIcon in the background, so the image can show
        // up after the text fields are already filled.
        Glide.with(activity).load(bean.getData().getPicheadUrl()).into(mImgIcon);

        // Each of the three recharge tiles reads a fixed index, so with fewer than three packages
        // the tiles are left as they were; the fields above are filled either way.
        if (bean.getData().getPackagelist().size() < 3)
            return;
        rechhar_id1 = bean.getData().getPackagelist().get(0).getId();
        rechhar_id2 = bean.getData().getPackagelist().get(1).getId();
        rechhar_id3 = bean.getData().getPackagelist().get(2).getId();
        // Each gift is shown after the prefix 送, so a gift of 100 makes tile one read 送100.
        mine_song_one.setText("送" + bean.getData().getPackagelist().get(0).getGift());//立即充值的“送”
        mine_song_two.setText("送" + bean.getData().getPackagelist().get(1).getGift());
        mine_song_three.setText("送" + bean.getData().getPackagelist().get(2).getGift());

        calvotra_num_mine.setText("" + bean.getData().getPackagelist().get(0).getZhixiaojin());//设置立即充值的智小金数量
        calvotra_num_mine_two.setText("" + bean.getData().getPackagelist().get(1).getZhixiaojin());//设置立即充值的智小金数量
        calvotra_num_mine_three.setText("" + bean.getData().getPackagelist().get(2).getZhixiaojin());//设置立即充值的智小金数量

        // The unit price sits between a prefix and a per-unit suffix, so a price of 0.5 shows as
        // 低至0.5/个.
        zhixiaojin_num_next.setText("低至" + bean.getData().getPackagelist().get(0).getUnitprice() + "/个");
        zhixiaojin_num_next_two.setText("低至" + bean.getData().getPackagelist().get(1).getUnitprice() + "/个");
        zhixiaojin_num_next_three.setText("低至" + bean.getData().getPackagelist().get(2).getUnitprice() + "/个");

        // The price gets a yuan sign in front, so a money value of 99 shows as ¥99.
        mine_zhixiaojin_money.setText("¥" + bean.getData().getPackagelist().get(0).getMoney());//设置智小金的价格
        mine_zhixiaojin_money_tow.setText("¥" + bean.getData().getPackagelist().get(1).getMoney());//设置智小金的价格
        mine_zhixiaojin_money_three.setText("¥" + bean.getData().getPackagelist().get(2).getMoney());//设置智小金的价格
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only for request code 59 with RESULT_OK and only when the returned Intent has
        // the info extra equal to mine; calling equals on the literal keeps a missing extra from
        // throwing, but data itself must be non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == 59) {
            if ("mine".equals(data.getStringExtra("info"))) {
                // presenter stays null until initData has run, so a result that arrives before
                // then is ignored and does not throw.
                if (presenter != null) {
                    presenter.getMineData(Util.getToken(activity));
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches again with the current token; the loading dialog is not shown on this path.
        presenter.getMineData(Util.getToken(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has just fetched too, so coming back to the fragment sends two requests, and
        // whichever reply arrives first closes the dialog shown below.
        presenter.getMineData(Util.getToken(activity));
        progressDialog.show();
    }
}
