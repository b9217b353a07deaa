/*
 * Hosts five tab fragments in one container and switches between them by hiding the visible one
 * and then showing or adding the chosen one. onCreate builds the tab fragments or reuses restored
 * ones. onEventClick maps each bottom button to a fragment. showFragment keeps the single field
 * that names the visible tab in step with the FragmentManager. The screen opens on the home tab.
 */
package com.alnetix.baketobacco;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.fragment.AgreementFragment;
import com.alnetix.baketobacco.fragment.HomeFragment;
import com.alnetix.baketobacco.fragment.MyFragment;
import com.alnetix.baketobacco.fragment.NewsFragment;
import com.alnetix.baketobacco.fragment.PartsFragment;

/**
 * 主页面：底部标签切换首页、资讯、产品配件、协议和我的
 */
public class MainActivity extends BaseActivity {
    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private PartsFragment partsFragment;
    private AgreementFragment agreementFragment;
    private MyFragment myFragment;

    /**
     * The tab shown now; showFragment compares the requested tab with it to skip reselection, and
     * hides it before showing another.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // 空的占位，供第一次 showFragment 隐藏，本身不会被添加
        fragment = new Fragment();
        // New instances are made on every create; on a recreate, restored ones replace them below,
        // and the unused new ones are never added.
        homeFragment = new HomeFragment();
        newsFragment = new NewsFragment();
        partsFragment = new PartsFragment();
        agreementFragment = new AgreementFragment();
        myFragment = new MyFragment();
        // 重建时（如旋转屏幕）FragmentManager 已恢复用过的标签页：沿用它们，显示着的那个记为当前页
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof HomeFragment) {
                homeFragment = (HomeFragment) restored;
            } else if (restored instanceof NewsFragment) {
                newsFragment = (NewsFragment) restored;
            } else if (restored instanceof PartsFragment) {
                partsFragment = (PartsFragment) restored;
            } else if (restored instanceof AgreementFragment) {
                agreementFragment = (AgreementFragment) restored;
            } else if (restored instanceof MyFragment) {
                myFragment = (MyFragment) restored;
            }
            if (!restored.isHidden()) {
                fragment = restored;
            }
        }
        // On a recreate where home was the visible tab, fragment already equals homeFragment and
        // this returns at once; if another tab was visible, it is hidden and home is shown.
        showFragment(R.id.main_content, homeFragment);
    }

    /**
     * Each tab id maps to one fragment field; any other id falls to default and does nothing.
     */
    @OnClick({R.id.rb_home, R.id.rb_news, R.id.rb_parts, R.id.rb_agreement, R.id.rb_my})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                showFragment(R.id.main_content, homeFragment);
                break;
            case R.id.rb_news:
                showFragment(R.id.main_content, newsFragment);
                break;
            case R.id.rb_parts:
                showFragment(R.id.main_content, partsFragment);
                break;
            case R.id.rb_agreement:
                showFragment(R.id.main_content, agreementFragment);
                break;
            case R.id.rb_my:
                showFragment(R.id.main_content, myFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 同一时间只显示一个标签页：隐藏当前的，第一次用到的才添加
     */
    private void showFragment(int containerId, Fragment fragment) {
        // Tapping the tab already shown does nothing, so no empty transaction is committed.
        if (this.fragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding only on first use keeps each tab's fragment alive across switches, and adding an
        // instance that is already added would throw.
        if (!fragment.isAdded()) {
            transaction.hide(this.fragment).add(containerId, fragment).commit();
        } else {
            transaction.hide(this.fragment).show(fragment).commit();
        }
        // Recorded so the next switch knows which fragment to hide.
        this.fragment = fragment;
    }
}
