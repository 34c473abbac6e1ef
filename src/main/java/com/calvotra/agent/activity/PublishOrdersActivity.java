/*
 * Screen for composing and submitting a job posting: text fields, a gender choice, city and
 * position pickers, a highlight-tag dialog and up to five photos. Each picked photo is read into a
 * bitmap, Base64-encoded and uploaded on its own with OkHttp, and the server file names it returns
 * are gathered for the submit step. imagelist, the adapter's data and imageslots are kept
 * index-aligned, and the upload callbacks and the delete handler edit them only on the main
 * thread. Submitting reads every field and passes them to Presenter.addcompany, whose answer
 * arrives in onSucces or onError.
 */
package com.calvotra.agent.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.ImageAdapter;
import com.calvotra.agent.bean.FileNameBean;
import com.calvotra.agent.bean.PublishOrdersBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.dialog.PublishOrdersDialog;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PublishOrdersActivity extends BaseOtherActivity  implements View.OnClickListener, IContract.IView  {
    private TextView publish_orders_text_fabu,publish_orders_text_gangwei,publish_orders_text_dizhi;
    private AutoCompleteTextView publish_orders_edit_jobname;
    private EditText publish_orders_edit_biaoti,publish_orders_edit_firstmoney,publish_orders_edit_endmoney,
            publish_orders_edit_nan_first,publish_orders_edit_nan_end,publish_orders_edit_nv_first,
            publish_orders_edit_nv_end,edit_text_beizhu,publish_orders_edit_qiye,edit_text_beizhu_qiye;
    private TextView edit_text_beizhu_num,edit_text_beizhu_num_qiye,   select_tags;
    private RecyclerView recycler_image_next;
    private RelativeLayout image_select_next,nan_dimiss_publish_orders,nv_dimiss_publish_orders;
    private LinearLayout publish_orders_linear_gangwei,publish_orders_linear_dizhi,ll_page_back,publish_orders_linear_liangdian;
    private ImageAdapter imageAdapter;
    /**
     * imagelist holds the picked image URIs in picking order, imageslots one entry per started
     * upload, and imagefilenames the server names in the order uploads answered.
     */
    private List<String> imagelist,imagefilenames,imageslots;
    /**
     * listsize is the imagelist size before the latest picker result, so only the newly added
     * entries go to the adapter; the two dialog fields keep the indices chosen in the highlight
     * dialog.
     */
    private int listsize=0,selectdialog=0,selectdiaologtwo=0;
    private String token,tags;
    private static final int REQUEST_CODE_SELECT_IMAGES = 1;
    private TextView sex_nv_text_follow_up,sex_nan_text_follow_up,sex_buxian_text_follow_up;
    /**
     * sex holds the label set by the last pressed gender button, and nansex/nvsex the two flags
     * derived from it at submit time.
     */
    private String sex,nansex,nvsex,fname,sname,tname,gfname,gsname,gtname;
    /**
     * Three-level ids from the city picker (request 5) and the position picker (request 6); they
     * default to 0 when the result lacks the extra.
     */
    private int fid,sid,tid,gfid,gsid,gtid;
    private Presenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView's findViewById calls look up views in this layout, so it has to be set before
        // they run.
        setContentView(R.layout.publish_orders_layout);
    }

    @Override
    void initView() {
        ll_page_back=findViewById(R.id.ll_page_back);
        edit_text_beizhu=findViewById(R.id.edit_text_beizhu);
        select_tags=findViewById(R.id.select_tags);
        edit_text_beizhu_num=findViewById(R.id.edit_text_beizhu_num);
        publish_orders_edit_jobname=findViewById(R.id.publish_orders_edit_jobname);
        publish_orders_text_fabu=findViewById(R.id.publish_orders_text_fabu);
        publish_orders_edit_biaoti=findViewById(R.id.publish_orders_edit_biaoti);
        publish_orders_text_gangwei=findViewById(R.id.publish_orders_text_gangwei);
        publish_orders_edit_firstmoney=findViewById(R.id.publish_orders_edit_firstmoney);
        publish_orders_edit_endmoney=findViewById(R.id.publish_orders_edit_endmoney);
        sex_nv_text_follow_up=findViewById(R.id.sex_nv_text_follow_up);
        sex_nan_text_follow_up=findViewById(R.id.sex_nan_text_follow_up);
        sex_buxian_text_follow_up=findViewById(R.id.sex_buxian_text_follow_up);
        publish_orders_edit_nan_first=findViewById(R.id.publish_orders_edit_nan_first);
        publish_orders_edit_nan_end=findViewById(R.id.publish_orders_edit_nan_end);
        publish_orders_edit_nv_first=findViewById(R.id.publish_orders_edit_nv_first);
        publish_orders_edit_nv_end=findViewById(R.id.publish_orders_edit_nv_end);
        publish_orders_linear_gangwei=findViewById(R.id.publish_orders_linear_gangwei);
        publish_orders_linear_dizhi=findViewById(R.id.publish_orders_linear_dizhi);
        publish_orders_text_dizhi=findViewById(R.id.publish_orders_text_dizhi);
        publish_orders_linear_liangdian=findViewById(R.id.publish_orders_linear_liangdian);
        recycler_image_next=findViewById(R.id.recycler_image_next);
        image_select_next=findViewById(R.id.image_select_next);
        publish_orders_edit_qiye=findViewById(R.id.publish_orders_edit_qiye);
        edit_text_beizhu_qiye=findViewById(R.id.edit_text_beizhu_qiye);
        edit_text_beizhu_num_qiye=findViewById(R.id.edit_text_beizhu_num_qiye);
        nan_dimiss_publish_orders=findViewById(R.id.nan_dimiss_publish_orders);
        nv_dimiss_publish_orders=findViewById(R.id.nv_dimiss_publish_orders);
    }

    @Override
    void initData() {
        // A missing token reads as an empty string, and that value is sent both with each upload
        // and with the submit call.
        SharedPreferences sharedPreferences = getSharedPreferences("zhiduoduo_app",
                Context.MODE_PRIVATE);
        token=sharedPreferences.getString("token","");
        imagefilenames=new ArrayList<>();
        imagelist=new ArrayList<>();
        imageslots=new ArrayList<>();
         presenter=new Presenter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recycler_image_next.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; onActivityResult appends URIs, and the click handler
        // and dropImage remove them at the same indices used in imagelist.
        imageAdapter=new ImageAdapter(null);
        this.recycler_image_next.setAdapter(imageAdapter);
        edit_text_beizhu_qiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length out of 100. Text longer than that is cut to
                // its first 100 characters; setText fires this watcher again, so a 120-character
                // paste ends as "100/100" with the cursor placed at the end.
                edit_text_beizhu_num_qiye.setText(editable.length()+"/100");
                if (editable.length() > 100) {
                    String tmpString = editable.toString().substring(0, 100);
                    edit_text_beizhu_qiye.setText(tmpString);
                    edit_text_beizhu_qiye.setSelection(tmpString.length());

                }
            }
        });
        edit_text_beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                edit_text_beizhu_num.setText(editable.length()+"/100");
                if (editable.length() > 100) {
                    String tmpString = editable.toString().substring(0, 100);
                    edit_text_beizhu.setText(tmpString);
                    edit_text_beizhu.setSelection(tmpString.length());

                }
            }
        });
       imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // imagelist and the adapter data are both cut at the clicked position, so the two
               // stay aligned with each other and with imageslots.
               imagelist.remove(position);
               // imageslots holds an entry for each image whose upload started, at the image's
               // position: its server file name once the upload has answered, which is removed
               // from imagefilenames too. The size check keeps remove() from going out of range.
               if (imageslots.size()>position){
                   imagefilenames.remove(imageslots.remove(position));
               }
               imageAdapter.getData().remove(position);
               imageAdapter.notifyItemRemoved(position);
               imageAdapter.notifyDataSetChanged();
           }
       });

    }

    @Override
    void setListener() {
    publish_orders_text_fabu.setOnClickListener(this);
    sex_buxian_text_follow_up.setOnClickListener(this);
    sex_nv_text_follow_up.setOnClickListener(this);
    sex_nan_text_follow_up.setOnClickListener(this);
    publish_orders_linear_dizhi.setOnClickListener(this);
    publish_orders_linear_gangwei.setOnClickListener(this);
    image_select_next.setOnClickListener(this);
    publish_orders_linear_liangdian.setOnClickListener(this);
    ll_page_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.ll_page_back:
             finish();
             break;
         case R.id.publish_orders_linear_liangdian:
             // The dialog receives the two indices from the last confirmed choice; onAgree
             // overwrites them and the tag text, which is later sent as tags.
             PublishOrdersDialog publishOrdersDialog = new PublishOrdersDialog(PublishOrdersActivity.this,token,"选择招聘亮点",selectdialog,selectdiaologtwo);
             publishOrdersDialog.show();
             publishOrdersDialog.setOnSelectClickListener(new PublishOrdersDialog.OnSelectListener() {
                 @Override
                 public void onAgree(String tag,int one,int two) {
                     selectdialog=one;
                     selectdiaologtwo=two;
                     tags=tag;
                     select_tags.setText(tags);
                 }
                 @Override
                 public void onCancel() {}
             });
             break;
         case R.id.publish_orders_text_fabu:
             String jobname=publish_orders_edit_jobname.getText().toString();
             String endmoney=publish_orders_edit_endmoney.getText().toString();
             String firstmoney=publish_orders_edit_firstmoney.getText().toString();
             String nanend=publish_orders_edit_nan_end.getText().toString();
             String nanfirst=publish_orders_edit_nan_first.getText().toString();
             String nvend=publish_orders_edit_nv_end.getText().toString();
             String nvfirst=publish_orders_edit_nv_first.getText().toString();
             String beizhu=edit_text_beizhu.getText().toString();
             String Qiye=publish_orders_edit_qiye.getText().toString();
             // The chosen label becomes two flags: male gives 1/0, female 0/1, and unrestricted
             // 0/0. If no gender button has been pressed, sex is null, no branch runs, and
             // nansex/nvsex keep their earlier values, which are null the first time.
             String gender=sex;
             if (gender=="男"){
                 nansex="1";
                 nvsex="0";
             }else if (gender=="女"){
                 nansex="0";
                 nvsex="1";
             }else if (gender=="不限"){
                 nansex="0";
                 nvsex="0";
             }
             // Only the third-level ids are sent; without a picker result they stay 0, so the
             // request carries "0".
             String jobarea=String.valueOf(tid);
             String category_id=String.valueOf(gtid);
             String noticeRemark=edit_text_beizhu_qiye.getText().toString();
             String title=publish_orders_edit_biaoti.getText().toString();
             // List.toString joins with a comma and a space, so ["a.jpg", "b.jpg"] becomes "a.jpg,
             // b.jpg" once the brackets are stripped; with no finished uploads it becomes an empty
             // string. The order follows upload responses, not the order shown on screen.
             String img=imagefilenames.toString().replace("[","").replace("]","");
             presenter.addcompany(token,jobname,Qiye,jobarea,noticeRemark,img,title,category_id,firstmoney,endmoney,nansex,nvsex,nanfirst,nanend,nvfirst,nvend,tags,beizhu);
             break;
         case R.id.publish_orders_linear_dizhi:
             // Request codes 5 and 6 route the returned picker data to the city and the position
             // branches of onActivityResult.
             Intent intent = new Intent(context, CityActivity.class);
             intent.putExtra("callback","选择城市");
             startActivityForResult(intent, 5);
             break;
         case R.id.publish_orders_linear_gangwei:
             Intent intent1 = new Intent(context, GangweiActivity.class);
             intent1.putExtra("callback","选择岗位");
             startActivityForResult(intent1, 6);
             break;
         case R.id.image_select_next:
             selectMultipleImages();
             break;
         case R.id.sex_nan_text_follow_up:
             nan_dimiss_publish_orders.setVisibility(View.VISIBLE);
             nv_dimiss_publish_orders.setVisibility(View.GONE);
             sex="男";
             sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
             sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
             sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             sex_buxian_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_buxian_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             break;
         case R.id.sex_nv_text_follow_up:
             nan_dimiss_publish_orders.setVisibility(View.GONE);
             nv_dimiss_publish_orders.setVisibility(View.VISIBLE);
             sex="女";
             sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
             sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
             sex_buxian_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_buxian_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             break;
         case R.id.sex_buxian_text_follow_up:
             nan_dimiss_publish_orders.setVisibility(View.VISIBLE);
             nv_dimiss_publish_orders.setVisibility(View.VISIBLE);
             sex="不限";
             sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
             sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
             sex_buxian_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
             sex_buxian_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
             break;
         default:
             break;
     }
    }
    private void selectMultipleImages() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);// 打开文件选择器
        // Even with one image per pick, some pickers return it in ClipData and others through
        // getData, and onActivityResult handles both forms.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);// 每次只选择一张图片
        startActivityForResult(Intent.createChooser(intent, "Select Multiple Images"), REQUEST_CODE_SELECT_IMAGES);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_IMAGES && data != null) {
            ClipData clipData = data.getClipData();
            // getItemCount() is never negative, so any non-null ClipData takes this branch;
            // otherwise the single URI comes from getData().
            if (clipData != null && clipData.getItemCount() >= 0) {
                Log.i("tagsuccess", data.toString());
                // Recording the size before appending lets the adapter step below add only this
                // pick's URIs; for example, with three images already shown and one new pick,
                // listsize is 3 and only index 3 is added.
                listsize=imagelist.size();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri imageUri = clipData.getItemAt(i).getUri();
                    String urinext=imageUri.toString();
                    imagelist.add(urinext);
                    // Each image within the five-image limit starts its own upload right away.
                    if (imagelist.size() <= 5) {
                        GetBase64Photo(imageUri);
                    }
                }
            }else {
                this.listsize=imagelist.size();
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    String urinext=imageUri.toString();
                    imagelist.add(urinext);
                    if (imagelist.size() <= 5) {
                        GetBase64Photo(imageUri);
                    }
                }
            }
            // While there are at most five images, the new entries go to the adapter. When a pick
            // makes a sixth, it is not uploaded or shown, the add button is hidden, and a toast
            // reports the five-image limit.
            if (imagelist.size()<=5){
                if (this.listsize==0){
                    // When the list was empty before this pick, the whole list is added in one
                    // call, which is the same as adding every new entry.
                    imageAdapter.addData(imagelist);
                    imageAdapter.notifyDataSetChanged();
                }else {
                    for (int i=this.listsize;i<imagelist.size();i++) {
                        imageAdapter.addData(imagelist.get(i));
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }else {
                image_select_next.setVisibility(View.GONE);
                Toast.makeText(this,"只能上传五张图片",Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode==5){
            if (data!=null){
                fname = data.getStringExtra("fname");// 选择城市
                sname = data.getStringExtra("sname");
                tname = data.getStringExtra("tname");
                fid = data.getIntExtra("parent_id", 0);
                sid = data.getIntExtra("son_id", 0);
                tid = data.getIntExtra("area_id", 0);
                // The label shows the three names joined by slashes, for example "A/B/C"; a
                // missing name shows as "null".
                publish_orders_text_dizhi.setText(fname+"/"+sname+"/"+tname);
            }
        }else if (requestCode==6){
            if (data!=null){
                gfname = data.getStringExtra("fname");// 选择岗位
                gsname = data.getStringExtra("sname");
                gtname = data.getStringExtra("tname");
                gfid = data.getIntExtra("parent_id", 0);
                gsid = data.getIntExtra("son_id", 0);
                gtid = data.getIntExtra("area_id", 0);
                publish_orders_text_gangwei.setText(gfname+"/"+gsname+"/"+gtname);
            }
        }
    }
    /**
     * The bitmap is recycled right after encoding because only the Base64 string is needed for the
     * upload. If reading the image throws IOException, no upload starts and no slot is made; only
     * the newest imagelist entry is removed.
     */
    private void GetBase64Photo(Uri uri) {
        if (uri != null) {
            try {
                Bitmap bitmap = Util.getBitmapFormUri(this, uri);
                String imgbase64 = Util.imgToBase64("", bitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                System.gc();
               sendMultipart1(imgbase64);
            } catch (IOException e) {
                imagelist.remove(imagelist.size() - 1);
                LogUtil.e("idcard", e.getMessage());
            }
        } else {
            Util.showToast(context, "uri null");
        }
    }
    /**
     * This uploads one Base64 image as a multipart form. On success, the server's file name is
     * appended to imagefilenames, which the submit step joins into the img field, and kept in the
     * imageslots entry reserved for this image.
     */
    public void sendMultipart1(String imgbase64) {
        System.out.println("sendmultipart1");
        //进行文件缓存
        File externalCacheDir = getExternalCacheDir();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(60,TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .cache(new Cache(externalCacheDir.getAbsoluteFile(), 10 * 1024 * 1024)).build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", token);
        // The image travels as a Base64 text form field, together with the token and a fixed
        // category value.
        builder.addFormDataPart("img", imgbase64);
        builder.addFormDataPart("category", "huangye");
        MultipartBody build = builder.build();
        Request request = new Request.Builder().addHeader("X-UA","android").url("https://api.jobs-portal.example/api/delivery/common/uploadfile_base64").post(build).build();
        Call call = client.newCall(request);
        // new String("") makes a distinct object, and indexOfSlot compares with ==, so this exact
        // entry can be found later even though every pending slot holds equal empty text.
        final String slot = new String("");
        imageslots.add(slot);
        // enqueue runs asynchronously, so responses can arrive in a different order than the
        // images were picked. imagefilenames then follows response order, and each response fills
        // the imageslots entry reserved for its own image.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("InfoMSG", "fail");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dropImage(slot);
                        Toast.makeText(PublishOrdersActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs on an OkHttp worker thread, not the main thread. The list
                // updates below are posted to the main thread.
                String string = response.body().string();
                Gson gson = new Gson();
                FileNameBean fileNameBean = gson.fromJson(string, FileNameBean.class);
                System.out.println(string);
                // After a success the slot object is replaced by the file name, so later lookups
                // for it return -1. If the image was deleted before this answer arrived, its slot
                // is already gone and the file name is not recorded.
                if (fileNameBean.isResult()){
                    final String filename = fileNameBean.getData().getFilename();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int i = indexOfSlot(slot);
                            if (i >= 0) {
                                imageslots.set(i, filename);
                                imagefilenames.add(filename);
                            }
                        }
                    });
                }else {
                    // On a server-side refusal the slot and its image are dropped and the server's
                    // message is shown.
                    final String msg = fileNameBean.getMsg().toString();
                    // 回调在子线程，Toast 需切回主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dropImage(slot);
                            Toast.makeText(PublishOrdersActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Comparison is by reference, not equals: with two uploads pending, both slots hold "", and
     * equals would match index 0 for either of them.
     */
    private int indexOfSlot(String slot) {
        for (int i = 0; i < imageslots.size(); i++) {
            if (imageslots.get(i) == slot) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The slot's index is also used for imagelist and the adapter, which is why the three lists
     * must stay aligned; a slot already removed, or already replaced by a file name, makes this a
     * no-op.
     */
    private void dropImage(String slot) {
        int i = indexOfSlot(slot);
        if (i < 0) {
            return;
        }
        imageslots.remove(i);
        imagelist.remove(i);
        // The bounds check skips the adapter when the entry at this index was never added to it.
        if (i < imageAdapter.getData().size()) {
            imageAdapter.getData().remove(i);
            imageAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onSucces(String t) {
        Log.i("tagsucess", t);
        Gson gson=new Gson();
        PublishOrdersBean publishOrdersBean=gson.fromJson(t,PublishOrdersBean.class);
       if (publishOrdersBean.isResult()){
           Toast.makeText(this,"发布成功",Toast.LENGTH_SHORT).show();
           finish();
       }else {
           Toast.makeText(this,publishOrdersBean.getMsg(),Toast.LENGTH_SHORT).show();
       }
    }

    @Override
    public void onError(String e) {
        // Errors from the submit call are only logged; the user sees no message and the form stays
        // as it was.
        Log.i("tagsucess", e);
    }
}
