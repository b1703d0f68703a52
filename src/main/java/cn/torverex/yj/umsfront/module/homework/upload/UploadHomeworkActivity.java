/*
 * Lets a student write a text answer of up to 1500 characters and attach images, videos, audio and
 * other files to a homework, then submit it, or update it if it was already submitted. Chooser
 * results arrive in onActivityResult, are checked for type and size, and are passed to the
 * presenter with the row position the user tapped. The presenter reports back through
 * uploadFileSucc, deleteResourceSucc, changeProgress and loadFailed, which update four lists
 * through their UploadListManager and recompute the submit button. Submitting joins the resource
 * IDs of all rows and picks submit or update from the work state of the first day detail. initData
 * needs the adapters that initView creates.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.rxjava.observable.BaseObserver;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.EncryptUtils;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.IntentUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.utils.UriUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.UploadAudioListAdapter;
import cn.torverex.yj.umsfront.adapter.UploadFileListAdapter;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.bean.HomeworkSubmitBean;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.event.HomeworkNotFoundEvent;
import cn.torverex.yj.umsfront.interfaces.OnAudioListClickListener;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.preview.PreviewActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.utils.PermissionUtils;
import cn.torverex.yj.umsfront.utils.UploadListManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen and view for one homework answer; it also listens to touches on the input box so the box
 * can scroll inside its scrolling parent.
 */
