/*
 * Shows a centred dialog that edits either a name or a business address, chosen by comparing the
 * title against two fixed strings. Confirm sends the edit through PresenterImpl, which reports
 * back through onSuccess or onError as the IView. Only an accepted result notifies the
 * OnSelectListener and closes the dialog. Picking a city starts City2Activity for a result, and
 * the chosen city and area id come back through the static updateDialogData.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.City2Activity;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;
import com.google.gson.Gson;

public class Dialog_StoreModify extends Dialog implements View.OnClickListener, IContract.IView {

    private Activity context;
    private String title;
    private String name;
    private String city2;
    private PresenterImpl presenter;
    private String token;
    /**
     * Static, so every instance shares it, and it holds the view found by whichever dialog ran
     * onCreate last.
     */
    private static TextView updata_store_modify_city;
    private TextView title_dialog_store_modify;
    private EditText updata_store_modify_city2,updata_store_modify_name;
    private TextView updata_store_modify_sure;
    /**
     * Static and shared by all instances, and each new dialog's constructor overwrites it.
     */
    private static int area_id;
    private ImageView updata_store_modify_dimiss;
    private OnSelectListener mSelectListener;


    public interface OnSelectListener {
        void onCancel();
        void onAgree(String name, String city);
    }

    public Dialog_StoreModify(Activity context, String title, String tokens, String name, String city2,int area_id) {
        super(context);
        this.context = context;
        this.token=tokens;
        this.name=name;
        this.city2=city2;
        this.title=title;
        Dialog_StoreModify.area_id=area_id;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_updata_store_modify);

        initLayoutParams();

        updata_store_modify_sure= findViewById(R.id.updata_store_modify_sure);
        updata_store_modify_name= findViewById(R.id.updata_store_modify_name);
        title_dialog_store_modify= findViewById(R.id.title_dialog_store_modify);
        updata_store_modify_city2= findViewById(R.id.updata_store_modify_city2);
        updata_store_modify_city= findViewById(R.id.updata_store_modify_city);
        updata_store_modify_dimiss= findViewById(R.id.updata_store_modify_dimiss);

        // In name mode only the name field is shown. In address mode the city label and detail
        // field are shown. Any other title leaves the views as the layout defines them.
        if (title.equals("修改姓名")){
            updata_store_modify_name.setText(name);
            title_dialog_store_modify.setText(title);
            updata_store_modify_name.setVisibility(View.VISIBLE);
            updata_store_modify_city2.setVisibility(View.GONE);
            updata_store_modify_city.setVisibility(View.GONE);

        }else if (title.equals("修改经营地址")){
            // In address mode the constructor's name argument is the city label and city2 is the
            // detail text.
            updata_store_modify_city.setText(name);
            updata_store_modify_city2.setText(city2);
            title_dialog_store_modify.setText(title);

            updata_store_modify_name.setVisibility(View.GONE);
            updata_store_modify_city2.setVisibility(View.VISIBLE);
            updata_store_modify_city.setVisibility(View.VISIBLE);
        }
        // Must run after the findViewById calls, because it attaches listeners to those views.
        initData();
    }

    public void initData() {
        presenter = new PresenterImpl(this);
        updata_store_modify_sure.setOnClickListener(this);
        updata_store_modify_dimiss.setOnClickListener(this);
        updata_store_modify_city.setOnClickListener(this);
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.updata_store_modify_city:
                Intent intent = new Intent(context, City2Activity.class);
                intent.putExtra("callback", "选择城市");
                // The result goes to the host activity's onActivityResult under request code 8,
                // not to this dialog.
                context.startActivityForResult(intent, 8);
                break;
            case R.id.updata_store_modify_dimiss:
                dismiss();
                break;
            case R.id.updata_store_modify_sure:
               if (title.equals("修改姓名")){
                   // The listener must be set before confirm is pressed, or onSuccess throws. It is
                   // told about the change only after the server accepts it.
                   presenter.updata_turename(token,updata_store_modify_name.getText().toString(),"truename","1");
               }else if (title.equals("修改经营地址")){
                   // Only the detail text and area_id are sent; the city label text itself is not
                   // part of the request.
                   presenter.uodata_city(token,updata_store_modify_city2.getText().toString(),area_id,"city","1");
               }else{
                   // For any other title, confirm closes the dialog without a request or a
                   // listener call.
                   dismiss();
               }
                break;
            default:
                break;
        }
    }
    /**
     * Writes through static fields, so a caller needs no dialog reference. It only works after
     * some instance has run onCreate, or the static view is null.
     */
    public static void updateDialogData(String name,int ids){
        updata_store_modify_city.setText(name);
        area_id=ids;
    }

    @Override
    public void onSuccess(String result) {
        Log.i("onSuccess",result);
        // The response is parsed as HomeJieDanBean, and only its result flag and message are read.
        HomeJieDanBean homeJieDanBean = new Gson().fromJson(result, HomeJieDanBean.class);
        // A rejected update shows the server's message and leaves the dialog open, with the
        // listener not told about the change.
        if (!homeJieDanBean.isResult()){
            Toast.makeText(context, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (title.equals("修改姓名")){
            mSelectListener.onAgree(updata_store_modify_name.getText().toString(),"");
        }else if (title.equals("修改经营地址")){
            // The listener receives the city label and the detail text, in that order.
            mSelectListener.onAgree(updata_store_modify_city.getText().toString(),updata_store_modify_city2.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onError(String message) {
        // Errors are only logged, under the same tag as success; the dialog stays open and the
        // listener is not told about the change.
        Log.i("onSuccess",message);
    }



    public void setOnSelectClickListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }
}
