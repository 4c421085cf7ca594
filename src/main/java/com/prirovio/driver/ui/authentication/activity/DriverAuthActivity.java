/*
 * Collects a driver's real name, ID number and a set of uploaded photos, then submits them all as
 * one verification request. A tap on a photo slot records the active slot in type (and, for car
 * photos, in carurllist_position), opens DriverPhotoDialog, asks for storage and camera permission
 * and starts the gallery or camera for a result. onActivityResult turns the returned image into a
 * local file and uploadAccountPhoto sends it; the upload callback reads the recorded slot to store
 * the returned string and show it in the matching ImageView. Submission checks that the text
 * fields and photo slots are filled, serializes the car list to JSON and, on code "200", marks the
 * cached login as verified and closes.
 */
package com.prirovio.driver.ui.authentication.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.dialog.DriverPhotoDialog;
import com.prirovio.driver.ui.authentication.entity.UploadPicResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.Constant;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.utils.live.Utils;
import com.prirovio.driver.view.PromptUtils;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * 司机认证
 */
public class DriverAuthActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;
    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    /**
     * Free text; submission trims it and rejects it when it is empty or blank.
     */
    @BindView(R.id.id_driver_real_name)
    EditText id_driver_real_name;

    @BindView(R.id.id_driver_real_idcard)
    EditText id_driver_real_idcard;

    @BindView(R.id.id_auth_identity_card_top_im)
    ImageView id_auth_identity_card_top_im;//身份证正面照

    @BindView(R.id.id_auth_identity_card_bottom_im)
    ImageView id_auth_identity_card_bottom_im;//身份证反面照

    @BindView(R.id.id_driver_license_im)
    ImageView id_driver_license_im;//驾驶证

    @BindView(R.id.id_drivinglicense_im)
    ImageView id_drivinglicense_im;//行驶证

    @BindView(R.id.id_head_and_card_im)
    ImageView id_head_and_card_im;//手持身份证正面照

    @BindView(R.id.id_body_car_card_im)
    ImageView id_body_car_card_im;//上半身全景照

    /**
     * Eight car photo slots. A tap on one stores its index, 0 to 7, in carurllist_position, and
     * the upload callback picks the ImageView by that index.
     */
    @BindView(R.id.id_car_bg_im_one)
    ImageView id_car_bg_im_one;//车辆图片1

    @BindView(R.id.id_car_bg_im_two)
    ImageView id_car_bg_im_two;//车辆图片2

    @BindView(R.id.id_car_bg_im_three)
    ImageView id_car_bg_im_three;//车辆图片3

    @BindView(R.id.id_car_bg_im_four)
    ImageView id_car_bg_im_four;//车辆图片4

    @BindView(R.id.id_car_bg_im_five)
    ImageView id_car_bg_im_five;//车辆图片5
    @BindView(R.id.id_car_bg_im_six)
    ImageView id_car_bg_im_six;//车辆图片6
    @BindView(R.id.id_car_bg_im_seven)
    ImageView id_car_bg_im_seven;//车辆图片7
    @BindView(R.id.id_car_bg_im_eight)
    ImageView id_car_bg_im_eight;//车辆图片8

    @BindView(R.id.id_driver_auth_bt)
    Button id_driver_auth_bt;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * values only need to differ from each other.
     */
    private final int ALBUM_OK = 1001;
    private final int CAMERA_OK = 1002;
    private final int CUT_OK = 1003;
    /**
     * A single fixed path, reused for every camera shot, so each capture overwrites the previous
     * one. It is also where clipPhoto writes a crop of a non-camera image.
     */
    File mFile;//相机拍照存储图片的路径
    /**
     * Set in initData from a dimension resource; clipPhoto uses it as both the crop width and the
     * crop height, giving a square output.
     */
    private int mImgWidth;

    //提交需要的参数
    private String cardpositivephoto = "";//身份证正面照
    private String cardbackphoto = "";  //身份证反面照
    private String driverphoto = ""; //驾驶证正面
    private String travelphoto = "";//行驶证正面
    private String cardidphoto = "";//手持身份证正面照
    private String cardpersonphoto = "";//个人车辆全景照
    /**
     * Filled only at submit time, from JSONUtils.toJsonString(carurllist).
     */
    private String carphoto = "";//车辆图片
    /**
     * Uploaded car photo strings, kept in the order the upload callback stores them; submission
     * needs at least one.
     */
    List<String> carurllist = new ArrayList<>();//获取车辆图片的集合

    /**
     * Active photo slot, 0 to 6. onClick sets it before the dialog opens, and the upload callback
     * reads it to choose which field and ImageView receive the result. 6 means a car photo.
     */
    private int type = 0;
    /**
     * Car slot index, 0 to 7; it only has meaning while type is 6.
     */
    private int carurllist_position = 0;

    @Override
    public void setView() {
        setContentView(R.layout.activity_driverauth);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("\u53f8\u673a\u8ba4\u8bc1");
        id_title_tv.setTextColor(Color.WHITE);
        // Relative path added to the external storage root to form the shared camera file.
        String temp = "/" + "Android/data/" + getPackageName() + "/auth_cover/" + "temp.jpg";
        mFile = new File(Environment.getExternalStorageDirectory().getPath() + temp);
        // mkdirs treats the whole path as a directory, so it creates auth_cover plus an empty
        // temp.jpg directory; delete then removes that last empty directory. auth_cover is left in
        // place with nothing at temp.jpg. If a temp.jpg file from an earlier run exists, mkdirs
        // fails on it and delete removes the old file instead.
        mFile.mkdirs();
        mFile.delete();
        //获取矩形框的宽度
        mImgWidth = getResources().getDimensionPixelSize(R.dimen.account_iv_width);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void setListener() {

    }

    /**
     * Handles each clickable view of the screen by id. Photo slots store the slot in type, and the
     * eight car images also store their index in carurllist_position, before the dialog opens. The
     * result comes back much later through onActivityResult, and the upload callback reads these
     * fields at that point.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl://返回
                finish();
                break;
            case R.id.id_auth_identity_card_top_ll://上传照片正面身份证
                type = 0;
                showPhotoDialog(0);
                break;
            case R.id.id_auth_identity_card_bottom_rl://上传照片反面身份证
                type = 1;
                showPhotoDialog(1);
                break;
            case R.id.id_driver_license_rl://上传驾驶证
                type = 2;
                showPhotoDialog(2);
                break;
            case R.id.id_drivinglicense_rl://上传行驶证
                type = 3;
                showPhotoDialog(3);
                break;
            case R.id.id_head_and_card_rl://上传手持身份证照
                type = 4;
                showPhotoDialog(4);
                break;
            case R.id.id_body_car_card_rl://上半身全景照
                type = 5;
                showPhotoDialog(5);
                break;
            case R.id.id_car_bg_im_one://车辆背景图
                type = 6;
                carurllist_position = 0;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_two://车辆背景图
                type = 6;
                carurllist_position = 1;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_three://车辆背景图
                type = 6;
                carurllist_position = 2;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_four://车辆背景图
                type = 6;
                carurllist_position = 3;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_five://车辆背景图
                type = 6;
                carurllist_position = 4;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_six://车辆背景图
                type = 6;
                carurllist_position = 5;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_seven://车辆背景图
                type = 6;
                carurllist_position = 6;
                showPhotoDialog(6);
                break;
            case R.id.id_car_bg_im_eight://车辆背景图
                type = 6;
                carurllist_position = 7;
                showPhotoDialog(6);
                break;
            case R.id.id_driver_auth_bt://提交数据
                // Editable is a CharSequence, so isEmpty catches an empty field; the
                // trimmed-length check also rejects whitespace only, for example a field holding
                // two spaces.
                if (TextUtils.isEmpty(id_driver_real_name.getText()) || id_driver_real_name.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                    return;
                }
                if (TextUtils.isEmpty(id_driver_real_idcard.getText()) || id_driver_real_idcard.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
                    return;
                }
                // The if-branch is empty on purpose: the else shows a toast and stops as soon as
                // any of the six single-photo fields is still empty, meaning that photo has not
                // been uploaded yet.
                if (!TextUtils.isEmpty(cardpositivephoto) && !TextUtils.isEmpty(cardbackphoto)
                        && !TextUtils.isEmpty(driverphoto) && !TextUtils.isEmpty(travelphoto)
                        && !TextUtils.isEmpty(cardidphoto) && !TextUtils.isEmpty(cardpersonphoto)) {
                } else {
                    ToastUtils.showToast("\u6709\u672a\u4e0a\u6b21\u7684\u56fe\u7247,\u8bf7\u68c0\u67e5");
                    return;
                }
                // Car photos are checked on their own because they live in the list rather than in
                // a string field; one uploaded car photo is enough to pass.
                if (carurllist.size() == 0) {
                    ToastUtils.showToast("\u8bf7\u4e0a\u4f20\u8f66\u8f86\u56fe\u7247");
                    return;
                }
                // The list is sent as one JSON array string; for example, two stored URLs become a
                // two-element array.
                carphoto = JSONUtils.toJsonString(carurllist);
                // Reads the login object cached under login_data; its id is turned into a string
                // by concatenation for the request.
                LoginResult login_data = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                // Both callbacks dismiss this progress dialog before doing anything else.
                PromptUtils.showProgressDialog(this, "\u63d0\u4ea4\u4e2d...", false);
                ParamsApi.requestDriverAuthentication(login_data.getData().getId() + ""
                        , id_driver_real_name.getText().toString().trim()
                        , id_driver_real_idcard.getText().toString().trim()
                        , cardpositivephoto
                        , cardbackphoto
                        , driverphoto
                        , travelphoto
                        , cardidphoto
                        , cardpersonphoto
                        , carphoto).execute(new RequestCallback<BaseResult>() {
                    @Override
                    public void onRequestSuccess(BaseResult baseResult, String requestJson) {
                        PromptUtils.dismissProgressDialog();
                        if (baseResult != null) {
                            // The server code is compared as a string. Anything other than "200",
                            // including a null code, shows the server message as a failure. A null
                            // baseResult only dismisses the dialog.
                            if (!TextUtils.equals(baseResult.getCode(), "200")) {
                                //提交失败
                                ToastUtils.showToast(id_driver_real_name, baseResult.getMsg());
                            } else {
                                //提交成功
                                ToastUtils.showToast(id_driver_real_name, baseResult.getMsg());
                                // Verification status is written to two caches: a boolean flag,
                                // and the cached login object, which is read, changed and stored
                                // back under the same key so later readers see is_authentication
                                // set to 1.
                                CacheUtils.getInstance().putBoolean("driverauthtype", true);//标记为已认证用户
                                LoginResult loginResult = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
                                loginResult.getData().setIs_authentication(1);//标记为已认证用户
                                CacheUtilsObject.getObjectCache().add("login_data", loginResult);
                                // Finishing is delayed by 1000 ms, so the success toast appears
                                // while the screen is still open.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String requestJson, String message) {
                        // With no network a fixed toast is shown. Otherwise the raw response is
                        // parsed as BaseResult and its msg is shown; nothing appears when the body
                        // is empty, parsing gives null or there is no message.
                        PromptUtils.dismissProgressDialog();
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38,\u7a0d\u540e\u91cd\u8bd5!");
                        } else if (!TextUtils.isEmpty(requestJson)) {
                            BaseResult result = JSONUtils.fromJsonString(requestJson, BaseResult.class);
                            if (result == null || TextUtils.isEmpty(result.getMsg()))
                                return;
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                });
                break;
        }
    }

    //弹出Dialog选择图片还是拍照
    private void showPhotoDialog(int typephoto) {
        // The dialog only receives the slot number. Both listener branches clear focus from the
        // two text fields and then request permissions, passing "0" for the gallery or "1" for the
        // camera.
        DriverPhotoDialog driverPhotoDialog = new DriverPhotoDialog(DriverAuthActivity.this, typephoto, new DriverPhotoDialog.OnClickListener() {
            @Override
            public void OnPicturesClick() {
                id_driver_real_name.clearFocus();
                id_driver_real_idcard.clearFocus();
                requestPermiss("0");
            }

            @Override
            public void OnCameraClick() {
                id_driver_real_name.clearFocus();
                id_driver_real_idcard.clearFocus();
                requestPermiss("1");
            }
        });
        driverPhotoDialog.show();
    }

    //上传图片
    private void uploadAccountPhoto(String fileurl, File file) {
        // Uploads one local image. The callback runs later, so the target slot comes from the type
        // and carurllist_position fields as they are then, not from parameters.
        PromptUtils.showProgressDialog(this, "\u6b63\u5728\u4e0a\u4f20...", false);
        ParamsApi.requestFileuploads(fileurl).uploadexecute(new RequestCallback<UploadPicResult>() {

            @Override
            public void onRequestSuccess(UploadPicResult result, String requestJson) {
                PromptUtils.dismissProgressDialog();
                if (result != null) {
                    // The toast and the car list depend on non-empty data; the other fields are
                    // assigned either way. An empty result for types 0 to 5 leaves that field
                    // empty, so submit still rejects it.
                    if (!TextUtils.isEmpty(result.getData()))
                        ToastUtils.showToast("\u4e0a\u4f20\u6210\u529f");
                    switch (type) {
                        case 0://身份证正面照
                            cardpositivephoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(cardpositivephoto).into(id_auth_identity_card_top_im);
                            break;
                        case 1://身份证反面照
                            cardbackphoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(cardbackphoto).into(id_auth_identity_card_bottom_im);
                            break;
                        case 2://驾驶证证正面
                            driverphoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(driverphoto).into(id_driver_license_im);
                            break;
                        case 3://行驶证正面
                            travelphoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(travelphoto).into(id_drivinglicense_im);
                            break;
                        case 4://手持身份证正面照
                            cardidphoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(cardidphoto).into(id_head_and_card_im);
                            break;
                        case 5://个人车辆全景照
                            cardpersonphoto = result.getData();
                            Glide.with(DriverAuthActivity.this).load(cardpersonphoto).into(id_body_car_card_im);
                            break;
                        case 6://车辆图片
                            //位置已有图片时替换，超出集合长度时追加到末尾
                            if (TextUtils.isEmpty(result.getData())) {
                                break;
                            } else if (carurllist_position < carurllist.size()) {
                                carurllist.set(carurllist_position, result.getData());
                            } else {
                                carurllist.add(result.getData());
                            }
                            // The ImageView is chosen by the slot index, not by the entry's
                            // position in the list.
                            if (carurllist_position == 0) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_one);
                            } else if (carurllist_position == 1) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_two);
                            } else if (carurllist_position == 2) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_three);
                            } else if (carurllist_position == 3) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_four);
                            } else if (carurllist_position == 4) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_five);
                            } else if (carurllist_position == 5) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_six);
                            } else if (carurllist_position == 6) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_seven);
                            } else if (carurllist_position == 7) {
                                Glide.with(DriverAuthActivity.this).load(result.getData()).into(id_car_bg_im_eight);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onRequestFailure(String requestJson, String message) {
                // Same error handling as the submit request: a network check first, then the
                // message parsed from the response body.
                PromptUtils.dismissProgressDialog();
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38,\u7a0d\u540e\u91cd\u8bd5!");
                } else if (!TextUtils.isEmpty(requestJson)) {
                    BaseResult result = JSONUtils.fromJsonString(requestJson, BaseResult.class);
                    if (result == null || TextUtils.isEmpty(result.getMsg()))
                        return;
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch produces a local JPEG file and hands it to uploadAccountPhoto; which slot it
        // fills was already decided in onClick.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM_OK:
                if (data != null) {
                    // A gallery pick is copied to a separate file, circle_share.jpg, so mFile is
                    // not touched. The mkdirs and delete pair prepares the directory the same way
                    // as in initData.
                    String temp = "/" + "Android/data/" + getPackageName() + "/auth_cover/" + "circle_share.jpg";
                    String crop = Environment.getExternalStorageDirectory().getPath() + temp;
                    File file = new File(crop);
                    file.mkdirs();
                    file.delete();
                    // With no intent or no URI, nothing is uploaded and no message is shown.
                    Uri uri = data.getData();
                    if (uri != null) {
                        Bitmap bitmap;
                        try {
                            // Decodes the picked image through the content resolver, and
                            // Utils.saveBitmap writes it to the path that is then uploaded. A read
                            // failure shows a toast instead.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                            Utils.saveBitmap(bitmap, file.getPath());
                            uploadAccountPhoto(file.getAbsolutePath(), file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff01");
                        }
                    }
                }
                break;
            case CAMERA_OK:
                // The camera writes to mFile through EXTRA_OUTPUT and returns no image in the
                // intent. The result is read from that file, processed by Utils, written back in
                // place and uploaded. A cancelled capture leaves an earlier photo there, so only
                // RESULT_OK counts.
                if (resultCode == RESULT_OK && mFile.exists()) {
                    Bitmap bitmap = Utils.getimage(mFile.getAbsolutePath());
                    bitmap = Utils.changeImageRATION(bitmap, mFile.getAbsolutePath());
                    Utils.saveBitmap(bitmap, mFile.toString());
                    uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                }
                break;
            case CUT_OK:
                // Uploads mFile when the crop activity returns an intent; a null intent is only
                // logged.
                if (null != data) {
                    uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                } else {
                    LogUtils.logW("data is null");
                }
                break;
        }
    }

    /**
     * 剪切图片
     *
     * @param uri 图片地址
     */
    public void clipPhoto(Uri uri, int requsetCode) {
        // 启动系统内置的图片裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Starts the platform crop action on the given image; its result comes back under CUT_OK.
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", mImgWidth);
        // Width and height are both mImgWidth, which matches the 1:1 aspect ratio set above.
        intent.putExtra("outputY", mImgWidth);
        intent.putExtra("output", uri);
        // return-data false asks for the cropped image to be written to the output URI instead of
        // being returned as a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This later put replaces the output extra set above: a camera image is cropped in place
        // at its own URI, while any other source writes the crop into mFile.
        if (requsetCode == CAMERA_OK) {
            intent.putExtra("output", uri);
        } else {
            intent.putExtra("output", Uri.fromFile(mFile));
        }
        startActivityForResult(intent, CUT_OK);
    }

    /**
     * 获取读写SD卡及相机权限
     */
    private void requestPermiss(final String type) {
        // RxPermissions.request emits one Boolean, which is true only when all three permissions
        // are granted.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // The String parameter type hides the int field of the same name. Here
                            // it only selects the source, "0" for the gallery and "1" for the
                            // camera, and leaves the slot field unchanged.
                            if (TextUtils.equals(type, "0")) {
                                // 开启一个相册
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, ALBUM_OK);
                            } else if (TextUtils.equals(type, "1")) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the photo straight to mFile through
                                // EXTRA_OUTPUT, and the CAMERA_OK branch reads it from there.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                                startActivityForResult(intent, CAMERA_OK);
                            }
                        } else if (!aBoolean) {
                            // Any denial shows the app's missing-permission dialog and starts
                            // neither the gallery nor the camera.
                            com.prirovio.driver.utils.Utils.showMissingPermissionDialog(DriverAuthActivity.this);
                        }
                    }
                });
    }

    //返回
    @Override
    public void onBackPressed() {
        // Sets Constant.LOGIN_SUCC_RESULT as the result code for the caller; the toolbar back
        // handling in onClick calls finish without setting a result.
        setResult(Constant.LOGIN_SUCC_RESULT);
        finish();
    }
}