public class UploadHomeworkActivity extends BaseActivity<UploadHomeworkContract.Presenter>
        implements UploadHomeworkContract.View, View.OnTouchListener {

    /**
     * Request code that start passes to the caller's startActivityForResult; the caller gets
     * RESULT_OK from submitSucc once the answer is saved.
     */
    public static final int REQ_CODE = 0x69; // 105

    private TextView mTvTitle;
    private TextView mTvTextNumber;
    private EditText mEtInput;
    private RoundTextView mBtnSubmit;
    private RecyclerView mRvFileList;
    private RecyclerView mRvAudioList;
    private RecyclerView mRvVideoList;

    private UploadMediaListAdapter mImageAdapter;
    private UploadMediaListAdapter mVideoAdapter;
    private UploadFileListAdapter mFileAdapter;
    private UploadAudioListAdapter mAudioAdapter;

    private AlertDialog mImageDialog;
    private AlertDialog mAudioDialog;
    private AlertDialog mVideoDialog;

    private UploadListManager mImageListManager;
    private UploadListManager mVideoListManager;
    private UploadListManager mFileListManager;
    private UploadListManager mAudioListManager;

    /**
     * Earlier submission passed in by start; it is null when opened without one, and then the
     * title reads as upload instead of change.
     */
    private HomeworkSubmitBean mSubmitBean;
    private HomeworkDetailBean mDetailBean;

    /**
     * Request codes for the choosers this screen starts; onActivityResult compares against them to
     * decide which checks and which list position apply.
     */
    private final int TAKE_PHOTO = 0x65; // 101
    private final int CHOOSE_IMAGE = 0x66; // 102
    private final int CHOOSE_FILE = 0x67; // 103
    private final int CHOOSE_AUDIO = 0x68; // 104
    private final int CHOOSE_VIDEO = 0x69; // 105
    private final int TAKE_VIDEO = 0x6a; // 106

    /**
     * Row positions remembered when a row is tapped, before a chooser opens; they are passed to
     * uploadFile with the chosen file, so they must be set before each chooser starts.
     */
    private int mCurImagePosition = 0;
    private int mCurVideoPosition = 0; // 选择视频
    private int mCurFilePosition = 0;
    private int mCurAudioPosition = 0; // 录音或选择音频
    /**
     * Target file for the camera; onActivityResult checks it instead of the result intent, because
     * the camera writes to this file's URI.
     */
    private File mTakePhotoFile;

    /**
     * Both beans travel as parcelable extras; submitBean may be null, but initData reads it
     * whenever the first day's work state is 1.
     */
    public static void start(Activity activity, HomeworkDetailBean detailBean, HomeworkSubmitBean submitBean) {
        Intent intent = new Intent(activity, UploadHomeworkActivity.class);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("submitBean", submitBean);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UploadHomeworkPresenter(this);
        // Read here with the presenter; setToolbarTitle and the update path both depend on it.
        mSubmitBean = getIntent().getParcelableExtra("submitBean");
    }

    @Override
    protected String setToolbarTitle() {
        String title;
        if (mSubmitBean == null) {
            title = ResourcesUtils.getString(R.string.upload_homework);
        } else {
            title = ResourcesUtils.getString(R.string.change_homework);
        }
        return title;
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mEtInput.setOnTouchListener(this);

        mDetailBean = getIntent().getParcelableExtra("detailBean");
        // detailBean must be present; its title is shown and its first day detail is read later
        // for the work state.
        mTvTitle.setText(mDetailBean.getWorkTitle());

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length while the button check uses trimmed text, so
                // typing "ab " shows 3/1500.
                initSubmitButton();
                mTvTextNumber.setText(s.toString().length() + "/1500");
            }
        });

        // Submit pauses any playing audio, then collects resource IDs from the audio, image, video
        // and file lists in that order.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {

                if (mAudioAdapter.getCurrentPlayer() != null) {
                    mAudioAdapter.getCurrentPlayer().pause();
                }
                String content = mEtInput.getText().toString().trim();

                StringBuilder builder = new StringBuilder();
                List<UploadFileListBean> dataList = new ArrayList<>();
                dataList.addAll(mAudioAdapter.getData());
                dataList.addAll(mImageAdapter.getData());
                dataList.addAll(mVideoAdapter.getData());
                dataList.addAll(mFileAdapter.getData());
                // IDs are joined with a trailing comma; an audio row "a1" and an image row "i1"
                // give "a1,i1,"; with no IDs null is sent instead of an empty string.
                for (int i = 0; i < dataList.size(); i++) {
                    UploadFileListBean uploadFileListBean = dataList.get(i);
                    // Rows of type 100 and rows with no resource ID are left out of the list.
                    if (uploadFileListBean.getType() != 100 && uploadFileListBean.getResourceId() != null) {
                        builder.append(uploadFileListBean.getResourceId()).append(",");
                    }
                }
                // Work state 1 means an answer exists, so the update call uses the stored
                // submission's IDs; any other state creates a new submission for the first day
                // detail.
                int workState = mDetailBean.getDaysDetails().get(0).getWorkState();

                if (workState != 1) {
                    mPresenter.submitHomework(mDetailBean.getDaysDetails().get(0).getId(), content, builder.length() > 0 ? builder.toString() : null);
                } else {
                    mPresenter.updateHomework(mSubmitBean.getId(), mSubmitBean.getStudentDaysWordId(), content, builder.length() > 0 ? builder.toString() : null);
                }
            }
        });

        // Shared by the image, video and file adapters; the adapter argument tells which list was
        // tapped, and any playing audio is paused first.
        OnItemChildClickListener listener = new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                if (mAudioAdapter.getCurrentPlayer() != null) {
                    mAudioAdapter.getCurrentPlayer().pause();
                }
                final UploadFileListBean item = (UploadFileListBean) adapter.getData().get(position);

                int viewId = view.getId();
                if (viewId == R.id.iv_img) { // 图片
                    if (item.getType() == 100) {
                        // A row of type 100 asks for storage and camera permission, then remembers
                        // the position for its list and opens that list's chooser; a denial only
                        // shows a toast.
                        PermissionUtils.takePermission(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (adapter == mFileAdapter) {
                                        mCurFilePosition = position;
                                        try {
                                            // A missing file manager surfaces as an exception from
                                            // starting the intent, which becomes a toast.
                                            Intent intent = IntentUtils.buildChooseFileIntent();
                                            startActivityForResult(intent, CHOOSE_FILE);
                                        } catch (Exception e) {
                                            toast("没有找到文件管理器");
                                        }
                                    } else if (adapter == mImageAdapter) {
                                        mCurImagePosition = position;
                                        showImageChooseDialog();
                                    } else if (adapter == mVideoAdapter) {
                                        mCurVideoPosition = position;
                                        showVideoChooseDialog();
                                    }
                                } else {
                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                }
                            }
                        }).isDisposed();

                    } else if (item.getType() == 1) {
                        // Image rows open a preview of the item at the same position in the image
                        // list.
                        PreviewActivity.start(mContext, mImageAdapter.getData().get(position));
                    } else if (item.getType() == 3) {
                        // Video rows are previewed only when handleLoadState accepts the row's
                        // load state.
                        if (BaseUtils.handleLoadState(item.getLoadState())) {
                            PreviewActivity.start(mContext,mVideoAdapter.getData().get(position));
                        }
                    }

                } else if (viewId == R.id.btn_delete) { // 删除
                    // Deletion is delegated to the presenter; the row stays until
                    // deleteResourceSucc reports success.
                    mPresenter.deleteResource(item, position);

                } else if (viewId == R.id.tv_text) {
                    // Tapping a file's text asks for a preview URL; the answer arrives in
                    // getMaterialPreviewUrlSucc, which opens it in a web page.
                    mPresenter.getFilePreviewUrl(item.getFilePath(),item.getFileName());
                }
            }
        };

        // Images and videos use three-column grids; files and audio use vertical lists.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImageAdapter = new UploadMediaListAdapter();
        mRvList.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemChildClickListener(listener);

        mRvVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoAdapter = new UploadMediaListAdapter();
        mRvVideoList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(listener);

        mRvFileList.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new UploadFileListAdapter();
        mRvFileList.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemChildClickListener(listener);

        mRvAudioList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new UploadAudioListAdapter();
        mRvAudioList.setAdapter(mAudioAdapter);
        // The audio list has its own listener; only the record button is handled, and it opens the
        // audio dialog for that row's position.
        mAudioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_record_voice) {

                    if (mAudioAdapter.getCurrentPlayer() != null) {
                        mAudioAdapter.getCurrentPlayer().pause();
                    }
                    showAudioChooseDialog(position);
                }
            }
        });

        // Delete callback from the audio adapter; positions outside the current list are ignored
        // rather than sent to the presenter.
        mAudioAdapter.setAudioListClickListener(new OnAudioListClickListener() {
            @Override
            public void onDeleteClick(int position) {
                if (mAudioAdapter != null && mAudioAdapter.getData().size() > 0 && position >= 0 && position < mAudioAdapter.getData().size()) {
                    UploadFileListBean item = mAudioAdapter.getData().get(position);
                    mPresenter.deleteResource(item, position);
                }
            }
        });
    }

    /**
     * The dialog is built once on first use; later calls show the stored instance, whose click
     * handler stays the same.
     */
    private void showImageChooseDialog() {
        if (mImageDialog == null) {
            mImageDialog = DialogUtils.showItemsDialog(mContext, new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // The photo name is the MD5 of the current time in milliseconds plus
                        // ".jpg", placed in the image folder, and its URI is given to the camera.
                        mTakePhotoFile = FileUtils.createFile(FileUtils.getImagePath(), EncryptUtils.encryptMD5ToString(String.valueOf(TimeUtils.getCurrentTimeMs())) + ".jpg");
                        Uri uriFromFile = UriUtils.getUriFromFile(mTakePhotoFile);
                        try {
                            Intent intent = IntentUtils.buildTakePhotoIntent(uriFromFile);
                            startActivityForResult(intent, TAKE_PHOTO);
                        } catch (Exception e) {
                            toast("没有找到相机");
                        }
                    } else if (which == 1) {
                        try {
                            Intent intent = IntentUtils.buildChoosePhotoIntent();
                            startActivityForResult(intent, CHOOSE_IMAGE);
                        } catch (Exception e) {
                            toast("没有找到相册");
                        }
                    }
                }
            });
        } else {
            mImageDialog.show();
        }
    }

    /**
     * The position is stored before the dialog so both recording and picking upload into the
     * tapped row, even when the stored dialog is reused.
     */
    private void showAudioChooseDialog(final int position) {
        mCurAudioPosition = position;
        if (mAudioDialog == null) {
            mAudioDialog = DialogUtils.showItemsDialog(mContext, new String[]{"录制音频", "上传音频文件"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (which == 0) {
                        // 录制音频
                        PermissionUtils.takePermission(mContext, "android.permission.RECORD_AUDIO").subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    addFragment(RecordVoiceDialog.newInstance());
                                } else {
                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                }
                            }
                        });

                    } else if (which == 1) {

                        // Picking an audio file needs the storage permission group and uses the
                        // general file chooser; onActivityResult then accepts only audio.
                        PermissionUtils.takePermission(mContext, PermissionUtils.Group.STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    try {
                                        Intent intent = IntentUtils.buildChooseFileIntent();
                                        startActivityForResult(intent, CHOOSE_AUDIO);
                                    } catch (Exception e) {
                                        toast("没有找到文件管理器");
                                    }
                                } else {
                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                }
                            }
                        });
                    }
                }
            });
        } else {
            mAudioDialog.show();
        }
    }

    /**
     * Built once and then reused like the image dialog; the chosen video goes into the row in
     * mCurVideoPosition.
     */
    private void showVideoChooseDialog() {
        if (mVideoDialog == null) {
            mVideoDialog = DialogUtils.showItemsDialog(mContext, new String[]{"录制视频", "从相册选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // 录制视频
                        try {
                            Intent intent = IntentUtils.buildTakeVideoIntent(15);
                            startActivityForResult(intent, TAKE_VIDEO);
                        } catch (Exception e) {
                            toast("没有找到相机");
                        }
                    } else if (which == 1) {
                        // 从相册选择
                        try {
                            Intent intent = IntentUtils.buildChooseVideoIntent();
                            startActivityForResult(intent, CHOOSE_VIDEO);
                        } catch (Exception e) {
                            toast("没有找到相册");
                        }
                    }
                }
            });
        } else {
            mVideoDialog.show();
        }
    }

    @Override
    protected void initData() {

        // Each manager wraps one adapter, so list changes go through the managers while the click
        // handlers read the adapters directly.
        mImageListManager = new UploadListManager(mImageAdapter);
        mVideoListManager = new UploadListManager(mVideoAdapter, 3);
        mFileListManager = new UploadListManager(mFileAdapter, 2);
        mAudioListManager = new UploadListManager(mAudioAdapter, 3 + 7);

        // When an answer exists, its text and attachments are restored into the input and the four
        // lists.
        int workState = mDetailBean.getDaysDetails().get(0).getWorkState();
        if (workState == 1) {
            // 已提交，显示已经提交的内容和附件

            String content = mSubmitBean.getContent();
            mEtInput.setText(content);
            // The stored content must not be null on this path, since its length is read directly.
            mTvTextNumber.setText(content.length() + "/1500");

            List<AttachmentsBean> attachmentsList = mSubmitBean.getAttachments();
            if (attachmentsList != null && attachmentsList.size() > 0) {

                List<UploadFileListBean> imageList = new ArrayList<>();
                List<UploadFileListBean> videoList = new ArrayList<>();
                List<UploadFileListBean> fileList = new ArrayList<>();
                List<UploadFileListBean> audioList = new ArrayList<>();

                for (AttachmentsBean attachments : attachmentsList) {
                    // The list type comes from the bean built from the attachment URL and name,
                    // and the attachment ID becomes the resource ID sent on submit.
                    UploadFileListBean resourceBean = new UploadFileListBean(attachments.getAttachmentUrl(), attachments.getAttachmentName());
                    resourceBean.setResourceId(attachments.getId());

                    // Types 2, 1, 3 and 4 or higher go to audio, image, video and file; any other
                    // type is not shown.
                    if (resourceBean.getType() == 2) {
                        // 音频
                        audioList.add(resourceBean);

                    } else if (resourceBean.getType() == 1) {
                        // 图片
                        imageList.add(resourceBean);
                    } else if (resourceBean.getType() == 3) {
                        // 视频
                        videoList.add(resourceBean);

                    } else if (resourceBean.getType() >= 4) {
                        // 文件
                        fileList.add(resourceBean);
                    }
                }
                // Each list is filled in one call after sorting, rather than one add per
                // attachment.
                mImageListManager.add(imageList);
                mVideoListManager.add(videoList);
                mFileListManager.add(fileList);
                mAudioListManager.add(audioList);

            }
        } else {
            mTvTextNumber.setText("0/1500");
        }

        // Runs after restoring so the button matches restored text and attachments.
        initSubmitButton();

        // Every 5 seconds, after a 5-second delay, the video list is redrawn if any row has load
        // state 103; one redraw per tick is enough, so the loop breaks. The stream uses
        // initNetLifecycler, and errors are only logged.
        Observable.interval(5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS).compose(this.<Long>initNetLifecycler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mVideoAdapter != null && mVideoAdapter.getData() != null && mVideoAdapter.getData().size() > 0) {
                            for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
                                UploadFileListBean data = mVideoAdapter.getData().get(i);
                                if (data.getLoadState() == 103) {
                                    mVideoAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getMessage());
                    }
                });

    }

    /**
     * While the input can scroll, the parent is told not to take the gesture until ACTION_UP;
     * returning false lets the EditText handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.et_input)) {
            //解决ScrollView中嵌套EditText导致不能上下滑动的问题
            if (canVerticalScroll(mEtInput)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;

    }

    /**
     * Returns true when the text is taller than its visible area; content exactly as tall as the
     * view returns false at once.
     */
    private boolean canVerticalScroll(EditText editText) {
        if (editText == null) {
            return false;
        }
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiff = scrollRange - scrollExtent;

        // Example: text 800 high, view 500 with paddings 20 and 20, gives extent 460 and diff 340;
        // at scrollY 0 the check 0 < 339 is true. Shorter text gives a negative diff and false.
        if (scrollDiff == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDiff - 1);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_upload_homework;
    }

    @Override
    protected boolean initProgressEnableClose() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK is handled; a cancelled chooser or camera does nothing.
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {

            if (requestCode == TAKE_PHOTO) {

                // 拍照
                if (mTakePhotoFile != null && mTakePhotoFile.exists()) {
                    startLoading(false);
                    mPresenter.uploadFile(new UploadFileListBean(mTakePhotoFile.getAbsolutePath()), mCurImagePosition);
                } else {
                    toast("文件不存在");
                }

            } else if (requestCode == TAKE_VIDEO || requestCode == CHOOSE_VIDEO) {

                // A video result needs an intent carrying the content URI; without one a toast
                // reports the failure.
                if (data != null) {

                    // The URI is turned into a path; empty paths are dropped, and the video is
                    // checked before a loading view is shown.
                    UriUtils.getFilePath(data.getData())
                            .filter(new Predicate<String>() {
                                @Override
                                public boolean test(String s) throws Exception {
                                    return !s.isEmpty();
                                }
                            })
                            .map(new Function<String, UploadFileListBean>() {
                                @Override
                                public UploadFileListBean apply(String s) throws Exception {
                                    UploadFileListBean uploadFileListBean = new UploadFileListBean(s);
                                    if (uploadFileListBean.getType() == 3) {
                                        // 500 * 1024 * 1024 is 524,288,000 bytes; larger videos,
                                        // and files whose type is not 3, are refused with a toast
                                        // and never reach onNext.
                                        if (new File(s).length() > 500 * 1024 * 1024L) {
                                            toast("视频不能大于500M");
                                            return null;
                                        }
                                        return uploadFileListBean;
                                    } else {
                                        toast("不支持该文件上传");
                                    }
                                    return null;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<UploadFileListBean>() {
                                @Override
                                public void onNext(UploadFileListBean uploadFileListBean) {
                                    // Loading starts only here, once a file has passed its checks,
                                    // and changeProgress later updates it.
                                    startLoading(false);
                                    mPresenter.uploadFile(uploadFileListBean, mCurVideoPosition);
                                }
                            });

                } else {
                    toast("获取文件失败");
                }

            } else if (requestCode == CHOOSE_IMAGE && data != null) {

                // 从相册选择图片
                UriUtils.getFilePath(data.getData())
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String s) throws Exception {
                                return !s.isEmpty();
                            }
                        })
                        .map(new Function<String, UploadFileListBean>() {
                            @Override
                            public UploadFileListBean apply(String s) throws Exception {
                                UploadFileListBean bean = new UploadFileListBean(s);
                                if (bean.getType() == 1) {
                                    // Limit is 10,485,760 bytes; only type 1 is accepted from the
                                    // image picker.
                                    if (new File(s).length() > 10 * 1024 * 1024L) {
                                        toast("图片不能大于10M");
                                        return null;
                                    }
                                    return bean;
                                } else {
                                    toast("不支持该文件上传");
                                }
                                return null;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<UploadFileListBean>() {
                            @Override
                            public void onNext(UploadFileListBean fileListBean) {
                                startLoading(false);
                                mPresenter.uploadFile(fileListBean, mCurImagePosition);
                            }
                        });
            } else if ((requestCode == CHOOSE_FILE || requestCode == CHOOSE_AUDIO) && data != null) {

                // 选择文件
                Uri uri = data.getData();
                if (uri != null) {

                    // Files and audio share this path; the request code decides which type is
                    // accepted and which position receives the upload.
                    UriUtils.getFilePath(uri).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (!s.isEmpty()) {
                                File file = new File(s);
                                if (file.exists()) {

                                    UploadFileListBean fileListBean = new UploadFileListBean(file.getAbsolutePath());
                                    // From the file chooser only types above 4 are accepted, up to
                                    // 20,971,520 bytes.
                                    if (fileListBean.getType() > 4 && requestCode == CHOOSE_FILE) {
                                        if (file.length() > 20 * 1024 * 1024) {
                                            toast("文件不能大于20M");
                                        } else {
                                            startLoading(false);
                                            mPresenter.uploadFile(fileListBean, mCurFilePosition);
                                        }
                                    } else if (fileListBean.getType() == 2 && requestCode == CHOOSE_AUDIO) {
                                        // From the audio chooser only type 2 is accepted, up to
                                        // 104,857,600 bytes; a file picked through the wrong
                                        // chooser gets the unsupported toast.
                                        if (file.length() > 100 * 1024 * 1024) {
                                            toast("音频不能大于100M");
                                        } else {
                                            startLoading(false);
                                            mPresenter.uploadFile(fileListBean, mCurAudioPosition);
                                        }
                                    } else {
                                        toast("不支持该文件上传");
                                    }
                                } else {
                                    toast("不支持该文件上传");
                                }
                            } else {
                                toast("文件不存在");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error while resolving the path is reported as an unsupported
                            // file.
                            toast("不支持该文件上传");
                        }
                    });
                } else {
                    toast("获取文件失败");
                }

            } else {
                toast("获取文件失败");
            }
        }
    }

    /**
     * Accepts a finished recording; only type 2 files are uploaded, into the row remembered when
     * the audio dialog opened.
     */
    public void recordVoiceSucc(File file) {
        if (file != null && file.exists()) {
            UploadFileListBean fileListBean = new UploadFileListBean(file.getAbsolutePath());
            if (fileListBean.getType() == 2) {

                startLoading(false);
                mPresenter.uploadFile(fileListBean, mCurAudioPosition);

            } else {
                toast("不支持该文件上传");
            }
        } else {
            toast("不支持该文件上传");
        }
    }

    //删除resourse成功
    @Override
    public void deleteResourceSucc(UploadFileListBean item, int position) {
        // Removal is routed by type, with the same codes as on restore: 4 and above file, 2 audio, 1
        // image, 3 video. The audio player is paused before its row is removed.
        if (item.getType() >= 4) {
            mFileListManager.remove(position);
        } else if (item.getType() == 2) {
            // Any playing audio is paused before its row goes away.
            if (mAudioAdapter.getCurrentPlayer() != null) {
                mAudioAdapter.getCurrentPlayer().pause();
            }
            mAudioListManager.remove(position);
        } else if (item.getType() == 1) {
            mImageListManager.remove(position);
        } else if (item.getType() == 3) {
            mVideoListManager.remove(position);
        }
        // Rechecked after each removal, so deleting the last attachment with empty text can
        // disable the button again.
        initSubmitButton();
    }

    @Override
    public void submitSucc() {
        // The caller that used REQ_CODE receives RESULT_OK, then this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Disabled when trimmed text is empty and every list has at most one row. Example: text "  "
     * and one image row keeps it off; a second image row turns it on.
     */
    private void initSubmitButton() {
        String content = mEtInput.getText().toString().trim();
        if (mImageAdapter.getData().size() <= 1 && mVideoAdapter.getData().size() <= 1
                && content.isEmpty() && mFileAdapter.getData().size() <= 1
                && mAudioAdapter.getData().size() <= 1) {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#33FF7429"));
        } else {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF7429));
        }
    }

    @Override
    public void uploadFileSucc(UploadFileListBean fileListBean) {
        // Uploaded rows are routed by type: above 4 to files, 1 image, 3 video, 2 audio; any other
        // type leaves every list unchanged, and the button is rechecked either way.
        int type = fileListBean.getType();
        if (type > 4) {
            mFileListManager.add(fileListBean);

        } else if (type == 1) {
            mImageListManager.add(fileListBean);

        } else if (type == 3) {
            mVideoListManager.add(fileListBean);

        } else if (type == 2) {
            mAudioListManager.add(fileListBean);
        }
        initSubmitButton();
    }

    // 加载失败
    @Override
    public void loadFailed(int code, String message, boolean isNetError) {
        // A 404 shows the deleted layout and posts HomeworkNotFoundEvent on the default EventBus.
        // Otherwise a network error shows the failed layout, and any other non-empty message is
        // shown as a toast.
        if (code == 404) {
            showDeletedLayout();
            EventBus.getDefault().post(new HomeworkNotFoundEvent());
        } else {
            if (isNetError) {
                showFailedLayout();
            } else if (message != null && !message.isEmpty()) {
                Global.toast(message);
            }
        }
    }


    @Override
    public void getMaterialPreviewUrlSucc(String url, String title) {
        BaseWebActivity.start(mContext, url, title);
    }

    @Override
    public void changeProgress(final int progress) {
        // Posted to the UI thread so updates from any thread can change the loading view; 42 shows
        // "42%".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startLoading(false, progress + "%");
            }
        });
    }

    @Override
    public void onResume() {
        // The screen stays on while this page is in front, and the flag is cleared again in
        // onPause.
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused on leaving so playback does not continue behind other screens.
        if (mAudioAdapter.getCurrentPlayer() != null) {
            mAudioAdapter.getCurrentPlayer().pause();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // Going back asks for confirmation first, since unsent text and attachments are lost; the
        // default back action runs only when the confirm click is not a double click.
        DialogUtils.showDialog(this, "退出将丢失当前内容，是否确认退出？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    UploadHomeworkActivity.super.onBackPressed();
                }
            }
        });
    }

    /**
     * Looks up the views by ID from the root view; initView calls it first, before any listener is
     * attached.
     */
    private void bindView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvTextNumber = rootView.findViewById(R.id.tv_text_number);
        mEtInput = rootView.findViewById(R.id.et_input);
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
        mRvFileList = rootView.findViewById(R.id.rv_file_list);
        mRvAudioList = rootView.findViewById(R.id.rv_audio_list);
        mRvVideoList = rootView.findViewById(R.id.rv_video_list);
    }
}
