/*
 * Lets the user choose an avatar, either from a five-column grid of preset icons or from a photo
 * picked with the picture selector, and shows it as a circular preview. A grid tap records
 * selectIcon and position. A picked photo records localPath and resets position to -1. On save,
 * preset 1 reuses the stored weixin URL without uploading. Other presets are first written to a
 * file by ResourcesUtils.saveDrawable, while a photo is used as is. Either file goes through
 * setIcon, which uploads it via CosServiceFactory and hands the returned URL to bingingIcon, which
 * binds it through UpdateUserInfoPresenter.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.SettingIconAdapter;
import com.valdanix.westlink.bean.SettingIconBean;
import com.valdanix.westlink.callback.RequestCallback;
import com.valdanix.westlink.mvp.presenter.UpdateUserInfoPresenter;
import com.valdanix.westlink.tools.FileNameUtils;
import com.valdanix.westlink.tools.PictureSelectUtils;
import com.valdanix.westlink.tools.ResourcesUtils;
import com.jalletia.devring.DevRing;
import com.jalletia.devring.image.support.LoadOption;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.v2xlib.util.cos.CosServiceFactory;
import com.tencent.v2xlib.util.cos.OnUploadedListener;

import java.io.File;
import java.util.List;

public class TxSettingIconActivity extends BaseEventBusRootActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    SettingIconAdapter iconAdapter;

    /**
     * Drawable of the last tapped preset. It is only read on save while position is 0 or more, and
     * a grid tap always sets both together.
     */
    private int selectIcon=R.drawable.tx_user_icon1;
    /**
     * Grid index of the last tapped preset. -1 means no preset was tapped, or a photo was picked
     * after it, so saving falls back to localPath.
     */
    private int position=-1;
    /**
     * File path of the picked photo, set in onActivityResult. It is uploaded on save only while
     * position is -1.
     */
    private String localPath;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_setting_icon);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvTitle.setText("设置头像");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#3E8DF7"));
        // Shows the stored avatar URL as a cached circle, or the first preset drawable when no URL
        // is stored.
        if(!TextUtils.isEmpty(TheApp.PF.getAvatarUrl())){
            LoadOption option=new LoadOption();
            option.setIsCircle(true);
            option.setIsUseMemoryCache(true);
            option.setIsUseDiskCache(true);
            DevRing.imageManager().loadNet(TheApp.PF.getAvatarUrl(),ivUser,option);
        }else{
            ivUser.setImageResource(R.drawable.tx_user_icon1);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        iconAdapter = new SettingIconAdapter(this, new SettingIconAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(int position) {
                SettingIconBean bean = iconAdapter.getData().get(position);
                // Clears isSelect on every item before setting the tapped one, so at most one cell
                // shows as selected. notifyDataSetChanged then redraws all cells, since any of
                // them may have changed.
                for (int i = 0; i < iconAdapter.getData().size(); i++) {
                    SettingIconBean item = iconAdapter.getData().get(i);
                    item.isSelect = false;
                    iconAdapter.getData().set(i, item);
                }
                bean.isSelect = true;
                iconAdapter.getData().set(position, bean);
                iconAdapter.notifyDataSetChanged();
                selectIcon=bean.locationIcon;
                // The callback parameter shadows the field, so the qualified this is needed to
                // store the index on the activity.
                TxSettingIconActivity.this.position=position;
                // Index 1 previews the weixin URL from preferences instead of the item's drawable.
                // On save, that same URL is stored directly.
                if(position==1){
                    LoadOption option=new LoadOption();
                    option.setIsCircle(true);
                    option.setIsUseMemoryCache(true);
                    option.setIsUseDiskCache(true);
                    DevRing.imageManager().loadNet(TheApp.PF.getWeixin(),ivUser,option);
                }else{
                    ivUser.setImageResource(bean.locationIcon);
                }
            }
        });
        recyclerView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_user, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Index 1 stores the weixin URL with no upload or server call. Any other preset is
                // saved as a file named from its index plus one, e.g. position 0 gives
                // "tx_user_icon1", and is then uploaded. With no preset, a picked photo is
                // uploaded, and with neither the screen just closes.
                if(position==1){
                    TheApp.PF.setAvatarUrl(TheApp.PF.getWeixin());
                    finish();
                }else if(position>=0){
                    String path= ResourcesUtils.saveDrawable(this,selectIcon,"tx_user_icon"+(position+1));
                    setIcon(path);
                }else{
                    if(!TextUtils.isEmpty(localPath)){
                        setIcon(localPath);
                    }else{
                        finish();
                    }
                }

                break;
            case R.id.iv_user:
                // The picker result comes back through onActivityResult under REQUEST_CODE.
                PictureSelectUtils.pictureSelect(this,true,1,0,true,null,0,REQUEST_CODE);
                break;
        }
    }

    /**
     * Creates a new factory for each call. OnUpload calls bingingIcon directly, while OnFail shows
     * its toast through runOnUiThread.
     */
    public void setIcon(String path){
        CosServiceFactory factory=new CosServiceFactory(this);
        factory.setListener(new OnUploadedListener() {
            @Override
            public void OnUpload(String url) {
                RingLog.i("上传图片："+url);
                bingingIcon(url);
            }
            @Override
            public void OnFail(String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RingToast.show("上传图片失败："+errorMessage);
                    }
                });
            }
        });
        factory.uploadImg(path);
    }

    private void bingingIcon(String url) {
        // Rejects an empty URL, and one equal to the stored nickname, with a toast and no server
        // call.
        if(TextUtils.isEmpty(url)  || TheApp.PF.getNickName().equals(url)){
            RingToast.show("请设置头像");
            return;
        }
        // The user is identified by phone number when the login type is "phone", otherwise by the
        // car open id. Only the avatar field of the user data is filled.
        UpdateUserInfoPresenter.bindingUserInfo(this,
                "phone".equals(TheApp.PF.getLoginType()) ? TheApp.PF.getPhone() : TheApp.PF.getCarOpenId(),
                TheApp.PF.getLoginType(),
                UpdateUserInfoPresenter.createUserData(url, "", "", ""),
                new RequestCallback() {
            @Override
            public void onResponse(boolean isSuccess) {
                super.onResponse(isSuccess);
                // Stores the URL and finishes whatever value isSuccess has.
                TheApp.PF.setAvatarUrl(url);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for this screen's own request, and uses just the first
        // selected item.
        if (resultCode == RESULT_OK && requestCode==REQUEST_CODE) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                RingLog.i("选择图片：" + JSON.toJSONString(localMedia));
                localPath= FileNameUtils.getSelectFileUrl(this,localMedia.get(0));
                // Resets the preset index so that save uploads this photo rather than a preset
                // tapped earlier.
                position=-1;
                LoadOption option=new LoadOption();
                option.setIsCircle(true);
                option.setIsUseMemoryCache(true);
                option.setIsUseDiskCache(true);
                DevRing.imageManager().loadFile(new File(localPath),ivUser,option);
            }
        }
    }

    private final int REQUEST_CODE = 1;

}
