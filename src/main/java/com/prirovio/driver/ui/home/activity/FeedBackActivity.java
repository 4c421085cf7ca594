/*
 * Collects a feedback text of up to 200 characters, an optional name and phone, and up to four
 * photos, then submits them for the logged-in driver. Tapping a photo slot records that slot in
 * imgListindex and opens a source dialog. After permissions are granted, the album or camera
 * result passes through the system crop into the shared file mFile, and onActivityResult uploads
 * that file. Each upload's returned URL is stored in imgList and shown in the ImageView for the
 * slot. Submitting sends the text, the trimmed contact fields and imgList as JSON, then closes the
 * screen one second after a success response.
 */
package com.prirovio.driver.ui.home.activity;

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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.authentication.entity.UploadPicResult;
import com.prirovio.driver.ui.home.dialog.CheckPhotoDialog;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.InputMethodUtils;
import com.prirovio.driver.utils.NetUtils;
import com.prirovio.driver.utils.ToastUtils;
import com.prirovio.driver.utils.Utils;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;
import com.prirovio.driver.view.PromptUtils;
import com.prirovio.driver.view.aspect.AspectRatioRelativeLayout;
import com.bumptech.glide.Glide;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.LogUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;

    @BindView(R.id.id_action_bar_back_rl)
    RelativeLayout id_action_bar_back_rl;

    @BindView(R.id.feedback_content_et)
    EditText mFeedbackContentEt;

    @BindView(R.id.feedback_test_cnt_tv)
    TextView mFeedbackTestCntTv;

    @BindView(R.id.id_asp_rl)
    AspectRatioRelativeLayout id_asp_rl;

    @BindView(R.id.id_feedback_im_one_rl)
    RelativeLayout id_feedback_im_one_rl;

    @BindView(R.id.id_feedback_im_two_rl)
    RelativeLayout id_feedback_im_two_rl;

    @BindView(R.id.id_feedback_im_three_rl)
    RelativeLayout id_feedback_im_three_rl;

    @BindView(R.id.id_feedback_im_four_rl)
    RelativeLayout id_feedback_im_four_rl;

    @BindView(R.id.id_feedback_one_im)
    ImageView id_feedback_one_im;

    @BindView(R.id.id_feedback_two_im)
    ImageView id_feedback_two_im;

    @BindView(R.id.id_feedback_three_im)
    ImageView id_feedback_three_im;

    @BindView(R.id.id_feedback_four_im)
    ImageView id_feedback_four_im;

    @BindView(R.id.id_feed_name_edit)
    EditText id_feed_name_edit;

    @BindView(R.id.id_feed_phone_edit)
    EditText id_feed_phone_edit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Length of the feedback text with line breaks removed, recomputed after every edit and used
     * only for the counter label.
     */
    private int mCount;
    /**
     * Slot from 0 to 3, set by the last photo tap and read again when an upload response arrives.
     */
    private int imgListindex = 0;

    /**
     * URLs returned by uploads. A slot beyond the list length appends, so list positions match
     * slots only when slots are filled from first to last.
     */
    List<String> imgList = new ArrayList<>();

    /**
     * Shared scratch image: the camera writes here, the crop writes here, and its path is what
     * gets uploaded.
     */
    File mFile;

    /**
     * Request codes that onActivityResult switches on; the three must stay distinct.
     */
    private final int ALBUM_OK = 1001;
    private final int CAMERA_OK = 1002;
    private final int CUT_OK = 1003;
    /**
     * Pixel size from a dimension resource, used as both the width and the height of the crop
     * output.
     */
    private int mImgWidth;

    @Override
    public void setView() {
        setContentView(R.layout.activity_feedback);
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
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        id_action_bar_back_rl.setVisibility(View.VISIBLE);
        id_title_tv.setText("意见反馈");
        id_title_tv.setTextColor(Color.WHITE);

        // Any file left from an earlier session is deleted at startup, so the first camera or crop
        // step cannot pick up a stale image.
        mFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        mFile.delete();
        // Read once here; clipPhoto relies on it being set before any photo is chosen.
        mImgWidth = getResources().getDimensionPixelSize(R.dimen.account_iv_width);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLabel() {
    }

    @Override
    public void setListener() {
        // Caps input at 200 characters to match the "/200" in the counter label, so mCount never
        // exceeds 200.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        mFeedbackContentEt.setFilters(filters);
        mFeedbackContentEt.addTextChangedListener(new MyWatcher());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancellation is recognised by these guards: no Intent for album and crop, and for the
        // camera a resultCode other than RESULT_OK, since mFile may still hold an earlier photo.
        switch (requestCode) {
            case ALBUM_OK: {
                //相册
                if (data != null) {
                    clipPhoto(data.getData(), ALBUM_OK);
                }
            }
            break;
            case CAMERA_OK: {
                //拍照
                if (resultCode == RESULT_OK && mFile.exists()) {
                    clipPhoto(Uri.fromFile(mFile), CAMERA_OK);
                }
            }
            break;
            case CUT_OK:
                //剪切
                if (data != null) {
                    // Both crop paths write into mFile (for the camera, mFile's own Uri is both
                    // source and output), so the Intent is only checked for presence and the file
                    // is uploaded directly.
                    uploadFeedbackPhoto(mFile.getAbsolutePath(), mFile);
                } else {
                    LogUtils.logW("data is null");
                }
                break;
        }
    }

    private void uploadFeedbackPhoto(String filePath, File file) {

        // The progress dialog cannot be cancelled; both callbacks dismiss it, so each upload ends
        // with the dialog closed.
        PromptUtils.showProgressDialog(this, "正在上传...", false);

        ParamsApi.requestFileuploads(filePath).uploadexecute(new RequestCallback<UploadPicResult>() {
            @Override
            public void onRequestSuccess(UploadPicResult result, String msg) {
                // On success the URL replaces the one at imgListindex, or is appended when the list
                // is shorter: tapping slot 3 with one URL stored appends at position 1. A second
                // upload for the same slot keeps only the new URL. imgListindex is read when the
                // response arrives, not when the upload started.
                PromptUtils.dismissProgressDialog();
                //请求成功
                if (result != null && TextUtils.equals(result.getCode(), "200")) {
                    //图片上传成功
                    if (imgListindex < imgList.size()) {
                        imgList.set(imgListindex, result.getData());
                    } else {
                        imgList.add(result.getData());
                    }
                    // Only 0 to 3 can come from onClick. The slot shows the server URL loaded by
                    // Glide, not the local file.
                    switch (imgListindex) {
                        case 0:
                            Glide.with(FeedBackActivity.this).load(result.getData()).into(id_feedback_one_im);
                            break;
                        case 1:
                            Glide.with(FeedBackActivity.this).load(result.getData()).into(id_feedback_two_im);
                            break;
                        case 2:
                            Glide.with(FeedBackActivity.this).load(result.getData()).into(id_feedback_three_im);
                            break;
                        case 3:
                            Glide.with(FeedBackActivity.this).load(result.getData()).into(id_feedback_four_im);
                            break;
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorBody, String msg) {
                PromptUtils.dismissProgressDialog();
                //请求失败
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络异常,稍后重试!");
                } else {
                    // With a network, errorBody is parsed as a JSON BaseResult and its msg shown only
                    // if non-empty. Otherwise nothing is shown.
                    if (!TextUtils.isEmpty(errorBody)) {
                        BaseResult result = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                }
            }
        }, file);

    }

    /**
     * 跳转裁剪
     */
    public void clipPhoto(Uri uri, int flag) {
        // 使用系统自带裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Requests a square 1:1 crop of mImgWidth by mImgWidth pixels, saved as a JPEG file rather
        // than returned as bitmap data in the result Intent.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", mImgWidth);
        intent.putExtra("outputY", mImgWidth);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The later EXTRA_OUTPUT replaces the one above. Camera photos are cropped onto their own
        // Uri, which is mFile. Album picks are written to mFile, so the gallery original is left
        // unchanged.
        if (flag == CAMERA_OK) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        }
        // The crop result comes back to onActivityResult under CUT_OK.
        startActivityForResult(intent, CUT_OK);
    }

    /**
     * type is "0" for the album and "1" for the camera. RxPermissions emits true only when all
     * three permissions are granted; otherwise the missing-permission dialog is shown.
     */
    private void requestPermiss(final String type) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (TextUtils.equals(type, "0")) {
                        //程序获取到相关权限
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, ALBUM_OK);
                    } else if (TextUtils.equals(type, "1")) {
                        //拍照
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the camera writes the full image to mFile instead of
                        // returning a thumbnail in the result Intent.
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                        startActivityForResult(intentFromCapture, CAMERA_OK);

                    } else if (!aBoolean) {
                        //程序未能获取权限
                        Utils.showMissingPermissionDialog(FeedBackActivity.this);
                    }
                } else {
                    //程序未能获取权限
                    Utils.showMissingPermissionDialog(FeedBackActivity.this);
                }
            }
        });
    }

    /**
     * Keeps the counter label in step with the feedback text after each change.
     */
    public class MyWatcher implements TextWatcher {

        /*
        * 该函数在editText输入字符之前被调用
        * */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /*
        * 该函数在editText输入字符时被调用
        **/
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /*
        *
        * 该函数只有在editText输入结束之后被调用
        **/
        @Override
        public void afterTextChanged(Editable s) {
            /*
            * 获取输入的字符串
            **/
            mCount = s.toString().replaceAll("\n", "").length();
            mFeedbackTestCntTv.removeTextChangedListener(this);
            // Example: the text "ab\ncd" gives mCount 4 and the label "4/200", while the length
            // filter still counts the newline toward its limit.
            if (mCount == 0) {
                mFeedbackTestCntTv.setText("0/200");
            } else {
                mFeedbackTestCntTv.setText(mCount + "/200");
            }
        }
    }

    /**
     * Bound to the back area, the text-box area, the four photo slots and the submit button; any
     * other id falls through to default.
     */
    @OnClick({R.id.id_action_bar_back_rl, R.id.id_asp_rl, R.id.id_feedback_im_one_rl, R.id.id_feedback_im_two_rl, R.id.id_feedback_im_three_rl, R.id.id_feedback_im_four_rl, R.id.id_login_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_action_bar_back_rl:
                finish();
                break;
            // The text-box area is larger than the field itself, so a tap there focuses the field
            // and toggles the keyboard.
            case R.id.id_asp_rl://调起软键盘
                mFeedbackContentEt.requestFocus();
                InputMethodUtils.toggleSoftInput(mFeedbackContentEt);
                break;
            case R.id.id_feedback_im_one_rl:
                // The slot is recorded before the dialog opens, because the upload response, which
                // arrives later, uses it to place the URL.
                imgListindex = 0;
                showCheckDialog();
                break;
            case R.id.id_feedback_im_two_rl:
                imgListindex = 1;
                showCheckDialog();
                break;
            case R.id.id_feedback_im_three_rl:
                imgListindex = 2;
                showCheckDialog();
                break;
            case R.id.id_feedback_im_four_rl:
                imgListindex = 3;
                showCheckDialog();
                break;
            case R.id.id_login_bt:
                // The first test catches empty text and the second catches whitespace-only text.
                // Both show the same toast and send nothing.
                if (TextUtils.isEmpty(mFeedbackContentEt.getText())
                        || TextUtils.isEmpty(mFeedbackContentEt.getText().toString().trim())) {
                    ToastUtils.showToast(mFeedbackContentEt, "请输入反馈意见");
                    return;
                }
                //反馈意见参数
                String name = "";
                if (!TextUtils.isEmpty(id_feed_name_edit.getText().toString().trim())) {
                    name = id_feed_name_edit.getText().toString().trim();
                }
                //联系电话
                String phone = "";
                if (!TextUtils.isEmpty(id_feed_phone_edit.getText().toString().trim())) {
                    phone = id_feed_phone_edit.getText().toString().trim();
                }

                // Relies on a LoginResult cached under "login_data" by an earlier login. The
                // photos go as imgList serialised to JSON text, in list order.
                ParamsApi.requestDriverAddevaluates(((LoginResult) CacheUtilsObject.getObjectCache().get("login_data")).getData().getId() + "", mFeedbackContentEt.getText().toString().trim(), JSONUtils.toJsonString(imgList), name, phone)
                        .execute(new RequestCallback<BaseResult>() {
                            @Override
                            public void onRequestSuccess(BaseResult result, String msg) {
                                // A response with a code other than "200" shows nothing and leaves
                                // the screen open.
                                if (result != null && TextUtils.equals(result.getCode(), "200")) {
                                    ToastUtils.showToast(mFeedbackContentEt, result.getMsg());
                                    InputMethodUtils.hideSoftInput(FeedBackActivity.this);
                                    InputMethodUtils.hideSoftInput(mFeedbackContentEt);
                                    // Closing is delayed 1000 ms so the toast can be seen and the
                                    // keyboard is hidden before the activity finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }

                            @Override
                            public void onRequestFailure(String errorBody, String msg) {
                                // Same failure handling as the photo upload, except that the
                                // toasts are anchored to the feedback text field.
                                if (!NetUtils.isNetworkConnected()) {
                                    ToastUtils.showToast(mFeedbackContentEt, "网络异常,稍后重试!");
                                } else if (!TextUtils.isEmpty(errorBody)) {
                                    BaseResult result = JSONUtils.fromJsonString(errorBody, BaseResult.class);
                                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                                        ToastUtils.showToast(mFeedbackContentEt, result.getMsg());
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * The dialog only picks the source; requestPermiss handles the permission request and launches
     * the album or camera.
     */
    private void showCheckDialog() {
        CheckPhotoDialog dialog = new CheckPhotoDialog(this, new CheckPhotoDialog.OnClickListener() {
            @Override
            public void OnPicturesClick() {
                //相册0
                requestPermiss("0");
            }

            @Override
            public void OnCameraClick() {
                //拍照1
                requestPermiss("1");
            }
        });
        dialog.show();
    }
}
