/*
 * Lets the user choose between two themes shown as cards in a horizontal RecyclerView, which
 * CardScaleHelper scales and snaps. The helper's scroll callback turns the 0-based card index into
 * the 1-based mCurrentItemPos. It then updates the preview image, label and button. The button
 * marks the current card's theme as in use and is disabled, grey and labeled "正在使用". Tapping it
 * writes the theme through TheApp.PF.setThemeWarn and closes the screen. Card 1 corresponds to
 * stored value 2 and card 2 to stored value 1.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.adapter.CardAdapter;
import com.valdanix.westlink.lib.gallery.CardScaleHelper;
import com.valdanix.westlink.view.textview.TextViewUtils;
import com.jalletia.devring.other.RingLog;

import java.util.ArrayList;
import java.util.List;

public class TxSkinActivity extends BaseEventBusRootActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.iv_slide)
    ImageView ivSlide;
    @BindView(R.id.tv_slide)
    TextView tvSlide;
    @BindView(R.id.tv_btn_slide)
    TextView tvBtnSlide;
    /**
     * Holds the stored theme value until the scroll listener first fires. After that it holds a
     * 1-based card index, which the click handler reads.
     */
    int mCurrentItemPos = TheApp.PF.getThemeWarn();
    private List<Integer> mList = new ArrayList();
    private CardScaleHelper mCardScaleHelper = null;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_tx_skin);
        iSystemBarPresenterCompl.setSysTextGray();
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvTitle.setText("更换主题");
        init();
        // Sets the button for card 1, where the helper starts: stored value 2 means that card's
        // theme is already in use.
        if (TheApp.PF.getThemeWarn() == 2) {
            tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_gray);
            tvBtnSlide.setText("正在使用");
            TextViewUtils.setClickable(tvBtnSlide, false);
        } else {
            tvBtnSlide.setText("使用主题");
            tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_blue);
            TextViewUtils.setClickable(tvBtnSlide, true);
        }
    }

    private void init() {
        // List order fixes the card indexes: skin1 is card 1 and skin2 is card 2.
        mList.add(R.drawable.tx_bg_skin1);
        mList.add(R.drawable.tx_bg_skin2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        CardAdapter cardAdapter = new CardAdapter(mList);
        recyclerView.setAdapter(cardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.setOnScrollListener(new CardScaleHelper.OnScrollListener() {
            @Override
            public void onScrolled(int position) {
                // Converts the helper's 0-based index, e.g. the second card's 1 becomes 2, to
                // match setSlideText and onClick.
                mCurrentItemPos = position + 1;
                RingLog.i("选中：" + mCurrentItemPos);
                setSlideText(mCurrentItemPos);
            }
        });
        mCardScaleHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * For card 1 the button is disabled when the stored value is 2, and for card 2 when it is 1.
     * Any other position leaves the views unchanged.
     */
    private void setSlideText(int position) {
        if (position == 1) {
            ivSlide.setImageResource(R.drawable.tx_slide_0);
            tvSlide.setText("简约版");
            if (TheApp.PF.getThemeWarn() == 2) {
                tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_gray);
                tvBtnSlide.setText("正在使用");
                TextViewUtils.setClickable(tvBtnSlide, false);
            } else {
                tvBtnSlide.setText("使用主题");
                tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_blue);
                TextViewUtils.setClickable(tvBtnSlide, true);
            }

        } else if (position == 2) {
            ivSlide.setImageResource(R.drawable.tx_slide_1);
            tvSlide.setText("轻盈版");
            if (TheApp.PF.getThemeWarn() == 1) {
                tvBtnSlide.setText("正在使用");
                tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_gray);
                TextViewUtils.setClickable(tvBtnSlide, false);
            } else {
                tvBtnSlide.setText("使用主题");
                tvBtnSlide.setBackgroundResource(R.drawable.tx_btn_bg_blue);
                TextViewUtils.setClickable(tvBtnSlide, true);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_btn_slide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn_slide:
                // Mirrors the mapping in setSlideText: card 1 saves 2, and any other value saves
                // 1.
                if (mCurrentItemPos == 1) {
                    TheApp.PF.setThemeWarn(2);
                } else {
                    TheApp.PF.setThemeWarn(1);
                }
                finish();
                break;
        }
    }
}
