/*
 * Hosts CarrierGroupFragment and DriverFragment as two tabs in one container, switched by a
 * segment tab bar. Each fragment is created and added under tag "0" or "1" the first time its tab
 * is chosen, and later tab changes only hide and show the fragments. Either fragment finishes this
 * activity with its own result when the user picks an entry.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class DesignatedDriverActivity extends WCBaseActivity implements OnTabSelectListener {
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    /**
     * Title order fixes the tab positions: 0 is the carrier groups and 1 is the drivers, matching
     * the cases in onTabSelect.
     */
    private String[] mTitles = {"承运分组", " 司  机 "};
    private CarrierGroupFragment mCarrierGroupFragment;
    private DriverFragment mDriverFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        // A recreated screen gets back the fragments the manager restored, rather than adding
        // them a second time.
        mCarrierGroupFragment = (CarrierGroupFragment) getSupportFragmentManager().findFragmentByTag("0");
        mDriverFragment = (DriverFragment) getSupportFragmentManager().findFragmentByTag("1");
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mSegmentTabLayout.setCurrentTab(0);
        // Called directly so the first tab's fragment is added or shown when the screen opens.
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onTabSelect(int position) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();//开启事务
        // Every existing fragment is hidden first, so only the chosen one is visible after the
        // commit.
        hideFragment(transaction);

        switch (position) {
            case 0:
                if (mCarrierGroupFragment == null) {
                    mCarrierGroupFragment = CarrierGroupFragment.getInstance();
                    // The tag "0" is what initView looks up to reuse a restored fragment.
                    transaction.add(R.id.fl_layout, mCarrierGroupFragment, "0");
                } else {
                    transaction.show(mCarrierGroupFragment);
                }
                break;

            case 1:
                if (mDriverFragment == null) {
                    mDriverFragment = DriverFragment.getInstance();
                    // The tag "1" matches the lookup in initView, for the same reason.
                    transaction.add(R.id.fl_layout, mDriverFragment, "1");
                } else {
                    transaction.show(mDriverFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    public void onTabReselect(int position) {
        // A recreated tab bar comes back on its last tab while the screen opens on the first, so
        // a tap on the marked tab shows its fragment.
        onTabSelect(position);
    }


    /**
     * 隐藏所有的Fragment
     * <使用hide()和show()不会重新走生命周期方法>
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks are needed because a fragment does not exist until its tab is first
        // chosen.
        if (mCarrierGroupFragment != null) {
            transaction.hide(mCarrierGroupFragment);
        }
        if (mDriverFragment != null) {
            transaction.hide(mDriverFragment);
        }
    }

}
