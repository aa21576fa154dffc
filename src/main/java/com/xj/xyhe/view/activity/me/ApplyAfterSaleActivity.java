/*
 * Lets the user file an after-sale request for one order item. It shows the item passed in the
 * launching Intent and offers two fixed option pickers for request type and reason. It also takes
 * a quantity from 1 to the ordered count, a phone, a description and up to six images. Picked
 * images are compressed with Luban and kept in data, which ends in an add-button placeholder until
 * six images are held. On submit, images upload one at a time, each uploadHead callback starting
 * the next, and the last triggers AfterSalePresenter.applyAfterSale; with no images the request is
 * sent directly.
 */
package com.xj.xyhe.view.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.model.event.OrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.PermissionListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.AddImgBean;
import com.xj.xyhe.model.entity.DictionaryInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.ShopListBean;
import com.xj.xyhe.model.mall.AfterSaleContract;
import com.xj.xyhe.model.me.UploadContract;
import com.xj.xyhe.presenter.mall.AfterSalePresenter;
import com.xj.xyhe.presenter.me.UploadPresenter;
import com.xj.xyhe.view.adapter.me.AddImgAdapter;
import com.xj.xyhe.view.img.CustomImgPickerPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for both presenters, which are combined in one MultiplePresenter, so the
 * callbacks applyAfterSale, uploadHead and onFail all arrive here.
 */
