/*
 * Plays one lesson, fetched through ClassPresenter by the "id" extra, as audio or video, and shows
 * its title, counts, like state and HTML description. getPlayerSuccess does all the setup:
 * classcate 2 chooses a MediaPlayer prepared in the background with a play/pause button, and any
 * other value chooses the JZVideoPlayerStandard view with a cover image. Seven seconds after the
 * data arrives, finishVideo reports the view. Like taps change the icon and count at once and then
 * send like, and likeSuccess flips the label. Audio playback runs a one-second Timer whose ticks
 * reach mHandler on the main thread to show the elapsed time, and onDestroy stops the timer and
 * releases whichever player was used.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.contract.ClassContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.ClassPresenter;
import com.calvotra.agent.units.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放界面
 */

public class PlayerActivity extends BaseOtherActivity implements ClassContract.View, View.OnClickListener {
    /**
     * The what code of the timer's tick messages, matched in mHandler.
     */
    private static final int msgKey1 = 1;
    private static WeakReference<PlayerActivity> mweakreference;
    private ImageView dianzan_play;
    private View mImgBack;
    private TextView mTextTitle;
    private TextView mTextTime;
    private TextView mTextWatch;
    private TextView mTextZan;
    private WebView mTextContent;
    private TextView mTextName;
    private TextView mTextDianZan;
    private ScrollView mScrollView;
    private View mLlTop;
    private View mTextTop;
    private View mLlDianZan;
    private int id;
    private ClassPresenter classPresenter;
    private LoadingDialog loadingDialog;
    /**
     * 1 means the user has liked this lesson and 0 means not; the starting 10 matches neither and
     * is replaced in getPlayerSuccess, while the classId check in onClick keeps like taps out
     * until then.
     */
    private int iszan = 10;
    /**
     * Stays 0 until getPlayerSuccess; onClick treats 0 as data not yet loaded.
     */
    private int classId;
    private int medakd = 1;

