/*
 * Profile editing screen. On creation it posts the stored userId to load the avatar path, nickname
 * and phone, and keeps the avatar path in headUrl. Tapping the avatar opens an UploadPic popup,
 * whose buttons go through onClickListener to the camera or gallery. The chosen photo is shown
 * locally at once and uploaded by uploadImage, which replaces headUrl with the server filename.
 * Saving posts userId, headUrl and the trimmed nickname. On success it broadcasts MyCenterEvent
 * and closes, so every value the save sends comes from state gathered by the earlier steps.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.bean.BaseBean;
import com.belvoro.tea.bean.MyCenterEvent;
import com.belvoro.tea.bean.PersonInfoBea;
import com.belvoro.tea.bean.UploadPicBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.popupwindow.UploadPic;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {


    @BindView(R.id.person_info_head_iv)
    ImageView mPersonInfoHeadIv;
    @BindView(R.id.person_info_nickname_et)
    EditText mPersonInfoNicknameEt;
    @BindView(R.id.person_info_phone_tv)
    TextView mPersonInfoPhoneTv;
    @BindView(R.id.person_info_change_pwd_ll)
    LinearLayout mPersonInfoChangePwdLl;
    @BindView(R.id.person_info_save_btn)
    TextView mPersonInfoSaveBtn;
    /**
     * Recreated on each avatar tap. The shared onClickListener dismisses whichever popup instance
     * was created last.
     */
    private UploadPic uploadPic;
    /**
     * Server-relative avatar path sent on save. It is filled by the profile load and overwritten
     * by a successful upload. It stays "" if neither has completed, and that empty value is then
     * submitted.
     */
    private String headUrl = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_person_info;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The loading dialog opened here is closed by either initData callback, on success or on
        // error.
        UtilBox.showDialog(mContext, "加载中");
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post()
                .url(MyUrl.GET_PERSON_INFO)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("获取个人信息", "onResponse: " + response);
                        // A code of 0 means success. Any other code shows the server's message and
                        // leaves the fields untouched.
                        PersonInfoBea bean = JSON.parseObject(response, PersonInfoBea.class);
                        if (bean.getCode() == 0) {
                            PersonInfoBea.DataBean data = bean.getData();
                            headUrl = data.getHeadUrl();
                            // The stored path is relative, so the image base URL is prefixed
                            // before Glide loads it as a circular image.
                            GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + data.getHeadUrl(), mPersonInfoHeadIv);
                            mPersonInfoNicknameEt.setText(data.getNickname());
                            mPersonInfoPhoneTv.setText(data.getPhone());
                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.person_info_head_iv, R.id.person_info_change_pwd_ll, R.id.person_info_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_info_head_iv:
                // Hides the soft keyboard first, so the popup centred on the avatar is not covered
                // while the nickname field has focus.
                UtilBox.hintKeyboard(this);
                uploadPic = new UploadPic(mContext, onClickListener);
                uploadPic.showAtLocation(mPersonInfoHeadIv, Gravity.CENTER, 0, 0);
                break;

            case R.id.person_info_change_pwd_ll:
                startActivity(new Intent(mContext, ModifyPwdActivity.class));
                break;

            case R.id.person_info_save_btn:
                // A nickname of only whitespace counts as empty, and the same trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(mPersonInfoNicknameEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SharedPreferenceUtil.getStringData("userId"));
                    // Sends whatever headUrl holds at tap time. If an upload has not finished yet,
                    // this is still the previously loaded path.
                    map.put("headUrl", headUrl);
                    map.put("nickname", mPersonInfoNicknameEt.getText().toString().trim());
                    OkHttpUtils.post()
                            .url(MyUrl.EDIT_PERSON_INFO)
                            .params(map)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    UtilBox.TER(mContext);
                                    UtilBox.dismissDialog();
                                }

                                @Override
                                public void onResponse(String response) {
                                    UtilBox.dismissDialog();
                                    Log.e("编辑个人信息", "onResponse: " + response);
                                    // The message toast is shown for both success and failure
                                    // codes. Only code 0 continues.
                                    BaseBean bean = JSON.parseObject(response, BaseBean.class);
                                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    if (bean.getCode() == 0) {
                                        // Subscribers elsewhere, presumably the user centre, get
                                        // the event to reload their profile data before this
                                        // screen closes.
                                        EventBus.getDefault().post(new MyCenterEvent());
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Handles the three popup buttons: cancel only dismisses, while camera and gallery each
     * dismiss the popup in both their success and failure callbacks.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    // Uses request code 0. Only the first returned photo is used: it is previewed
                    // from its local path and then uploaded.
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            GlideUtil.ShowCircleImg(PersonInfoActivity.this, resultList.get(0).getPhotoPath(), mPersonInfoHeadIv);
                            uploadImage(resultList.get(0).getPhotoPath());
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:
                    // Uses request code 1 for the gallery pick. As with the camera, only the first
                    // selected photo is previewed and uploaded.
                    GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            GlideUtil.ShowCircleImg(PersonInfoActivity.this, resultList.get(0).getPhotoPath(), mPersonInfoHeadIv);
                            uploadImage(resultList.get(0).getPhotoPath());
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;

            }
        }
    };

    /**
     * 上传图片方法
     */
    private void uploadImage(String pic) {
        // The dialog opened here is closed by either upload callback.
        UtilBox.showDialog(mContext, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        PostFormBuilder builder = OkHttpUtils.post()
                .url(MyUrl.UPLOAD_IMAGE)
                .params(map);
        // The file goes in the multipart field "file" and is always named image.png, whatever its
        // real format.
        builder.addFile("file", "image.png", new File(pic));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                Log.e("上传图片", "onResponse: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("上传图片", "onResponse: " + response);
                UploadPicBean uploadPicBean = JSON.parseObject(response, UploadPicBean.class);
                // Only a resultCode of 0 updates headUrl. The new path is stored on the profile
                // only when the save button is tapped afterwards.
                if (uploadPicBean.getResultCode() == 0) {
                    headUrl = uploadPicBean.getData().getFilename();
                }
            }
        });
    }
}