public class ApplyAfterSaleActivity extends BaseMVPActivity<MultiplePresenter> implements AfterSaleContract.IAfterSaleView, UploadContract.IUploadView {

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvShReason)
    TextView tvShReason;
    @BindView(R.id.tvHhReason)
    TextView tvHhReason;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btAmount)
    TextView btAmount;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etHHDes)
    EditText etHHDes;
    private CustomImgPickerPresenter customImgPickerPresenter;
    /**
     * Upper bound on attached images; it also sizes the picker's remaining allowance and decides
     * when the add placeholder is removed.
     */
    private final int IMG_MAX_COUNT = 6;
    private AddImgAdapter addImgAdapter;
    /**
     * Grid items shown by addImgAdapter: picked images first, then at most one IMG_ADD placeholder
     * while fewer than IMG_MAX_COUNT images are held. Upload indexing relies on images coming
     * before the placeholder.
     */
    private List<AddImgBean> data = new ArrayList<>();
    private OptionsPickerView sHOptions;
    private OptionsPickerView hHOptions;
    private DictionaryInfoBean sHDictionaryInfoBean;
    private DictionaryInfoBean hHDictionaryInfoBean;
    private AfterSalePresenter afterSalePresenter;
    /**
     * Parallel lists: the string at index i is the label shown in the picker, and the
     * DictionaryInfoBean at the same index carries the code sent with the request. Both are filled
     * in initData, so their order must match.
     */
    private List<String> sHReasonBeans = new ArrayList<>();
    private List<DictionaryInfoBean> sHDictionaryInfoBeans = new ArrayList<>();
    private List<String> hHReasonBeans = new ArrayList<>();
    private List<DictionaryInfoBean> hHDictionaryInfoBeans = new ArrayList<>();
    /**
     * Quantity to request; the minus and plus buttons keep it within 1 and shopListBean.getNum().
     */
    private int num = 1;
    private String orderCode;
    /**
     * Snapshot of the form taken on submit, so the upload callbacks can send the same values after
     * the asynchronous uploads finish.
     */
    int sHCode, hHCode;
    String phone, msDes;

    /**
     * Passes the item, shop id and order code as extras; initView reads them back under the same
     * keys. FLAG_ACTIVITY_SINGLE_TOP reuses this activity instead of stacking a second copy when
     * it is already on top.
     */
    public static void start(Context context, ShopListBean shopListBean, String shopId, String orderCode) {
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", shopListBean);
        intent.putExtras(bundle);
        intent.putExtra("shopId", shopId);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    private ShopListBean shopListBean;
    private String shopId;
    /**
     * Reads the extras, sets up a three-column image grid seeded with the add placeholder, and
     * fills the item summary.
     */
    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "申请换货补发");
        ActionBar.setBackIcon(this, view -> finish());
        shopListBean = (ShopListBean) getIntent().getSerializableExtra("data");
        shopId = getIntent().getStringExtra("shopId");
        orderCode = getIntent().getStringExtra("orderCode");
        customImgPickerPresenter = new CustomImgPickerPresenter();
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Cell width = (screen width − 72dp) / 3; for example, on a 1080px screen where dip2px(72)
        // yields 216px, each cell is (1080 − 216) / 3 = 288px.
        int width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(72)) / 3;
        addImgAdapter = new AddImgAdapter(data, width);
        rvPhoto.setAdapter(addImgAdapter);
        AddImgBean addImgBean = new AddImgBean();
        addImgBean.setViewType(AddImgBean.IMG_ADD);
        data.add(addImgBean);
        addImgAdapter.notifyDataSetChanged();
        initListener();
        // The quantity starts at the full ordered count, which is also the ceiling the plus button
        // enforces.
        num = shopListBean.getNum();
        tvGoodsNum.setText(num + "");
        setData();
    }

    /**
     * Fills the item summary views; it returns without changes when no item was passed.
     */
    private void setData(){
        if (shopListBean == null) {
            return;
        }
        tvName.setText(shopListBean.getName());
        tvNum.setText("x" + shopListBean.getNum());
        btAmount.setText(getString(R.string.bi) + shopListBean.getMoney());
        // Glide loads the item image center-cropped with 12px rounded corners, caching both the
        // source and the transformed image on disk.
        Glide.with(ivImg).load(shopListBean.getImg()).transform(new CenterCrop(), new RoundedCorners(12)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
    }

    /**
     * Builds the fixed choices: request types with codes 1 and 2, and reasons with codes 1 to 5.
     * The pickers return only a row index, so each label must share its index with its bean.
     */
    @Override
    protected void initData() {
        super.initData();
        sHReasonBeans.add("换货");
        sHDictionaryInfoBeans.add(new DictionaryInfoBean("换货", 1));
        sHReasonBeans.add("补发");
        sHDictionaryInfoBeans.add(new DictionaryInfoBean("补发", 2));

        hHReasonBeans.add("协商一致");
        hHDictionaryInfoBeans.add(new DictionaryInfoBean("协商一致", 1));
        hHReasonBeans.add("质量问题");
        hHDictionaryInfoBeans.add(new DictionaryInfoBean("质量问题", 2));
        hHReasonBeans.add("商家发错货");
        hHDictionaryInfoBeans.add(new DictionaryInfoBean("商家发错货", 3));
        hHReasonBeans.add("商品不满意");
        hHDictionaryInfoBeans.add(new DictionaryInfoBean("商品不满意", 4));
        hHReasonBeans.add("其他");
        hHDictionaryInfoBeans.add(new DictionaryInfoBean("其他", 5));
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // The assignments inside the addPresenter arguments also store both presenters in fields,
        // so the submit and upload code can call them directly.
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        multiplePresenter.addPresenter(afterSalePresenter = new AfterSalePresenter());
        multiplePresenter.addPresenter(uploadPresenter = new UploadPresenter());
        return multiplePresenter;
    }

    private void initListener() {
        // Delete removes the tapped item by adapter position. updateAdapter(null) then appends the
        // add placeholder again if the grid had none and now holds fewer than six images.
        addImgAdapter.setOnImgClickListener(new AddImgAdapter.OnImgClickListener() {
            @Override
            public void onAddImgClick() {
                showImg();
            }

            @Override
            public void onDeleteClick(int position) {
                data.remove(position);
                updateAdapter(null);
            }
        });
    }

    private void showImg() {
        // Image picking starts only after write-storage permission is granted; a denial just shows
        // a toast.
        requestRunPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                showImgPicker();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.showToast("取消了授权");
            }
        });
    }

    /**
     * Inserts newly picked images, then counts images and placeholders to restore the rule that
     * exactly one placeholder trails the grid while it holds fewer than six images.
     */
    private void updateAdapter(ArrayList<ImageItem> pickerResult) {
        if (pickerResult != null) {
            for (int i = 0; i < pickerResult.size(); i++) {
                AddImgBean addImgBean = new AddImgBean();
                addImgBean.setUrl(pickerResult.get(i).getPath());
                addImgBean.setViewType(AddImgBean.IMG_CONTENT);
                // Inserting at size − 1 puts each image just before the trailing entry, keeping
                // the pick order.
                data.add(data.size() - 1, addImgBean);
            }
        }
        int contentImgNum = 0;
        int addImgNum = 0;
        for (AddImgBean addImgBean : data) {
            if (addImgBean.getViewType() == AddImgBean.IMG_CONTENT) {
                contentImgNum++;
            } else {
                addImgNum++;
            }
        }
        // At exactly six images the trailing placeholder is dropped, so no more adds are offered.
        // For example, four held plus two picked gives six images and one placeholder, and the
        // placeholder goes.
        if (contentImgNum == IMG_MAX_COUNT && addImgNum == 1) {
            data.remove(data.size() - 1);
        }
        // After a delete from a full grid there are five images and no placeholder, so one is
        // appended again.
        if (contentImgNum < IMG_MAX_COUNT && addImgNum == 0) {
            AddImgBean addImgBean = new AddImgBean();
            addImgBean.setViewType(AddImgBean.IMG_ADD);
            data.add(addImgBean);
        }
        addImgAdapter.notifyDataSetChanged();
    }

    private void showImgPicker() {
        // Allowance = IMG_MAX_COUNT − (data.size() − 1), subtracting the placeholder from the list
        // size. With two images held, data has three entries and the picker allows 6 − 2 = 4 more.
        ImagePicker.withMulti(customImgPickerPresenter)//指定presenter
                .setMaxCount(IMG_MAX_COUNT - (data.size() - 1))//最大选择图片数量
                .setColumnCount(4)//每行显示个数
                .setOriginal(true)//原图按钮
                .mimeTypes(getMimeTypes())//加载类型
                .setSelectMode(0)//选择模式
                .setDefaultOriginal(false)//默认原图
                .setPreviewVideo(false)//预览视频
                .showCamera(true)//显示拍照按钮
                .showCameraOnlyInAllMediaSet(true)//仅在所有媒体模式下开启拍照
                .setPreview(true)//预览功能
                .setVideoSinglePick(true)//视频单选
                .setSinglePickWithAutoComplete(false)//单选自动完成模式
                .setSinglePickImageOrVideoType(false)//单选图片或者视频类型
                .setMaxVideoDuration(2 * 60 * 1000L)//视频最大时长 120秒
                .setMinVideoDuration(5 * 1000L)//视频最小时长
                .setSingleCropCutNeedTop(true)//单选图片和拍照裁剪模式启用，是否对头顶方形区域裁剪
                .setLastImageList(null)
                .setShieldList(null)//路径屏蔽器
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                       // Picked files are compressed before they reach the grid.
                       compress(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }

                });
    }

    /**
     * Limits the picker to still images: JPEG, PNG and WEBP.
     */
    private Set<MimeType> getMimeTypes() {
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        set.add(MimeType.WEBP);
        return set;
    }

    /**
     * One handler for all five bound views, chosen by view id.
     */
    @OnClick({R.id.reShReason, R.id.reHhReason, R.id.ivJian, R.id.ivJia,R.id.btSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSure:
                // Submit requires both picker choices; the phone and description are sent as
                // typed, even when empty.
                if (sHDictionaryInfoBean == null) {
                    ToastUtils.showToast("请选择售后原因");
                    return;
                }
                if (hHDictionaryInfoBean == null) {
                    ToastUtils.showToast("请选择换货原因");
                    return;
                }
                sHCode = sHDictionaryInfoBean.getValue();
                hHCode = hHDictionaryInfoBean.getValue();
                phone = etPhone.getText().toString();
                msDes = etHHDes.getText().toString();
                checkImgUrl();
                break;
            case R.id.reShReason:
                shChooseReason();
                break;
            case R.id.reHhReason:
                hhChooseReason();
                break;
            case R.id.ivJian:
                // Minus stops at 1 and plus at the ordered count, showing a toast instead of
                // moving past the bound; the label is refreshed either way.
                if (num <= 1) {
                    ToastUtils.showToast("数量不能小于1");
                } else {
                    num--;
                }
                tvGoodsNum.setText(num + "");
                break;
            case R.id.ivJia:
                if (num >= shopListBean.getNum()) {
                    ToastUtils.showToast("数量不能大于" + shopListBean.getNum());
                } else {
                    num++;
                }
                tvGoodsNum.setText(num + "");
                break;
        }
    }

    /**
     * Comma-separated upload results, built up by uploadHead and cleared at the start of each
     * upload run.
     */
    private String imgUrls = "";

    /**
     * With fewer than two entries, data holds only the placeholder, so the request goes out with
     * an empty image string. Otherwise the counters are reset and the first image upload starts;
     * uploadHead chains the rest.
     */
    private void checkImgUrl() {
        LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (data.size() < 2) {
            showProgressDialog();
            afterSalePresenter.applyAfterSale(loginInfoBean.getId(), sHCode, hHCode,
                    shopId, num + "", phone, msDes, "",orderCode);
        } else {
            // Count only picked images; the add placeholder is absent once the maximum is reached
            uploadTotalNum = 0;
            currentUploadNum = 0;
            imgUrls = "";
            for (AddImgBean addImgBean : data) {
                if (addImgBean.getViewType() == AddImgBean.IMG_CONTENT) {
                    uploadTotalNum++;
                }
            }
            // Index 0 is an image here because images always come before the placeholder.
            uploadImg(data.get(currentUploadNum).getUrl(), currentUploadNum);
        }
    }

    /**
     * uploadTotalNum counts the images to send and currentUploadNum indexes the one in flight;
     * both are shared with uploadHead, which advances the index.
     */
    private int uploadTotalNum = 0;
    private int currentUploadNum = 0;
    /**
     * Uploads one file under the part name "file" and shows progress such as "2/5"; the result
     * arrives in uploadHead. The parameter shadows the field of the same name.
     */
    private void uploadImg(String orginUrl, int currentUploadNum) {
        showProgressDialog(false, (currentUploadNum + 1) + "/" + uploadTotalNum);
        File file = new File(orginUrl);
        uploadPresenter.uploadHead(new File[]{file}, new String[]{"file"});
    }

    private UploadPresenter uploadPresenter;

    /**
     * Builds the request-type picker once and reuses it afterwards. Choosing a row shows its label
     * in tvShReason and stores its bean, whose value becomes sHCode on submit.
     */
    private void shChooseReason() {
        if (sHOptions == null) {
            sHOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                tvShReason.setText(sHReasonBeans.get(options1));
                sHDictionaryInfoBean = sHDictionaryInfoBeans.get(options1);
            }).setTitleText("售后原因").setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(15)
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
                    .build();
            sHOptions.setPicker(sHReasonBeans);
        }
        sHOptions.show();
    }

    /**
     * Works like shChooseReason for the reason list, filling tvHhReason and hHDictionaryInfoBean.
     */
    private void hhChooseReason() {
        if (hHOptions == null) {
            hHOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                tvHhReason.setText(hHReasonBeans.get(options1));
                hHDictionaryInfoBean = hHDictionaryInfoBeans.get(options1);
            }).setTitleText("换货原因").setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(15)
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
                    .build();
            hHOptions.setPicker(hHReasonBeans);
        }
        hHOptions.show();
    }

    /**
     * Compresses the picked images. Only after the success count reaches the number picked does it
     * point the items at the compressed files and add them to the grid. Null or empty input
     * returns at once.
     */
    private void compress(List<ImageItem> imageItems) {
        if (imageItems == null || imageItems.size() == 0) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            paths.add(imageItem.getPath());
        }
        // Single-element array so the anonymous listener can increment a counter captured from
        // this method.
        final int[] count = {0};
        List<String> filesUrls = new ArrayList<>();
        showProgressDialog(false);
        // Files under 100 KB are left uncompressed, and empty paths and GIFs are filtered out of
        // compression.
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        count[0]++;
                        filesUrls.add(file.getAbsolutePath());
                        // Paths are reassigned by position, so the j-th compressed file to finish
                        // replaces the j-th picked item's path.
                        if (count[0] == imageItems.size()) {
                            hideProgressDialog();
                            for (int j = 0; j < filesUrls.size(); j++) {
                                String url = filesUrls.get(j);
                                imageItems.get(j).setPath(url);
                            }
                            updateAdapter((ArrayList<ImageItem>) imageItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the progress dialog, and the success count can no longer
                        // reach the picked total, so this pick adds nothing.
                        hideProgressDialog();
                    }
                }).launch();
    }

    /**
     * Success callback: posts OrderEvent codes 0 and 3 to event subscribers, then closes the
     * screen.
     */
    @Override
    public void applyAfterSale(String s) {
        hideProgressDialog();
        EventBus.getDefault().post(new OrderEvent(0));
        EventBus.getDefault().post(new OrderEvent(3));
        finish();
    }

    /**
     * Failure from either presenter shows the message as a toast and leaves the form open for
     * another try.
     */
    @Override
    public void onFail(int status, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * Appends each upload result to imgUrls. The last one (index uploadTotalNum − 1) closes the
     * string without a trailing comma and submits the request; earlier ones add a comma and start
     * the next upload. For example, three uploads returning a, b and c give "a,b,c".
     */
    @Override
    public void uploadHead(String s) {
        if (currentUploadNum == uploadTotalNum - 1) {
            imgUrls += s;
            hideProgressDialog();
            currentUploadNum = 0;
            LogUtils.i("xkff", "urls=" + imgUrls);
            showProgressDialog("提交信息");
            LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            afterSalePresenter.applyAfterSale(loginInfoBean.getId(), sHCode, hHCode,shopId, num + "", phone, msDes, imgUrls,orderCode);
        } else {
            imgUrls += s + ",";
            // The pre-increment advances the shared index before the next entry is read, so the
            // field and the argument agree.
            uploadImg(data.get(++currentUploadNum).getUrl(), currentUploadNum);
        }
    }
}
