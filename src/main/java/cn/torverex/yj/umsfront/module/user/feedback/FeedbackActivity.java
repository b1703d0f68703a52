/*
 * A chat-style feedback screen where the user sends text or a single image and sees the
 * conversation, including replies. Typing switches between the submit button and the image button.
 * The image button offers a camera photo or a gallery pick, each behind a permission check, and
 * onActivityResult turns the result into a File for the presenter's sendImage. The presenter fills
 * the shared FeedbackListAdapter and calls submitFeedbackSucc after a send, which puts the new
 * entry at position 0. The list is laid out in reverse, so index 0 sits at the bottom.
 */
package cn.torverex.yj.umsfront.module.user.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.rxjava.observable.BaseObserver;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.EncryptUtils;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.IntentUtils;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.utils.UriUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FeedbackBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.ImageActivity;
import cn.torverex.yj.umsfront.module.user.feedback.more.MoreFeedbackActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.utils.GlideEngine;
import cn.torverex.yj.umsfront.utils.PermissionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, which Android requires when launching
     * an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private EditText mEtInput;
    private TextView mBtnSubmit;
    private ImageView mIvImg;
    private FeedbackListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private AlertDialog mDialog;

    /**
     * Request codes that route each launched screen to its branch in onActivityResult.
     */
    private final int TAKE_PHOTO = 101;
    private final int TAKE_VIDEO = 102;
    private final int CHOOSE_ALBUM = 103;

    //拍照
    private File mTakePhotoFile;

    @Override
    protected void initPresenter() {
        // The adapter is created here so the presenter and this view share one instance; initView
        // later attaches it to the RecyclerView.
        mAdapter = new FeedbackListAdapter();
        mPresenter = new FeedbackPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.feedback);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        mRvList.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                //返回false加载会先销毁键盘在走点击事件,如果返回true加载只让键盘销毁,点击事件须再点击一次
                KeyboardUtils.hideSoftInput(mContext);
                return false;
            }
        });

        // Sends the raw input text; the field is cleared only in submitFeedbackSucc, once the send
        // has succeeded.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View view) {
                mPresenter.sendText(mEtInput.getText().toString());
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly one of the two controls is visible: non-empty text shows submit, and
                // empty text shows the image picker. INVISIBLE rather than GONE keeps the hidden
                // control's space in the layout.
                if (s.toString().length() > 0) {
                    mBtnSubmit.setVisibility(android.view.View.VISIBLE);
                    mIvImg.setVisibility(android.view.View.INVISIBLE);
                } else {
                    mBtnSubmit.setVisibility(android.view.View.INVISIBLE);
                    mIvImg.setVisibility(android.view.View.VISIBLE);
                }
            }
        });

        // Touching the input scrolls to the newest entry as the user starts typing; returning
        // false keeps the normal focus and cursor handling.
        mEtInput.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                scrollBottom();
                return false;
            }
        });

        mIvImg.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View view) {
                showChooseDialog();
            }
        });

        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));

        // reverseLayout true puts adapter position 0 at the bottom of the screen, which
        // scrollBottom and submitFeedbackSucc depend on.
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);
        mRvList.setLayoutManager(mLinearLayoutManager);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // A tap that DoubleClickHelper flags as a repeat is ignored. iv_img is the only
                // child registered for clicks, and it opens the full image for that row's URL.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                if(view.getId()== R.id.iv_img){
                    ImageActivity.start(mContext,mAdapter.getData().get(position).getImageUrl());
                }
            }
        });
        // Load-more calls initData again, so the presenter's getFeedbackList decides which page
        // comes next.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Initial scroll so the list opens at the newest entry.
        scrollBottom();
    }

    /**
     * The first call builds and keeps the dialog through DialogUtils; later calls show the kept
     * instance again, so the item listener is set up only once.
     */
    private void showChooseDialog() {
        if (mDialog == null) {
            mDialog = DialogUtils.showItemsDialog(mContext, new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item: 0 for the camera, 1 for the gallery.
                    if (which == 0) {
                        PermissionUtils.takePermission(mContext, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The file name is the MD5 hex of the current time in
                                    // milliseconds plus .jpg, so each capture gets its own file in
                                    // the image directory. The field keeps the file for
                                    // onActivityResult, because the camera writes to the passed
                                    // URI rather than returning the image.
                                    mTakePhotoFile = cn.torverex.yj.common.utils.FileUtils.createFile(cn.torverex.yj.common.utils.FileUtils.getImagePath(), EncryptUtils.encryptMD5ToString(String.valueOf(TimeUtils.getCurrentTimeMs())) + ".jpg");
                                    Uri uri = UriUtils.getUriFromFile(mTakePhotoFile);
                                    startActivityForResult(IntentUtils.buildTakePhotoIntent(uri), TAKE_PHOTO);
                                } else {
                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                }
                            }
                        }).isDisposed();
                    } else if (which == 1) {
                        // Asks for MANAGE_EXTERNAL_STORAGE by its string name and, when granted,
                        // opens a single-image picker that returns as soon as one image is chosen
                        // and reports under CHOOSE_ALBUM.
                        PermissionUtils.takePermission(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PictureSelector.create(mContext)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())         //图片加载引擎
                                            .theme(R.style.picture_white_style)
                                            .imageSpanCount(4)                                                //每行显示个数
                                            .isCamera(false)
                                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .isSingleDirectReturn(true)
                                            .isZoomAnim(false)
                                            .isAndroidQTransform(false)
                                            .forResult(CHOOSE_ALBUM);
                                } else {
                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                }
                            }
                        }).isDisposed();
                    }
                }
            });
        } else {
            mDialog.show();
        }
    }

    /**
     * Fetches the feedback list; it also serves every load-more request.
     */
    @Override
    protected void initData() {
        mPresenter.getFeedbackList();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The double-click check sits to the right of &&, so it runs only for the more-feedback
        // item.
        if (item.getItemId() == R.id.btn_more_feedback && !DoubleClickHelper.isOnDoubleClick()) {
            MoreFeedbackActivity.start(mContext);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the input after a successful send. If the list already has entries, the new one goes
     * to index 0, the bottom of the reversed list. If the list was empty, load-more is switched
     * off first and the entry is appended.
     */
    @Override
    public void submitFeedbackSucc(FeedbackBean bean) {
        mEtInput.setText("");
        if (mAdapter.getData().size() > 0) {
            mAdapter.addData(0, bean);
        } else {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mAdapter.addData(bean);
        }
        scrollBottom();
    }

    /**
     * Posts to the shared handler with a 200 ms delay, so the scroll runs after rows just added
     * have been laid out.
     */
    private void scrollBottom() {
        //列表倒序,延迟后滚动到位置0即最底部
        Global.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results fall through untouched, and mTakePhotoFile keeps its last value.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_ALBUM) {
                //相册
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                Observable<String> tempObservable;
                // When BaseUtils.isAndroidQ is true, the picker's path is parsed as a Uri and
                // resolved to a file path asynchronously; otherwise the path is used as is.
                // list.get(0) relies on single-selection mode delivering at least one item.
                if (BaseUtils.isAndroidQ()) {
                    tempObservable = UriUtils.getFilePath(Uri.parse(list.get(0).getPath()));
                } else {
                    tempObservable = Observable.just(list.get(0).getPath());
                }
                // Empty paths are dropped, so a failed lookup leads to neither a send nor a toast;
                // a non-empty path that names no existing file shows the file-missing toast.
                tempObservable.filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !s.isEmpty();
                    }
                }).subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        File file = new File(s);
                        if (file.exists()) {
                            mPresenter.sendImage(file);
                        } else {
                            toast(ResourcesUtils.getString(R.string.the_file_does_not_exist));
                        }
                    }
                });
            } else if (requestCode == TAKE_PHOTO) {
                // The photo is sent only if the file created before the camera launch is still set
                // and present on disk.
                if (mTakePhotoFile != null && mTakePhotoFile.exists()) {
                    mPresenter.sendImage(mTakePhotoFile);
                } else {
                    toast(ResourcesUtils.getString(R.string.the_file_does_not_exist));
                }
            }
        }
    }

    /**
     * Binds the three input-row views from the inflated root.
     */
    private void bindView(android.view.View view) {
        mEtInput = view.findViewById(R.id.et_input);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
        mIvImg = view.findViewById(R.id.iv_img);
    }
}
