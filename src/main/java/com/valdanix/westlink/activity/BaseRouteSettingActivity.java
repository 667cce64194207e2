/*
 * Shows four route-preference options and keeps them in step with three stored flags in TheApp.PF:
 * avoid jams, avoid highways and no tolls. The recommended option stands for all three flags being
 * off, while each of the other three toggles its own flag on every click. onFindViews draws the
 * first state from the stored flags, onClick writes a flag and redraws, and setRouteStyle turns
 * each 0 or 1 into a checked state and a background level.
 */
package com.valdanix.westlink.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;

public class BaseRouteSettingActivity extends BaseEventBusRootActivity {

    @BindView(R.id.rb_ZNTJ)
    RadioButton rbZNTJ;
    @BindView(R.id.ll_ZNTJ)
    LinearLayout llZNTJ;
    @BindView(R.id.rb_DBYD)
    RadioButton rbDBYD;
    @BindView(R.id.ll_DBYD)
    LinearLayout llDBYD;
    @BindView(R.id.rb_BZGS)
    RadioButton rbBZGS;
    @BindView(R.id.ll_BZGS)
    LinearLayout llBZGS;
    @BindView(R.id.rb_SSF)
    RadioButton rbSSF;
    @BindView(R.id.ll_SSF)
    LinearLayout llSSF;

    /**
     * Stored flags decide the start state: with all three off only the recommended option is
     * checked; otherwise each option shows its own flag, so avoid jam and no tolls both on gives
     * setRouteStyle(0, 1, 0, 0, 1, 0, 0).
     */
    @Override
    protected void onFindViews() {
        super.onFindViews();

        if (!TheApp.PF.getIsAvoidJam() && !TheApp.PF.getIsNoTolls() && !TheApp.PF.getIsAvoidHighWay()) {
            setRouteStyle(1, 0, 0, 0, 0, 0, 0);
        } else {
            setRouteStyle(0, TheApp.PF.getIsAvoidJam() ? 1 : 0, 0,
                    TheApp.PF.getIsAvoidHighWay() ? 1 : 0, TheApp.PF.getIsNoTolls() ? 1 : 0, 0, 0);
        }
    }

    /**
     * Empty hook, called after each click has saved the flags and redrawn the options; a subclass
     * receives 1 for recommended, 2 for avoid jam, 4 for avoid highways and 5 for no tolls.
     */
    protected void onRecommendClick(int which) {
    }

    @OnClick({R.id.rb_ZNTJ, R.id.rb_DBYD, R.id.rb_BZGS, R.id.rb_SSF})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_ZNTJ:
                // Choosing the recommended option clears all three flags, so the next onFindViews
                // also shows it as the only one checked.
                TheApp.PF.setIsAvoidJam(false);
                TheApp.PF.setIsNoTolls(false);
                TheApp.PF.setIsAvoidHighWay(false);
                setRouteStyle(1, 0, 0, 0, 0, 0, 0);
                onRecommendClick(1);
                break;

            case R.id.rb_DBYD:
                // Toggles only this flag and redraws from the stored values, which leaves the
                // recommended option unchecked even when this click turns the last flag off.
                TheApp.PF.setIsAvoidJam(!TheApp.PF.getIsAvoidJam());
                setRouteStyle(0, TheApp.PF.getIsAvoidJam() ? 1 : 0, 0,
                        TheApp.PF.getIsAvoidHighWay() ? 1 : 0, TheApp.PF.getIsNoTolls() ? 1 : 0, 0, 0);
                // The hook fires after the flag is toggled, so a search it starts reads the new
                // stored value; the codes 2, 4 and 5 are passed as they stand.
                onRecommendClick(2);
                break;

            case R.id.rb_BZGS:
                TheApp.PF.setIsAvoidHighWay(!TheApp.PF.getIsAvoidHighWay());
                setRouteStyle(0, TheApp.PF.getIsAvoidJam() ? 1 : 0, 0,
                        TheApp.PF.getIsAvoidHighWay() ? 1 : 0, TheApp.PF.getIsNoTolls() ? 1 : 0, 0, 0);
                onRecommendClick(4);
                break;

            case R.id.rb_SSF:
                TheApp.PF.setIsNoTolls(!TheApp.PF.getIsNoTolls());
                setRouteStyle(0, TheApp.PF.getIsAvoidJam() ? 1 : 0, 0,
                        TheApp.PF.getIsAvoidHighWay() ? 1 : 0, TheApp.PF.getIsNoTolls() ? 1 : 0, 0, 0);
                onRecommendClick(5);
                break;
            default:
                break;
        }
    }

    /**
     * A nonzero value checks an option and sets its background drawable to level 1; zero unchecks
     * it and sets level 0. Each row's background must be non-null.
     */
    private void setRouteStyle(int ZNTJ, int DBYD, int JKYXZYH, int BZGS, int SSF, int WQTJ, int DBYHTW) {
        if (ZNTJ == 0) {
            rbZNTJ.setChecked(false);
            llZNTJ.getBackground().setLevel(0);
        } else {
            rbZNTJ.setChecked(true);
            llZNTJ.getBackground().setLevel(1);
        }
        if (DBYD == 0) {
            rbDBYD.setChecked(false);
            llDBYD.getBackground().setLevel(0);
        } else {
            rbDBYD.setChecked(true);
            llDBYD.getBackground().setLevel(1);
        }
        if (BZGS == 0) {
            rbBZGS.setChecked(false);
            llBZGS.getBackground().setLevel(0);
        } else {
            rbBZGS.setChecked(true);
            llBZGS.getBackground().setLevel(1);
        }
        if (SSF == 0) {
            rbSSF.setChecked(false);
            llSSF.getBackground().setLevel(0);
        } else {
            rbSSF.setChecked(true);
            llSSF.getBackground().setLevel(1);
        }
    }
}
