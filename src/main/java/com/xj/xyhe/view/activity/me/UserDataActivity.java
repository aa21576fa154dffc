/*
 * A profile screen where the user edits their nickname, signature and avatar, starting from the
 * login info stored on the device. Tapping reHead runs the image picker, then a square crop, then
 * uploadHead, and the upload callback stores the returned URL in headImg. btSure checks that both
 * text fields are filled and submits the id, headImg, nickname and signature. When the commit
 * succeeds, these values are written back into the stored login info, a LoginRefreshEvent is
 * posted on EventBus and the screen closes. headImg starts as the stored URL, so submitting
 * without uploading a new image sends the existing avatar.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.UploadContract;
import com.xj.xyhe.model.me.UserDataContract;
import com.xj.xyhe.presenter.me.UploadPresenter;
import com.xj.xyhe.presenter.me.UserDataPresenter;
import com.xj.xyhe.view.img.CustomImgPickerPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class UserDataActivity extends BaseMVPActivity<MultiplePresenter>
    implements UploadContract.IUploadView, UserDataContract.IUserDataView {

  @BindView(R.id.ivHead)
  ImageView ivHead;

  @BindView(R.id.tvPhone)
  TextView tvPhone;

  @BindView(R.id.tvNickName)
  EditText tvNickName;

  @BindView(R.id.etSign)
  EditText etSign;

  private CustomImgPickerPresenter customImgPickerPresenter;
  private UploadPresenter uploadPresenter;
  private UserDataPresenter userDataPresenter;

  private LoginInfoBean loginInfoBean;
  /**
   * Working copies of the profile values; they are loaded in initView, updated by the upload
   * callback and by btSure, and written back only after the commit succeeds.
   */
  private String id;
  private String headImg;
  private String nickName;
  private String title;

  public static void start(Context context)

  {
    Intent starter = new Intent(context, UserDataActivity.class);
    starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(starter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_data;
  }

  @Override
  protected void initView() {
    ActionBar.setPaddingTop(this, getStatusBarHeight());
    ActionBar.setTitle(this, "个人资料");
    ActionBar.setBackIcon(this, v -> finish());

    customImgPickerPresenter = new CustomImgPickerPresenter();
    // When no login info is stored, the fields below stay null and the views keep their layout
    // defaults.
    loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

    if (loginInfoBean != null) {
      id = loginInfoBean.getId();
      headImg = loginInfoBean.getHeadImg();
      nickName = loginInfoBean.getNickname();
      title = loginInfoBean.getTitle();

      tvNickName.setText(nickName);
      tvPhone.setText(loginInfoBean.getUserphone());
      // The signature field is filled only when the stored value is non-empty.
      if (!TextUtils.isEmpty(title)) etSign.setText(title);
      Glide.with(this).load(loginInfoBean.getHeadImg()).circleCrop().into(ivHead);
    }
  }

  @Override
  protected MultiplePresenter createPresenter() {
    MultiplePresenter multiplePresenter = new MultiplePresenter(this);
    uploadPresenter = new UploadPresenter();
    multiplePresenter.addPresenter(uploadPresenter);

    userDataPresenter = new UserDataPresenter();
    multiplePresenter.addPresenter(userDataPresenter);
    return multiplePresenter;
  }

  @OnClick({R.id.reHead, R.id.btSure})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.reHead:
        // 500 by 500 is passed on as the crop ratio, which gives a 1:1 square.
        showImgPicker(500, 500);
        break;
      case R.id.btSure:
        // Text is read at submit time into the fields, so the commit callback saves exactly what
        // was sent.
        nickName = tvNickName.getText().toString();
        title = etSign.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
          ToastUtils.showToast("昵称不能为空");
          return;
        }
        if (TextUtils.isEmpty(title)) {
          ToastUtils.showToast("签名不能为空");
          return;
        }
        userDataPresenter.commitUserData(id, headImg, nickName, title);
        break;
    }
  }

  /** 选择图片 */
  private void showImgPicker(int ratioX, int ratioY) {
    // The picker allows one image, four per row, limited to the MIME types from getMimeTypes, with
    // the camera tile off.
    ImagePicker.withMulti(customImgPickerPresenter) // 指定presenter
        .setMaxCount(1) // 设置最大选择图片数目
        .setColumnCount(4) // 设置相册图片每行显示个数
        .setOriginal(true)
        .mimeTypes(getMimeTypes())
        .setSelectMode(0)
        .setDefaultOriginal(false)
        .setPreviewVideo(false)
        .showCamera(false)
        .showCameraOnlyInAllMediaSet(true)
        .setPreview(true)
        .setVideoSinglePick(true)
        .setSinglePickWithAutoComplete(false)
        .setSinglePickImageOrVideoType(false)
        .setMaxVideoDuration(120000L)
        .setMinVideoDuration(5000L)
        .setSingleCropCutNeedTop(true)
        .setLastImageList(null)
        .setShieldList(null)
        .pick(
            this,
            new OnImagePickCompleteListener2() {
              @Override
              public void onPickFailed(PickerError error) {}

              @Override
              public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Shows the uncropped pick right away; the cropped image replaces it once cropping
                // completes.
                Glide.with(UserDataActivity.this)
                    .load(items.get(0).path)
                    .circleCrop()
                    .into(ivHead);
                // Cropping starts from the picked file's path, and the upload happens only after
                // the crop succeeds.
                cropImg(ratioX, ratioY, items.get(0).path);
              }
            });
  }
  /** 裁剪 */
  private void cropImg(int ratioX, int ratioY, String path) {
    CropConfig cropConfig = new CropConfig();
    // With ratioX 500 and ratioY 500, the crop frame is locked to a square.
    cropConfig.setCropRatio(ratioX, ratioY);
    cropConfig.setCropRectMargin(0);
    cropConfig.setCircle(false);
    cropConfig.setCropStyle(1);
    cropConfig.setCropGapBackgroundColor(0);
    ImagePicker.crop(
        this,
        customImgPickerPresenter,
        cropConfig,
        path,
        new OnImagePickCompleteListener2() {
          @Override
          public void onPickFailed(PickerError error) {
            // A failed crop shows a toast, and headImg keeps its previous URL.
            ToastUtils.showToast(getString(R.string.crop_fails));
          }

          @Override
          public void onImagePickComplete(ArrayList<ImageItem> items) {
            String cropPath = items.get(0).getCropUrl();
            Glide.with(UserDataActivity.this).load(cropPath).circleCrop().into(ivHead);
            showProgressDialog();
            // Sends the cropped file under the form field name "file"; headImg changes only when
            // uploadHead is called back with the URL.
            uploadPresenter.uploadHead(new File[] {new File(cropPath)}, new String[] {"file"});
          }
        });
  }
  /** 设置支持的图片格式 */
  private Set<MimeType> getMimeTypes() {
    // Only JPEG, PNG and WEBP files are offered in the picker.
    Set<MimeType> mimeTypeSet = new HashSet<>();
    mimeTypeSet.add(MimeType.JPEG);
    mimeTypeSet.add(MimeType.PNG);
    mimeTypeSet.add(MimeType.WEBP);
    return mimeTypeSet;
  }

  @Override
  public void uploadHead(String url) {
    hideProgressDialog();
    // Stores the URL that the next submit sends as the avatar.
    this.headImg = url;
  }

  @Override
  public void commitUserData(String s) {
    hideProgressDialog();
    ToastUtils.showToast("提交成功");
    // The values sent in the commit are copied into the login bean and saved, so the rest of the
    // app reads the new profile.
    loginInfoBean.setHeadImg(headImg);
    loginInfoBean.setNickname(nickName);
    loginInfoBean.setTitle(title);
    LoginInfoManager.getInstance().saveLoginInfo(loginInfoBean);
    // Other screens listening on EventBus receive LoginRefreshEvent with code 1 and can refresh
    // their user display.
    EventBus.getDefault().post(new LoginRefreshEvent(1));
    finish();
  }

  @Override
  public void onFail(int i, String s) {
    hideProgressDialog();
    ToastUtils.showToast(s);
  }
}
