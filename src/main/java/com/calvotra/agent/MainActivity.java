/*
 * Switches the five tab fragments inside one container: each is created on its first selection,
 * added under the tag "tab" plus its index, and from then on only shown or hidden. After
 * recreation the surviving fragments are found again by those tags and hidden before the home tab
 * is selected. The update flow is driven through the presenter. showUpdate asks the user, downApk
 * starts the download, showProgress reports its progress, and showComplete or showFail ends it,
 * unbinding the presenter and then either launching the installer or showing a toast.
 */
package com.calvotra.agent;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calvotra.agent.fragments.HomeFragmentNov;
import com.calvotra.agent.fragments.MineFragment;
import com.calvotra.agent.fragments.RecruitmentPondFragment;
import com.calvotra.agent.fragments.WalletFragment;
import com.calvotra.agent.fragments.WorkerFragment;
import com.calvotra.agent.index.IndexContract;
import com.calvotra.agent.index.IndexPresenter;

import java.io.File;

/**
 * The main screen: a tab bar over one container that holds the five tab fragments, each created
 * the first time its tab is chosen and then shown or hidden. It is also the update screen: the
 * prompt, then the APK's download with its progress, then its installation.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IndexContract.View {

    /**
     * Position in this array is the tab's index everywhere: in fragments, in createTab's switch
     * and in the "tab" + index tag.
     */
    private static final int[] TABS = {R.id.rb_main_home, R.id.rb_main_pond, R.id.rb_main_worker,
            R.id.rb_main_wallet, R.id.rb_main_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * The fragment now shown, hidden by the next showTab; null until the first tab is shown.
     */
    private Fragment current;
    private final IndexContract.Presenter presenter = new IndexPresenter(this);
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_main);
        tabs.setOnCheckedChangeListener(this);
        // The FragmentManager brings back the fragments that were added before recreation, so they
        // are looked up by tag rather than created twice, and all are hidden so that only the tab
        // selected next is visible.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                fragments[i] = getFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        ((RadioButton) findViewById(R.id.rb_main_home)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id to its tab index; an id missing from TABS shows nothing.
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
        // Lazy creation: a tab's fragment is built and added only the first time it is chosen,
        // then reused.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main, fragments[index], "tab" + index);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        current = fragments[index];
    }

    /**
     * Index 4, or any index not matched by the cases above, yields MineFragment.
     */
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

    @Override
    public void showUpdate(String version, String updateLink, String desc) {
        // Later stores the skipped version through the presenter; Update opens a progress dialog
        // that cannot be dismissed and downloads into a file named after the link's last path
        // segment, for example ".../files/app.apk" gives "app.apk".
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + version)
                .setMessage(desc)
                .setNegativeButton("以后再说", (dialog, which) -> presenter.setIgnore(version))
                .setPositiveButton("立即更新", (dialog, which) -> {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setTitle("正在下载新版本");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    presenter.downApk(this, updateLink, Uri.parse(updateLink).getLastPathSegment());
                })
                .show();
    }

    @Override
    public void showProgress(int progress) {
        // The dialog's max stays at ProgressDialog's default of 100, so the value is read against
        // that.
        progressDialog.setProgress(progress);
    }

    @Override
    public void showComplete(File file) {
        // The dialog is closed and the presenter unbound before the installer starts, so no
        // further progress reaches the dialog.
        progressDialog.dismiss();
        presenter.unbind(this);
        Intent install = new Intent(Intent.ACTION_VIEW);
        // The authority string has to match the FileProvider declared for the app; the read grant
        // lets the installer open the content URI.
        install.setDataAndType(FileProvider.getUriForFile(this, "com.calvotra.agent.fileprovider", file),
                "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    @Override
    public void showFail(String msg) {
        // Ends the flow just as a success does, with a toast in place of the install.
        progressDialog.dismiss();
        presenter.unbind(this);
        Toast.makeText(this, "下载失败：" + msg, Toast.LENGTH_SHORT).show();
    }
}