    private JZVideoPlayerStandard videoView_jz;
    private Uri uri;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by the onPrepared callback; play taps are ignored until it is true.
     */
    private boolean mediaPrepared;
    private long currentPosition;
    private String time;
    private LinearLayout top_player;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private WebView tv_player_content;
    private String urls;
    private RelativeLayout video_player_yin;
    private TextView text_plary_stop_video;
    private int zan_num;
    private int zanzannum_text;
    private ImageView button_image;
    /**
     * Becomes 2 on the first play tap, which is when mTimer is created; onDestroy cancels the
     * timer only in that case.
     */
    private int video_plary = 1;
    private WebSettings webSettings;
    /**
     * 2 marks an audio lesson; any other value is treated as video.
     */
    private int classcate;
    private String show_img;
    private SensorManager sensorManager;
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
    private long contentPosition;
    private RelativeLayout relative_yuyin_class_next;
    private RelativeLayout relative_shipin_class_next;
    private TextView text_video_plary;
    private LinearLayout zan_player;
    private View wrapper;
    private View title_warrry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
    }

    @Override
    void initView() {
        title_warrry = findViewById(R.id.title_warrry);
        wrapper = findViewById(R.id.wrapper);
        // Looked up from the same id as mTextContent, so both fields name one WebView.
        tv_player_content = (WebView) findViewById(R.id.tv_player_content);
        top_player = (LinearLayout) findViewById(R.id.top_player);
        video_player_yin = (RelativeLayout) findViewById(R.id.video_player_yin);
        text_plary_stop_video = (TextView) findViewById(R.id.text_plary_stop_video);
        button_image = (ImageView) findViewById(R.id.button_image);
        videoView_jz = (JZVideoPlayerStandard) findViewById(R.id.videoView_jz);
        relative_yuyin_class_next = (RelativeLayout) findViewById(R.id.relative_yuyin_class_next);
        relative_shipin_class_next = (RelativeLayout) findViewById(R.id.relative_shipin_class_next);
        mTextTitle = (TextView) findViewById(R.id.tv_player_title);
        mImgBack = findViewById(R.id.ll_player_back);
        mTextTime = (TextView) findViewById(R.id.tv_player_time);
        mTextWatch = (TextView) findViewById(R.id.tv_player_watch);
        mTextZan = (TextView) findViewById(R.id.tv_player_zan);
        mTextContent = (WebView) findViewById(R.id.tv_player_content);
        mTextName = (TextView) findViewById(R.id.tv_player_name);
        mTextTop = findViewById(R.id.tv_top_player);
        mTextDianZan = (TextView) findViewById(R.id.tv_zan_player);
        mLlTop = findViewById(R.id.top_player);
        text_video_plary = (TextView) findViewById(R.id.text_video_plary);
        mLlDianZan = findViewById(R.id.zan_player);
        dianzan_play = (ImageView) findViewById(R.id.dianzan_play);
        mScrollView = (ScrollView) findViewById(R.id.nsl_player);
        loadingDialog = new LoadingDialog(this);
        webSettings = mTextContent.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets the description page load insecure resources from a secure origin; the call is
            // guarded because the method exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        mTextContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must stay enabled, because imgReset does its resizing through a javascript:
        // URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mTextContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, when the description's img elements exist to be
                // resized.
                imgReset();
            }
        });

    }


    @Override
    void initData() {
        // 0 when the extra is missing; it is then sent to the server as the string "0".
        id = getIntent().getIntExtra("id", 0);
        classPresenter = new ClassPresenter(this);
        classPresenter.getPlayerData(Util.getToken(this), String.valueOf(id));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    void setListener() {
        mTextZan.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mLlDianZan.setOnClickListener(this);
        mLlTop.setOnClickListener(this);
        button_image.setOnClickListener(this);
    }

    @Override
    public void getClassSetSuccess(ClassSetBean classSetBean, boolean isRefresh) {

    }

    @Override
    public void getClassDetailSuccess(ClassDetailBean classDetailBean, boolean isGuanZhu) {

    }

    @Override
    public void getClassSetFail(String data) {
        // A failed like closes the loading dialog it opened.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        Util.loginAgain(data, PlayerActivity.this);
    }

    @Override
    public void getPlayerSuccess(PlayerBean data) {
        // classId is the id that the like and view-count requests send, and once it is non-zero
        // like taps are allowed.
        classId = data.getData().getId();
        iszan = data.getData().getIszan();
        // The label shows what a tap would do: unlike when already liked, like otherwise.
        if (iszan == 1) { //点赞
            dianzan_play.setBackgroundResource(R.drawable.dianzan_play_true);
            mTextDianZan.setText("取消点赞");
        } else {
            dianzan_play.setBackgroundResource(R.drawable.player_like_icon);
            mTextDianZan.setText("点赞");
        }
        classcate = data.getData().getClasscate();
        show_img = data.getData().getShowImg();
        // Example: classcate 2 parses getMp3Url and shows the audio panel, while classcate 1 or
        // any other value shows the video view and loads the cover into its thumbnail.
        if (classcate == 2) {
            uri = Uri.parse(data.getData().getMp3Url());
            videoView_jz.setVisibility(View.GONE);
            video_player_yin.setVisibility(View.VISIBLE);
            Log.e("TAG", "音频播放地址: "+data.getData().getMp3Url());
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(data.getData().getShowImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 得到图片
                            videoView_jz.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            videoView_jz.thumbImageView.setImageBitmap(resource);
                        }
                    });

            videoView_jz.setVisibility(View.VISIBLE);
            video_player_yin.setVisibility(View.GONE);
            uri = Uri.parse(data.getData().getVideoUrl());
            Log.e("TAG", "视频播放地址: "+data.getData().getVideoUrl());
        }
        // Runs for both lesson kinds, so the thumbnail is set even when the video view is hidden.
        Glide.with(this)
                .asBitmap()
                .load(data.getData().getShowImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 得到图片
                        videoView_jz.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        videoView_jz.thumbImageView.setImageBitmap(resource);
                    }
                });
        // Both the audio and video branches set uri. Only audio is prepared in MediaPlayer, in
        // the background.
        urls = String.valueOf(uri);
        // The video view below is still set up with this URL for audio lessons, though it stays
        // hidden.
        if (classcate == 2) {
            initMediaPlayer(urls);
        }

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        jzAutoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();
        videoView_jz.setUp(urls, 1);
        JZVideoPlayer.setVideoImageDisplayType(1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延时7秒后统计播放次数
                classPresenter.finishVideo(Util.getToken(PlayerActivity.this), classId);
            }
        }, 7000);
        mTextWatch.setText(data.getData().getReadNum() + "");
        mTextZan.setText(data.getData().getZanNum() + "");
        // The count without this store's own like, which the like and unlike taps add or leave out.
        zan_num = data.getData().getZanNum() - (iszan == 1 ? 1 : 0);
        mTextTime.setText(data.getData().getPlaytime() + "");
        mTextContent.getSettings().setDefaultTextEncodingName("utf-8");
        // The encoding is given explicitly so the Chinese description text is decoded as
        // UTF-8.
        mTextContent.loadDataWithBaseURL(null, data.getData().getClassDesc(), "text/html", "utf-8", null);

        mTextName.setText(data.getData().getClassname());
        text_plary_stop_video.setText(data.getData().getClassname());
        mTextTitle.setText(data.getData().getSeriesname());

        // The next-lesson panel is chosen by classcate 1 versus any other value, and the player
        // above by 2 versus any other value; the two choices agree for 1 and 2.
        if (data.getData().getClasscate() == 1) {
            relative_shipin_class_next.setVisibility(View.VISIBLE);
            relative_yuyin_class_next.setVisibility(View.GONE);

        } else {
            relative_shipin_class_next.setVisibility(View.GONE);
            relative_yuyin_class_next.setVisibility(View.VISIBLE);
        }
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void likeSuccess(BillResultBean billResultBean) {
        // Only the label waits for the server's answer; the icon, the count and iszan were already
        // changed in onClick.
        if ("点赞".equals(mTextDianZan.getText().toString())) {
            mTextDianZan.setText("取消点赞");
        } else {
            mTextDianZan.setText("点赞");
        }
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the video library handles the back press itself, for example to leave full screen,
        // the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_player_back:
                finish();
                break;
            case R.id.top_player:
                // Halts any running fling so it does not move the view again after the jump to the
                // top.
                mScrollView.fling(0);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                mScrollView.scrollTo(0, 0);
                break;
            case R.id.zan_player: //点赞
                // Before getPlayerSuccess, classId is 0, so a tap only shows a wait message.
                if (classId == 0) {
                    Toast.makeText(context, "数据加载中，请勿点击", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until likeSuccess or getClassSetFail closes it.
                loadingDialog.show();
                // Example: zanNum 12 with iszan 1 gives zan_num 11; a tap shows 11 and sends type
                // 2, and a second tap shows 12 and sends type 1.
                if (iszan == 1) { //取消点赞
                    dianzan_play.setBackgroundResource(R.drawable.player_like_icon);
                    iszan = 0;
                    if (mTextDianZan.equals("点赞")) {
                        mTextZan.setText("" + (zan_num - 1));
                    } else {
                        mTextZan.setText("" + (zan_num));
                    }
                    // Type 2 removes the like; the other branch sends type 1 to add it.
                    classPresenter.like(Util.getToken(this), 2, classId);
                } else {
                    dianzan_play.setBackgroundResource(R.drawable.dianzan_play_true);
                    zanzannum_text = 2;
                    mTextZan.setText("" + (zan_num + 1));
                    iszan = 1;
                    classPresenter.like(Util.getToken(this), 1, classId);
                }
                break;
            case R.id.button_image:
                // mediaPlayer is created in getPlayerSuccess and prepared in the background, so a
                // tap before that reply arrives or before it is prepared does nothing.
                if (mediaPlayer == null || !mediaPrepared) {
                    break;
                }
                // Records that a timer now exists so onDestroy cancels it.
                video_plary = 2;
                // Each tap replaces the timer, so it keeps ticking while paused; mHandler updates
                // the text only while the player is playing.
                inittime(video_plary);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    // The button shows the stop icon while playing and the start icon while
                    // paused.
                    Glide.with(this).load(R.drawable.stop_video_player).into(button_image);
                } else {
                    Glide.with(this).load(R.drawable.start_video_player).into(button_image);
                    mediaPlayer.pause();
                }
                break;
        }
    }

    //初始化MediaPlayer
    private void initMediaPlayer(String url) {
        try {
            // Called only for audio lessons, from getPlayerSuccess.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.isLooping();
            // prepareAsync returns at once; the player is ready after onPrepared. On IOException
            // the player is left unprepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPrepared = true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // 每秒刷新一次音频播放进度
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread, where this Handler was created, so it may update
            // text_video_plary; the Timer thread only posts messages.
            switch (msg.what) {
                case msgKey1:
                    // Any exception from the player, for example after it has been released, is
                    // only logged and that tick is skipped.
                    try {
                        if (mediaPlayer.isPlaying()) {
                            currentPosition = mediaPlayer.getCurrentPosition();
                            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINA);
                            // "00:00" is not a recognized zone ID, so Java falls back to GMT and
                            // the position is formatted as a plain duration with no local offset;
                            // 75000 ms prints as 01:15.
                            format.setTimeZone(TimeZone.getTimeZone("00:00"));
                            time = format.format(new Date(currentPosition));
                            text_video_plary.setText(time);
                        }
                    } catch (Exception e) {

                        Log.i("Exception Player", "跳出");
                    }
                    break;
            }

        }
    };


    /**
     * Only videos == 2 starts a timer. The old timer is cancelled first, so repeated taps leave
     * just one running; ticks start after one second and then repeat every second.
     */
    public void inittime(int videos) {
        if (videos == 2) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = msgKey1;
                    // The Timer thread may not touch views, so it hands each tick to mHandler.
                    mHandler.sendMessage(message);
                }
            };
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer exists only once video_plary is 2, which is why the cancel is guarded by it.
        if (video_plary == 2) {
            mTimer.cancel();
        }
        // The video library is released only for video lessons; audio lessons use MediaPlayer
        // instead.
        if (classcate != 2) {
            JZVideoPlayer.releaseAllVideos();
        }

        if (null != mediaPlayer) {
            // mediaPlayer stays null when no audio lesson was loaded.
            mediaPlayer.release();
        }
    }


    public void reset() {
    }

    private void imgReset() {
        // Caps every img at the view's width and keeps its aspect ratio through auto height, so
        // wide pictures in the description do not overflow sideways.
        mTextContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
    }


    public void release() {
    }

}
