/*
 * Base for the app's fragments that ties view setup and event delivery to the fragment lifecycle.
 * A subclass supplies its layout through onCreateResource and its setup through initView.
 * onCreateView inflates the layout and binds the annotated fields, and onViewCreated then calls
 * initView, so the fields are ready by then. The fragment stays registered with the default
 * EventBus from onCreate to onDestroy.
 */
package com.alnetix.baketobacco.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alnetix.baketobacco.event.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected static final String TAG = "FAN";
    protected View fragmentView;
    protected Context mContext;
    private LayoutInflater inflater;
    private ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        inflateLayout();
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.mContext = getActivity();
    }

    /**
     * Gives every subclass a subscriber method, which EventBus needs before register succeeds.
     * Subclasses override it to receive EventModel posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventModel model) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public abstract int onCreateResource();

    protected void inflateLayout() {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(onCreateResource(), container, false);
    }

    protected void showText(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLongText(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
