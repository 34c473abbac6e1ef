/*
 * Shows a store's online decoration page: three counters from the mine data, links to the review
 * list and the medal screens, and a dialog for picking one of three theme colour strings. initData
 * reads the token from shared preferences and starts two requests with it. MinePresenter fills the
 * counters through onSuccess(MineBean). PresenterImpl's colour reply lands in onSuccess(String),
 * which stores the current colour in theme_color. Opening the colour dialog reads theme_color to
 * mark the current choice, and each choice in the dialog sends an update through the same
 * PresenterImpl, whose reply comes back to that same onSuccess(String).
 */
package com.calvotra.agent.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.MendianColorBean;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.presenter.MinePresenter;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;

public class OnlineDecorationActivity extends BaseOtherActivity implements View.OnClickListener, MineContract.View, IContract.IView {
    private RelativeLayout medal_visible;
    private LinearLayout ll_decoration_back;
    private TextView yesterday;
    private TextView share;
    private TextView count;
    private MinePresenter presenter;
    private IContract.IPresenter iPresenter;
    private String token;
    private RelativeLayout mendian_evaluate;
    private RelativeLayout medal_visible_color;
    /**
     * These dialog views are reassigned each time the colour dialog is opened, so after several
     * openings they refer only to the newest dialog's views.
     */
    private RelativeLayout relativelayout_red;
    private RelativeLayout relativelayout_blue;
    private RelativeLayout relativelayout_chengge;
    private TextView mendian_color_blue;
    private TextView mendian_color_red;
    private TextView mendian_color_chengge;
    private Button btn_mendian_color;
    private ImageView title_color_dismis;
    /**
     * Null until a colour reply with a param arrives; the dialog compares it verbatim with the
     * three strings it sends, so any other value marks no choice.
     */
    private String theme_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinedecoration);
    }

    @Override
    void initView() {
        medal_visible_color = findViewById(R.id.medal_visible_color);
        ll_decoration_back = findViewById(R.id.ll_decoration_back);
        yesterday = findViewById(R.id.tv_onlinedecoration_yesterday);
        share = findViewById(R.id.tv_onlinedecoration_share);
        count = findViewById(R.id.tv_onlinedecoration_count);
        medal_visible = findViewById(R.id.medal_visible);
        mendian_evaluate = findViewById(R.id.mendian_evaluate);
    }

    @Override
    void initData() {
        iPresenter = new PresenterImpl(this);
        presenter = new MinePresenter(this);
        // When no token is stored the default is passed on as is; nothing here checks it before
        // the two requests.
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        // The two requests go through different presenters; only the colour request's reply,
        // parsed in onSuccess(String), sets theme_color.
        presenter.getMineData(token);
        iPresenter.ShowMendainColor(token);
    }

    @Override
    void setListener() {
        ll_decoration_back.setOnClickListener(this);
        mendian_evaluate.setOnClickListener(this);
        medal_visible.setOnClickListener(this);
        medal_visible_color.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases match on the clicked view's id; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ll_decoration_back:
                finish();
                break;
            case R.id.mendian_evaluate:
                startActivity(new Intent(OnlineDecorationActivity.this, OnlinevaluationActivity.class));
                break;
            case R.id.medal_visible:
                startActivity(new Intent(OnlineDecorationActivity.this, MedalVisiblesActivity.class));
                break;
            case R.id.medal_visible_color:
                // Each click builds and shows a fresh dialog; because it is not cancelable, back
                // and outside touches leave it open, so it closes only through the button or the
                // close icon below.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.alert_dialog_online_color, null);
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                relativelayout_red = view.findViewById(R.id.relativelayout_red);
                relativelayout_blue = view.findViewById(R.id.relativelayout_blue);
                relativelayout_chengge = view.findViewById(R.id.relativelayout_chengge);
                mendian_color_blue = view.findViewById(R.id.mendian_color_blue);
                mendian_color_red = view.findViewById(R.id.mendian_color_red);
                mendian_color_chengge = view.findViewById(R.id.mendian_color_chengge);
                title_color_dismis = view.findViewById(R.id.title_color_dismis);
                btn_mendian_color = view.findViewById(R.id.btn_mendian_color);
                // An exact match shows that choice's marker; a value matching none of the three
                // strings leaves every marker as the layout was inflated.
                if (theme_color == null) {
                    // colour not loaded yet, nothing to mark
                } else if (theme_color.equals("red,#E50012")) {
                    mendian_color_red.setVisibility(View.VISIBLE);
                } else if (theme_color.equals("blue,#E0782FF")) {
                    mendian_color_blue.setVisibility(View.VISIBLE);
                } else if (theme_color.equals("orange,#EFF800F")) {
                    mendian_color_chengge.setVisibility(View.VISIBLE);
                }
                // The button and the close icon only dismiss; a colour is sent as soon as its row
                // is tapped, not when the dialog closes.
                btn_mendian_color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                title_color_dismis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Each row sends its colour string at once and switches the markers before any
                // reply, so the markers show the tap rather than what the server accepted;
                // theme_color changes only when the reply is parsed. Example: tapping blue sends
                // "blue,#E0782FF", shows mendian_color_blue and hides the red and orange markers.
                relativelayout_red.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPresenter.UpdataMendianColor(token, "red,#E50012");
                        mendian_color_blue.setVisibility(View.GONE);
                        mendian_color_red.setVisibility(View.VISIBLE);
                        mendian_color_chengge.setVisibility(View.GONE);
                    }
                });
                relativelayout_blue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPresenter.UpdataMendianColor(token, "blue,#E0782FF");
                        mendian_color_blue.setVisibility(View.VISIBLE);
                        mendian_color_red.setVisibility(View.GONE);
                        mendian_color_chengge.setVisibility(View.GONE);
                    }
                });
                relativelayout_chengge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPresenter.UpdataMendianColor(token, "orange,#EFF800F");
                        mendian_color_blue.setVisibility(View.GONE);
                        mendian_color_red.setVisibility(View.GONE);
                        mendian_color_chengge.setVisibility(View.VISIBLE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(MineBean bean) {
        // Each counter is read from the reply's data object and turned into text with
        // String.valueOf.
        yesterday.setText(String.valueOf(bean.getData().getYestodyNum()));
        share.setText(String.valueOf(bean.getData().getExtQiuzhinum()));
        count.setText(String.valueOf(bean.getData().getExtTotalview()));
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Receives both the ShowMendainColor reply and UpdataMendianColor replies: each carries the
     * store's theme colour, the loaded one or the one the update accepted; a refused update has
     * none and leaves it as it was.
     */
    @Override
    public void onSuccess(String success) {
        Gson gson = new Gson();
        MendianColorBean mendianColorBean = gson.fromJson(success, MendianColorBean.class);
        if (mendianColorBean.getParam() != null) {
            theme_color = mendianColorBean.getParam().getTheme_color();
        }
    }

    @Override
    public void onFail(String fail) {

    }

}
