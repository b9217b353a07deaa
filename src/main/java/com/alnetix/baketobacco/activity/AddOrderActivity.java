/*
 * 下单：显示从配件列表选中的配件（名称、图片、型号、单位、单价），输入数量后提交。Config 中没有订单
 * 接口，提交的订单作为采购记录保存在本机（与协议一样只在内存中），由 PurchaseRecordActivity 列出。
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.PartsBean;
import com.alnetix.baketobacco.entity.PurchaseRecord;
import com.squareup.picasso.Picasso;

public class AddOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_parts_name)
    TextView tvPartsName;
    @BindView(R.id.tv_parts_model)
    TextView tvPartsModel;
    @BindView(R.id.tv_parts_unit)
    TextView tvPartsUnit;
    @BindView(R.id.tv_parts_price)
    TextView tvPartsPrice;
    @BindView(R.id.et_number)
    EditText etNumber;

    /**
     * The part passed in the "parts" extra, read in initView and used again when the order is
     * submitted.
     */
    PartsBean.ListDTO parts;
    /**
     * Full image address; it stays empty when the part has no image, and the saved record then
     * carries that empty url.
     */
    String url = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.xd);
        // The caller must put a Serializable PartsBean.ListDTO under "parts"; without it, parts is
        // null and the next line throws.
        parts = (PartsBean.ListDTO) getIntent().getSerializableExtra("parts");
        tvPartsName.setText(parts.getName());
        // 图片地址与配件列表（PartsAdapter）相同
        if (!parts.getUrl().equals("")) {
            url = Config.NewAPI.PIC_URL + parts.getUrl();
            // A failed load shows the error drawable; with an empty path no load is made and the
            // layout's own image stays.
            Picasso.with(this).load(url).error(R.mipmap.moren_pic_bg).into(ivImage);
        }
        tvPartsModel.setText(parts.getModel());
        tvPartsUnit.setText(parts.getUnit());
        // Price is shown after a yuan sign, so a price of 12.5 displays as ￥12.5.
        tvPartsPrice.setText("￥" + parts.getPrice());
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // Only an empty field is rejected; the text is stored as typed and is never parsed
                // as a number.
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    showText("请输入数量");
                    return;
                }
                // The record is built from the part's name, model, unit and price, plus the typed
                // quantity and the image address computed in initView.
                PurchaseRecord.DataBean record = new PurchaseRecord.DataBean();
                record.setName(parts.getName());
                record.setNumber(etNumber.getText().toString());
                record.setUrl(url);
                record.setModel(parts.getModel());
                record.setUnit(parts.getUnit());
                record.setPrice(parts.getPrice());
                // Appended to the static list that PurchaseRecordActivity reads, so the record
                // shows there without being passed back through an intent.
                PurchaseRecordActivity.listData.add(record);
                showText(getResources().getString(R.string.tjcg));
                // Closes after saving, returning the user to the screen that opened this one.
                finish();
                break;
        }
    }
}
