/*
 * Supplies a fixed set of 19 curve-setting pages to a ViewPager. Each page is a SetCurveFragment
 * whose arguments carry the stage, its page index, room identifiers, step count, curve type and
 * the curve string. The adapter tracks the page currently on screen so callers can reach it
 * through getCurrentFragment, which returns null until the pager has shown a page.
 */
package com.alnetix.baketobacco.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alnetix.baketobacco.fragment.SetCurveFragment;

public class SetCurveAdapter extends FragmentPagerAdapter {
    private String curve,roomId,baseRoomNo;
    private int currentStage,setpNum,curveType;
    public SetCurveFragment fragment;
    public SetCurveAdapter(int currentStage, String curve, String roomId,String baseRoomNo, FragmentManager fm, int setpNum, int curveType) {
        super(fm);
        this.currentStage = currentStage;
        this.curve = curve;
        this.roomId = roomId;
        this.baseRoomNo = baseRoomNo;
        this.setpNum = setpNum;
        this.curveType = curveType;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager builds neighbouring pages too, so the field is set in setPrimaryItem, to the
        // page on screen, not here.
        SetCurveFragment page = new SetCurveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("stage",currentStage);     //stage是当前阶段，page是当前页数
        bundle.putInt("page",position);
        bundle.putString("roomId",roomId);
        bundle.putString("curve",curve);
        bundle.putString("baseRoomNo",baseRoomNo);
        bundle.putInt("setpNum",setpNum);
        bundle.putInt("curveType",curveType);
        page.setArguments(bundle);
        return page;
    }

    //屏幕上的那一页
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        fragment = (SetCurveFragment) object;
    }

    public SetCurveFragment getCurrentFragment(){
        return fragment;
    }

    //保存后的曲线：已建的页面重建时也读它
    public void setCurve(String curve) {
        this.curve = curve;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        // FragmentPagerAdapter reuses a fragment it has already created and then skips getItem.
        // The curve argument is therefore overwritten here each time a page is instantiated, which
        // puts a curve given to setCurve into the arguments of pages created earlier.
        page.getArguments().putString("curve", curve);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged re-instantiate every page. That runs
        // instantiateItem again and refreshes each page's curve argument.
        return POSITION_NONE;
    }
    @Override
    public int getCount() {
        return 19;
    }
}
