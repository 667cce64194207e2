/*
 * Hosts a two-page tab screen in which a RadioGroup switches between a home fragment and a map
 * fragment inside R.id.content, while a third button opens the account screen instead of a page.
 * initFragment creates both fragments and adds only the home one. setIndexSelected then hides the
 * current page and shows or adds the chosen one, with mIndex tracking which page is on screen. The
 * back key sends the task to the background instead of closing the activity.
 */
package com.valdanix.westlink.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.fragment.HomeFragment;
import com.valdanix.westlink.fragment.MapFragment;
import com.valdanix.westlink.tools.IntentUtil;

public class MainTabhostActivity extends BaseWebSocketActivity {
    private HomeFragment homeFragment;
    private MapFragment mapFragment;
    RadioButton rbHome;
    RadioButton rbMap;
    /**
     * Index into mFragments of the visible page; it starts at 0, which matches the home fragment
     * added in initFragment.
     */
    private int mIndex;
    private RadioGroup rgNavigation;

    private Fragment[] mFragments;

    @Override
    protected void onInit() {
        super.onInit();
        setContentView(R.layout.activity_main_tabhost);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        rgNavigation = findViewById(R.id.rg_navigation);
        rbHome = findViewById(R.id.rb_home);
        rbMap = findViewById(R.id.rb_map);
        rgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        setIndexSelected(0);
                        break;
                    case R.id.rb_map:
                        setIndexSelected(1);
                        break;
                    // The mine button is not a page: the check goes back to the tab for mIndex so
                    // the bar still shows the visible page, then the user goes to MineActiviy if a
                    // car open id is stored, otherwise to LoginActivity.
                    case R.id.rb_mine:
                        if (mIndex == 1) {
                            rbHome.setChecked(false);
                            rbMap.setChecked(true);
                        } else {
                            rbHome.setChecked(true);
                            rbMap.setChecked(false);
                        }
                        if (!TextUtils.isEmpty(TheApp.PF.getCarOpenId())) {
                            IntentUtil.redirect(MainTabhostActivity.this, MineActiviy.class, false, null);
                        } else {
                            IntentUtil.redirect(MainTabhostActivity.this, LoginActivity.class, false, null);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        initFragment();
    }

    private void initFragment() {
        homeFragment = new HomeFragment();
        mapFragment = new MapFragment();
        // This order fixes the indices that setIndexSelected uses: 0 is home and 1 is map.
        mFragments = new Fragment[]{homeFragment, mapFragment};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, homeFragment)
                .commitAllowingStateLoss();
        // With mIndex still 0 this call returns at once; the add above has already shown the home
        // page.
        setIndexSelected(0);
    }

    private void setIndexSelected(int index) {
        // Reselecting the visible page does nothing, which also absorbs the home check set by the
        // mine branch when home is already on screen.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Hide last fragment
        ft.hide(mFragments[mIndex]);

        // Show current fragment
        if (!mFragments[index].isAdded()) {
            // A fragment is added only the first time it is selected; later switches just hide and
            // show, so each fragment keeps its state.
            ft.add(R.id.content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        // Commit
        ft.commit();

        // Update current index
        mIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not finish the
            // activity.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
