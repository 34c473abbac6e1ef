/*
 * Runs the first-launch screen: a ViewPager holding the single page inflated in initData, a row of
 * three indicator dots with a highlight dot slid over them, and a consent flow that must finish
 * before the app opens. While page 0 scrolls, the pager listener shows the next button and opens
 * the consent dialog, and the isdialog flag keeps that dialog to one showing. Agreeing in the
 * dialog ticks mCheckBox, and the next button proceeds only when that box is checked, saving
 * first-open flags, telling CheckApp, starting MainActivity and finishing. Back presses are
 * swallowed, so leaving is only through the dialog or the button.
 */
package com.calvotra.agent.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.calvotra.agent.CheckApp;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.WelBaseActivity;
import com.calvotra.agent.WelInfoActivity;
import com.calvotra.agent.adatper.DepthPageTransformer;
import com.calvotra.agent.adatper.ViewPagerAdatper;
import com.calvotra.agent.units.SpUtil;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends WelBaseActivity {


    private ViewPager mIn_vp;
    private LinearLayout mIn_ll;
    private ImageView mLight_dots, mOne_dot, mTwo_dot, mThree_dot, mFour_dot;
    /**
     * Pixel gap between the left edges of the first two dots, measured once after layout; the
     * highlight dot's left margin is this times the page position.
     */
    private int mDistance;
    private List<View> mViewList;
    private Button mBtn_next;
    private CheckBox mCheckBox;
    private TextView mTextProtocol, mtextPrortocol_yonghu;
    private LinearLayout mLlProtocol;
    private RelativeLayout rl_dots;
    private AlertDialog dialog;
    /**
     * Starts at 1 and becomes 2 as soon as startDialog builds the dialog; startDialog does nothing
     * unless passed 1, so the many onPageScrolled calls on page 0 build only one dialog.
     */
    private int isdialog = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        SpUtil.getBoolean(this, "first_open");
        initView();
        initData();
        mIn_vp.setAdapter(new ViewPagerAdatper(mViewList));
        addDots();
        // Runs after addDots because the layout listener reads children 0 and 1 of mIn_ll, which
        // exist only once the dots are added.
        moveDots();

        mIn_vp.setPageTransformer(true, new DepthPageTransformer());

    }

    /**
     * 根据当前页面滑动动态计算 指示点的位置，设置到对应的位置
     */
    private void moveDots() {
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new
                ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example: dots at left 0 and 60 give mDistance 60, which includes the 40
                        // px right margin from addDots.
                        mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();
                        // Removed after the first pass so the distance is measured once rather
                        // than on every later layout.
                        mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
        mIn_vp.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int positionOffsetPixels) {
                // Position plus fraction gives the sliding spot: mDistance 60, position 1, v 0.5
                // gives an offset of 90.
                float offset = mDistance * (position + v);
                // The cast holds only while mLight_dots sits in a RelativeLayout in the layout
                // file.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int) offset;
                mLight_dots.setLayoutParams(params);

                // On page 0 the dot row and highlight are hidden, the button is shown, and
                // startDialog is called on every scroll callback, with isdialog keeping it to one
                // dialog.
                if (position == 0) {
                    mIn_ll.setVisibility(View.GONE);
                    mLight_dots.setVisibility(View.GONE);
                    rl_dots.setVisibility(View.GONE);
                    mBtn_next.setVisibility(View.VISIBLE);
//                    弹出开启dialog
                    startDialog(isdialog);
                }
                if (position != 0) {
                    // Dots reappear off page 0 only when the button is already visible.
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mIn_ll.setVisibility(View.VISIBLE);
                        mLight_dots.setVisibility(View.VISIBLE);
                        mBtn_next.setVisibility(View.VISIBLE);
                        rl_dots.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Snaps the highlight to the exact slot when a page settles, without the fraction
                // used while dragging.
                float offset = mDistance * position;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots
                        .getLayoutParams();

                params.leftMargin = (int) offset;
                mLight_dots.setLayoutParams(params);
                // The agreement row is shown only on page 0 and hidden on every other page; the
                // button stays visible on both branches.
                if (position == 0) {
                    mBtn_next.setVisibility(View.VISIBLE);

                    mLlProtocol.setVisibility(View.VISIBLE);

                    rl_dots.setVisibility(View.GONE);
                }

                if (position != 0) {
                    mBtn_next.setVisibility(View.VISIBLE);
                    mLlProtocol.setVisibility(View.GONE);

                    rl_dots.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * 动态添加3个指示点
     */
    private void addDots() {
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.wel_indicator_false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all three dots, so each gets the same 40 px gap on its
        // right.
        params.setMargins(0, 0, 40, 0);
        mIn_ll.addView(mOne_dot, params);

        mTwo_dot = new ImageView(this);

        mTwo_dot.setImageResource(R.drawable.wel_indicator_false);
        mIn_ll.addView(mTwo_dot, params);
        mThree_dot = new ImageView(this);

        mThree_dot.setImageResource(R.drawable.wel_indicator_false);
        mIn_ll.addView(mThree_dot, params);

        setClickListener();
    }

    /**
     * 小白点的点击事件，点击直接跳转到相对应的页面
     */
    private void setClickListener() {
        // Each dot jumps the pager to its own index, 0 to 2; an index beyond the adapter's page
        // count is clamped by ViewPager.
        mOne_dot.setOnClickListener(v -> mIn_vp.setCurrentItem(0));
        mTwo_dot.setOnClickListener(v -> mIn_vp.setCurrentItem(1));
        mThree_dot.setOnClickListener((v) -> mIn_vp.setCurrentItem(2));
    }

    private void initData() {
        mViewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // The view is inflated with a null parent, since the adapter attaches it to the pager
        // later.
        @SuppressLint("ResourceType") View view = LayoutInflater.from(this).inflate(R.layout.we_indicator1, null);
        mViewList.add(view);


    }

    private void initView() {
        mIn_vp = findViewById(R.id.in_viewpager);
        mIn_ll = findViewById(R.id.in_ll);
        mLight_dots = findViewById(R.id.iv_light_dots);
        mBtn_next = findViewById(R.id.bt_next);
        rl_dots = findViewById(R.id.rl_dots);
        mLlProtocol = findViewById(R.id.ll_wel_protocol);
        mCheckBox = findViewById(R.id.cb_wel);
        mTextProtocol = findViewById(R.id.tv_wel_protocol);
        mtextPrortocol_yonghu = findViewById(R.id.tv_wel_protocol_yonghu);


        mBtn_next.setOnClickListener(v -> {
            // Nothing proceeds unless the box is checked, which the user does by hand or enterApp
            // does from the dialog.
            if (mCheckBox.isChecked()) {

                // Two flags are written, "first_open" as true through SpUtil and "firstLogin" as
                // false in Util's preferences, before the activity finishes.
                SpUtil.putBoolean(WelcomeActivity.this, "first_open", true);

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                Util.getSharePreferences(this).edit().putBoolean("firstLogin", false).apply();
                boolean userAgree = CheckApp.getApp().isUserAgree();
                // The final true marks this as the agreeing call; the link handlers below pass
                // false.
                CheckApp.getApp().agree(this, false, getIntent().getExtras(), true);
                finish();
            } else {
                Toast.makeText(context, "请同意用户协议以继续", Toast.LENGTH_SHORT).show();
            }


        });


        // Opens the bundled privacy page in WelInfoActivity and calls agree with false, leaving
        // the checkbox unchanged.
        mTextProtocol.setOnClickListener(v -> {
            Intent protocolIntent = new Intent(this, WelInfoActivity.class);
            protocolIntent.putExtra("url", "/android_asset/privacycol.html");
            startActivity(protocolIntent);
            CheckApp.getApp().agree(this,false,getIntent().getExtras(),false);
        });
        mtextPrortocol_yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent protocolIntent = new Intent(WelcomeActivity.this, WelInfoActivity.class);
                protocolIntent.putExtra("url", "/android_asset/protocol.html");
                startActivity(protocolIntent);
                CheckApp.getApp().agree(WelcomeActivity.this, false, getIntent().getExtras(), false);

            }


        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key so it never reaches the default handling that would
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {


            return super.onKeyDown(keyCode, event);
        }


    }

    @Override
    public void onBackPressed() {
        // Left empty so a back press cannot finish the activity before consent.
        return;
    }

    private void startDialog(int is) {
        //服务协议

        if (is == 1) {
            // Set before the dialog is built so that calls arriving while it is open do not stack
            // a second dialog.
            isdialog = 2;
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            // Not cancelable, so the back key and outside taps do not close it; only the two
            // buttons do.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_intimate);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.main_menu_photo_anim);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Assigning flags replaces all window flags with dim-behind alone, with dimAmount
                // 0.5 setting half dimming.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);


                //取消或同意的点击事件
                TextView tv_1 = window.findViewById(R.id.tv_1);
                TextView tv_cancel = window.findViewById(R.id.tv_cancel);
                TextView tv_agree = window.findViewById(R.id.tv_agree);
                tv_cancel.setOnClickListener(v -> {
                    startFinish();
                });

                tv_agree.setOnClickListener(v -> {
                    enterApp();
                });
                String s = "感谢您选择易工宝交付版APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:" +
                        "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。" +
                        "如您对以上协议有任何疑问，可通过人工客服或发邮件至support@mail.example与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。" +
                        "如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";

                tv_1.setText(s);

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(s);
                //注册 富文本 文字
                final String privacy = "《隐私政策》";
                // The spans go at fixed character offsets in s, 65 and 72, each spanning the
                // length of its marker string, so any edit to the text before them shifts which
                // characters are clickable.
                ClickableSpan privacySpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        final Intent protocolIntent = new Intent(WelcomeActivity.this, WelInfoActivity.class);
                        protocolIntent.putExtra("url", "/android_asset/privacycol.html");
                        startActivity(protocolIntent);
                        CheckApp.getApp().agree(WelcomeActivity.this, false, getIntent().getExtras(), false);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.top_color));
                        ds.setUnderlineText(false);
                    }
                };
                //把对应的文字段落设置为展示形式
                stringBuilder.setSpan(privacySpan, 65, 65 + privacy.length(), 0);
                //服务协议
                final String protocol = "《用户协议》";
                ClickableSpan protocoSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        final Intent protocolIntent = new Intent(WelcomeActivity.this, WelInfoActivity.class);
                        protocolIntent.putExtra("url", "/android_asset/protocol.html");
                        startActivity(protocolIntent);
                        CheckApp.getApp().agree(WelcomeActivity.this, false, getIntent().getExtras(), false);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.top_color));
                        ds.setUnderlineText(false);
                    }
                };

                //加载点击事件
                stringBuilder.setSpan(protocoSpan, 72, 72 + protocol.length(), 0);
                // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
                // colored text shows but does nothing.
                tv_1.setMovementMethod(LinkMovementMethod.getInstance());

                // Replaces the plain text set earlier with the spanned copy, keeping it as a
                // Spannable so the spans stay live.
                tv_1.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void enterApp() {
        // Closes the dialog and ticks the box, which is the state the next button checks before
        // opening the app.
        dialog.cancel();
        mCheckBox.setChecked(true);
    }

    private void startFinish() {
        // Ends the whole process rather than only this activity, since back presses here are
        // blocked.
        System.exit(0);
    }
}
