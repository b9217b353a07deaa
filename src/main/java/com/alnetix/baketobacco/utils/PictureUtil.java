/*
 * Holds picker settings and opens the PictureSelector album with them; the setters only change
 * fields, so they must run before initPicture, which reads whatever values are set at that moment.
 */
package com.alnetix.baketobacco.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * 选择图片：设置好请求码、选择模式和最多张数后 initPicture 打开相册，
 * 结果在 onActivityResult 里用 PictureSelector.obtainMultipleResult 取出。
 * 相册不裁剪、不压缩，上传前由各页面用 BitmapUtils 压缩。
 */
public class PictureUtil {
    /**
     * Stays 0 unless set, and comes back to onActivityResult to tell this picker's result apart.
     */
    private int requestCode;
    //选择模式 2 多选
    private int selctionMode = PictureSelector.MULTIPLE;
    /**
     * Upper limit on picked images, one unless changed.
     */
    private int selectPicMaxNumber = 1;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSelctionMode(int selctionMode) {
        this.selctionMode = selctionMode;
    }

    public void setSelectPicMaxNumber(int selectPicMaxNumber) {
        this.selectPicMaxNumber = selectPicMaxNumber;
    }

    //相册不压缩，上传前由各页面压缩
    public void setCompress(boolean compress) {
    }

    //相册不裁剪
    public void setEnableCrop(boolean enableCrop) {
    }

    public void initPicture(Activity activity) {
        PictureSelector.create(activity)
                .selectionMode(selctionMode)
                .maxSelectNum(selectPicMaxNumber)
                .forResult(requestCode);
    }
}
