/*
 * Drives a home screen made of a horizontally paged order list, a horizontal poster strip, three
 * learning-material images, a resume counter and an order-taking toggle. initView binds views from
 * the layout built in inflatView. initData sizes the banner row, attaches adapters to the list and
 * promptionlist fields, and creates two presenters that take this fragment as their view. onStart
 * requests the home data with the stored token. onSucces refills both lists from the JSON reply
 * and records the login flag and learning ids that onClick later checks. It also stores the
 * order-taking status in SpUtils, and onSuccessM applies the result of toggling that status.
 */
package com.calvotra.agent.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.ClassActivity;
import com.calvotra.agent.activity.ClassDetailActivity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.PosterActivity;
import com.calvotra.agent.activity.RecruitmentMineActivity;
import com.calvotra.agent.activity.StrivingTalentActivity;
import com.calvotra.agent.adatper.HomeCityNumAdapter;
import com.calvotra.agent.adatper.PromptionPosterAdapter;
import com.calvotra.agent.bean.HomeFragmentBean;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.dialog.JieDanDialog;
import com.calvotra.agent.dialog.YouhuiDialog;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterImplMore;
import com.calvotra.agent.units.IContractMore;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.view.DropIndicator;
import com.calvotra.agent.view.ScrollFloatinigButton;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentNov extends BaseFragment implements View.OnClickListener, OnRefreshListener, IContractMore.IView, IContract.IView {
    public static final String TAG = HomeFragmentNov.class.getSimpleName();

    /**
     * Root view from inflatView; initView looks up every child through it, so inflatView must have
     * run first.
     */
    private View inflateView;
    private RecyclerView mRecyclerView, recycler_view_promotion_poster;
    private HomeCityNumAdapter homeCityNumAdapter;
    private PromptionPosterAdapter promptionPosterAdapter;
    /**
     * Handed to HomeCityNumAdapter once; onSucces clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    private List<HomeFragmentBean.DataDTO.OrderListDTO> list = new ArrayList<>();//用工大厅的信息
    /**
     * Same arrangement as list, for PromptionPosterAdapter.
     */
    private List<HomeFragmentBean.DataDTO.PosterListDTO> promptionlist = new ArrayList<>();//推广海报信息
    private ImageView my_order_title_nov, pratform_order_home_title, learning_community_home_title, home_Blue_clothing_Society, home_Blue_clothing_Society_image;//学习社区三个学习资料
    private ImageView home_blue_clothing_society, home_blue_clothing_society_image;
    private Presenter presenter;//首页接口
    private LinearLayout promotion_poster_home_title, monre_look_class_day, linearlayout_next, look_more;
    /**
     * Login flag from the last successful home load, where 1 means logged in. It stays 0 until a
     * load succeeds, so before that every guarded tap in onClick leads to LoginActivity.
     */
    private int isLogin;
    private RelativeLayout qiangrencai_home;
    private PresenterImplMore presenterImplMore;//接单状态的接口
    private ScrollFloatinigButton image_set_word_ac;
    /**
     * takeOrdersStatus comes from the home load and status from the toggle reply. statusHome is
     * re-read from the SpUtils key status_home when the talent entry is tapped.
     */
    private int takeOrdersStatus, status, statusHome;//接单
    /**
     * Starts empty and is re-read from the zhiduoduo_app preferences in initData and onStart, so a
     * token saved after login is picked up when the screen starts again.
     */
    private String token = "";
    private TextView striving_talent_home;
    /**
     * Set in onSucces from positions 0, 1 and 2 of the learning list and sent as the id extra to
     * ClassDetailActivity; each is 0 until a load sets it.
     */
    private int idone, idtwo, idthree;//学习的资料id

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        inflateView = inflater.inflate(R.layout.fragment_home_other_layoutx, container, false);
        return inflateView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /*初始化控件*/
    @Override
    public void initView() {
        linearlayout_next = inflateView.findViewById(R.id.linearlayout_next);
        look_more = inflateView.findViewById(R.id.look_more);
        mRecyclerView = inflateView.findViewById(R.id.rv_main_recommend_nov);
        recycler_view_promotion_poster = inflateView.findViewById(R.id.recycler_view_Promotion_Poster);
        my_order_title_nov = inflateView.findViewById(R.id.My_order_title_nov);
        monre_look_class_day = inflateView.findViewById(R.id.monre_look_class_day);
        pratform_order_home_title = inflateView.findViewById(R.id.pratform_order_home_title);
        learning_community_home_title = inflateView.findViewById(R.id.learning_community_home_title);
        promotion_poster_home_title = inflateView.findViewById(R.id.promotion_poster_home_title);
        home_blue_clothing_society = inflateView.findViewById(R.id.home_Blue_clothing_Society);
        home_blue_clothing_society_image = inflateView.findViewById(R.id.home_Blue_clothing_Society_image);
        qiangrencai_home = inflateView.findViewById(R.id.qiangrencai_home);
        image_set_word_ac = inflateView.findViewById(R.id.image_set_word_ac);
        // home_Blue_clothing_Society and home_blue_clothing_society resolve to the same view id,
        // as do the two _image fields. Click listeners are set through the lower-case pair and
        // images are loaded through the upper-case pair, so both act on the same two views.
        home_Blue_clothing_Society = inflateView.findViewById(R.id.home_Blue_clothing_Society);
        home_Blue_clothing_Society_image = inflateView.findViewById(R.id.home_Blue_clothing_Society_image);
        striving_talent_home = inflateView.findViewById
                (R.id.striving_talent_home);
    }

    /*初始化数据*/
    @Override
    public void initData() {
        // The banner row height is set to 20% of the screen width using integer math that
        // truncates. A 1080 px wide screen gives 1080 * 20 = 21600, then / 100 = 216 px.
        // Multiplying first keeps the rounding to the final division.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.widthPixels;//获取屏幕宽度
        int i = screenHeight * 20;
        int j = i / 100;
        ViewGroup.LayoutParams params = linearlayout_next.getLayoutParams();
        params.height = j;
        // The changed LayoutParams are set back so the view is laid out again with the new height.
        linearlayout_next.setLayoutParams(params);

        // Mode 0 is MODE_PRIVATE; if the key is missing the token is the empty default.
        SharedPreferences sp = activity.getSharedPreferences("zhiduoduo_app", 0);
        token = sp.getString("token", "");
        // Both grids have a span count of 1 and horizontal orientation, so each behaves as a
        // single horizontal row.
        GridLayoutManager gridLayoutManagerx = new GridLayoutManager(getActivity(), 1);
        GridLayoutManager gridLayoutManagery = new GridLayoutManager(getActivity(), 1);
        gridLayoutManagery.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridLayoutManagerx.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(gridLayoutManagerx);
        mRecyclerView.addItemDecoration(new DropIndicator());
        recycler_view_promotion_poster.setLayoutManager(gridLayoutManagery);
        // The adapters receive the field lists themselves, so later clear and addAll calls on
        // those lists followed by notifyDataSetChanged are how new data reaches the screen.
        homeCityNumAdapter = new HomeCityNumAdapter(getActivity(), list);
        promptionPosterAdapter = new PromptionPosterAdapter(getActivity(), promptionlist);
        mRecyclerView.setAdapter(homeCityNumAdapter);
        recycler_view_promotion_poster.setAdapter(promptionPosterAdapter);
        //按页吸附滚动
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Only the order list snaps page by page; the poster strip scrolls freely.
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        // Both presenters receive this fragment, which implements both callback interfaces;
        // onSucces parses the home reply and onSuccessM parses the order-taking reply.
        presenter = new Presenter(this);
        presenterImplMore = new PresenterImplMore(this);
    }

    /*点击监听*/
    @Override
    public void setListener() {
        my_order_title_nov.setOnClickListener(this);
        pratform_order_home_title.setOnClickListener(this);
        learning_community_home_title.setOnClickListener(this);
        promotion_poster_home_title.setOnClickListener(this);
        monre_look_class_day.setOnClickListener(this);
        home_blue_clothing_society.setOnClickListener(this);
        home_blue_clothing_society_image.setOnClickListener(this);
        qiangrencai_home.setOnClickListener(this);
        image_set_word_ac.setOnClickListener(this);
        look_more.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The token is re-read on every start so a token stored after login is used when the user
        // comes back; the home request then goes out each time the fragment starts.
        SharedPreferences sp = activity.getSharedPreferences("zhiduoduo_app", 0);
        token = sp.getString("token", "");
        presenter.Index_Home_Nov(token);//主列表
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // One intent is prepared by the switch and started once at the bottom; branches that show
        // a dialog or only toggle status return early so nothing is started.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.promotion_poster_home_title:
                // Guarded entries share one pattern. When isLogin is 1 the target screen is set;
                // otherwise the intent points to LoginActivity and a short prompt toast is shown.
                if (isLogin == 1) {
                    intent.setClass(activity, PosterActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.My_order_title_nov:
                if (isLogin == 1) {
                    intent.setClass(getActivity(), RecruitmentMineActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.monre_look_class_day:
                if (isLogin == 1) {
                    intent.setClass(getActivity(), ClassActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pratform_order_home_title:
                if (isLogin == 1) {
                    intent.setClass(getActivity(), NewRecruitmentTask.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.look_more:
                if (isLogin == 1) {
                    intent.setClass(getActivity(), NewRecruitmentTask.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            // The three learning views pass idone, idtwo or idthree as the id extra, matching
            // positions 0, 1 and 2 of the learning list from the last load.
            case R.id.learning_community_home_title:
                if (isLogin == 1) {
                    intent.setClass(activity, ClassDetailActivity.class);
                    intent.putExtra("id", idone);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.home_Blue_clothing_Society:
                if (isLogin == 1) {
                    intent.setClass(activity, ClassDetailActivity.class);
                    intent.putExtra("id", idtwo);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.home_Blue_clothing_Society_image:
                if (isLogin == 1) {
                    intent.setClass(activity, ClassDetailActivity.class);
                    intent.putExtra("id", idthree);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qiangrencai_home:
                if (isLogin == 1) {
                    // The status is read from SpUtils rather than from takeOrdersStatus, so it
                    // also reflects a toggle handled in onSuccessM.
                    statusHome = SpUtils.getInstance(getActivity()).getInt("status_home", 0);
                    if (statusHome == 1) {
                        intent.setClass(activity, StrivingTalentActivity.class);
                    } else {
                        // When the stored status is not 1, a confirmation dialog asks first.
                        // Agreeing calls jiedan_home and opens StrivingTalentActivity at once,
                        // without waiting for the toggle reply, while cancelling only closes the
                        // dialog.
                        JieDanDialog s = new JieDanDialog(getActivity());
                        s.setOnSelectClickListener(new JieDanDialog.OnSelectListener() {
                            @Override
                            public void onCancel() {
                                s.dismiss();
                            }

                            @Override
                            public void onAgree() {
                                presenterImplMore.jiedan_home(token);//切换接单状态
                                Intent intent = new Intent(getActivity(), StrivingTalentActivity.class);
                                getActivity().startActivity(intent);
                                s.dismiss();
                            }
                        });
                        s.show();
                        // Returns so the still-empty outer intent is not started behind the
                        // dialog.
                        return;
                    }
                } else {
                    // Unlike the other guarded entries, this one and the toggle button go to login
                    // without a toast.
                    intent.setClass(activity, LoginActivity.class);
                }
                break;
            case R.id.image_set_word_ac:
                if (isLogin == 1) {
                    // No screen is opened here; the button background and stored status change
                    // only when onSuccessM handles a toggle reply.
                    presenterImplMore.jiedan_home(token);//切换接单状态
                    return;
                } else {
                    intent.setClass(activity, LoginActivity.class);
                }
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onSucces(String success) {//首页数据刷新
        try {
            // Both lists are cleared before parsing. If parsing or any later step throws, the
            // catch refreshes the adapters with whatever was added before the failure, possibly
            // nothing.
            list.clear();
            promptionlist.clear();
            HomeFragmentBean jsonBean = new Gson().fromJson(success, HomeFragmentBean.class);
            if (jsonBean.isResult() == true) {
                List<HomeFragmentBean.DataDTO.OrderListDTO> orderListDTOS = jsonBean.getData().getOrderList();
                List<HomeFragmentBean.DataDTO.PosterListDTO> posterListDTOS = jsonBean.getData().getPosterList();
                //判断是否登录
                isLogin = jsonBean.getData().getIsLogin();
                //第一个数据
                list.addAll(orderListDTOS);
                // Only 1 and 0 are handled. Each sets the matching toggle background and stores
                // the value under status_home for the tap in onClick; any other value changes
                // neither.
                takeOrdersStatus = jsonBean.getData().getTakeOrdersStatus();//用来判断是否接单
                if (takeOrdersStatus == 1) {
                    image_set_word_ac.setBackgroundResource(R.drawable.set_word_title_home);
                    SpUtils.getInstance(getActivity()).setInt("status_home", takeOrdersStatus);
                } else if (takeOrdersStatus == 0) {
                    image_set_word_ac.setBackgroundResource(R.drawable.set_word_title_home_false);
                    SpUtils.getInstance(getActivity()).setInt("status_home", takeOrdersStatus);
                }
                int resumeTotal = jsonBean.getData().getResumeTotal();
                // Counts of 99 and above are capped: 98 shows as 98, while 99 or 120 show as 99+.
                if (resumeTotal >= 99) {
                    striving_talent_home.setText("99+");
                } else {
                    striving_talent_home.setText(resumeTotal + "");
                }
                if (jsonBean.getData().getAdItem().size() > 0) {
                    // The promo dialog opens on every successful load, and the load runs in
                    // onStart, so it appears again each time the screen returns.
                    new YouhuiDialog(getActivity(), jsonBean.getData().getAdItem().get(0).getImgUrl()).show();
                }
                //第二个数据
                promptionlist.addAll(posterListDTOS);


                // At least three learning items are expected. With fewer, get throws, the catch
                // below refreshes the adapters, and the images are skipped.
                idone = jsonBean.getData().getLearningCommunityList().get(0).getId();
                idtwo = jsonBean.getData().getLearningCommunityList().get(1).getId();
                idthree = jsonBean.getData().getLearningCommunityList().get(2).getId();
                // One rounded-corner option with a 15 px radius is shared by all three image
                // loads.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
                //学习资料
                Glide.with(this)
                        .load(jsonBean.getData().getLearningCommunityList().get(0).getShowImg())
                        .apply(options)
                        .into(learning_community_home_title);
                Glide.with(this)
                        .load(jsonBean.getData().getLearningCommunityList().get(1).getShowImg())
                        .apply(options)
                        .into(home_Blue_clothing_Society);
                Glide.with(this)
                        .load(jsonBean.getData().getLearningCommunityList().get(2).getShowImg())
                        .apply(options)
                        .into(home_Blue_clothing_Society_image);

                // Both the order adapter and the poster adapter are told about their refilled
                // lists.
                homeCityNumAdapter.notifyDataSetChanged();
                promptionPosterAdapter.notifyDataSetChanged();
            } else {
                // A null message makes toString throw, which lands in the catch below.
                Toast.makeText(getActivity(), jsonBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            homeCityNumAdapter.notifyDataSetChanged();
            promptionPosterAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onError(String error) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reuses the token from the last read in initData or onStart instead of reading
        // preferences again.
        presenter.Index_Home_Nov(token);//主列表
    }

    @Override
    public void onSuccessM(String success) {
        try {
            // Parses the toggle reply; on success the new status replaces the stored status_home
            // value and the button background follows it for 1 or 0. Any parse or null-data
            // exception is swallowed, leaving the button as it was.
            HomeJieDanBean jsonBean = new Gson().fromJson(success, HomeJieDanBean.class);
            if (jsonBean.isResult() == true) {
                status = jsonBean.getData().getStatus();
                SpUtils.getInstance(getActivity()).setInt("status_home", status);
                if (jsonBean.getData().getStatus() == 1) {
                    image_set_word_ac.setBackgroundResource(R.drawable.set_word_title_home);
                } else if (jsonBean.getData().getStatus() == 0) {
                    image_set_word_ac.setBackgroundResource(R.drawable.set_word_title_home_false);
                }
            } else {
                // A false result is treated as needing login: the message is toasted and
                // LoginActivity is started.
                Toast.makeText(getActivity(), jsonBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onErrorM(String error) {
    }

}
