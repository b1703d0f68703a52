/*
 * Shows one word's study page and runs a read-aloud evaluation for it. The page covers the word's
 * text, phonetic symbol, picture, explanations, example sentences and inflected forms, taken from
 * a WordBean passed in the fragment arguments. initPresenter reads that bean, initView binds the
 * views and wires the buttons, and initData fills in the content. Recording needs a host
 * WordStudyActivity: its evaluation manager starts after a ding sound plays. Each recording then
 * ends in evaluateResult or evaluateError, and a result is stored back on the bean and posted as a
 * score. Word and sentence audio plays through the shared MediaPlayerHelper after other audio is
 * paused.
 */
package cn.torverex.yj.umsfront.module.learning.word.study.word;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomologousBean;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.dialog.WordFollowRecordingDialog;
import cn.torverex.yj.umsfront.dialog.WordFollowResultDialog;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.learning.word.study.WordStudyActivity;
import cn.torverex.yj.umsfront.service.MusicPlayService;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.MediaPlayerHelper;
import cn.torverex.yj.umsfront.utils.PermissionUtils;
import cn.torverex.yj.umsfront.xml.Result;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundFrameLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WordInfoFragment extends BaseFragment {

    private TextView tvWord;
    private TextView tvPhoneticSymbol;
    private RecyclerView rvExplain;
    private RecyclerView rvExample;
    private RecyclerView rvHomologousWord;
    private TextView tvExplain;
    private TextView tvExample;
    private ImageView ivImg;
    private CardView cvImg;
    private TextView tvImg;
    private TextView mTvState;
    private TextView mTvScore;
    private RelativeLayout mRlBottom;
    private View mBtnEvaluation;
    private ImageView mIvEvaluation;
    private ExplainListAdapter explainListAdapter;
    private HomologousListAdapter homologousListAdapter;
    private ExampleListAdapter exampleListAdapter;
    /**
     * The word shown on the page. evaluateResult writes the recording path and result back onto
     * this same object, and the evaluation button and updateEvaluationState read them from there.
     */
    private WordBean wordBean;
    /**
     * Rebuilt from scratch on every showWord call, so showing the word again does not duplicate
     * rows.
     */
    private List<HomologousBean> homologousList;

    private RoundFrameLayout mBtnPlay;
    private ImageView mIvPlay;

    private static final String ARGUMENT_WORD = "word";

    /**
     * Non-null while the recording dialog is up; cleared when it finishes or when evaluateError
     * removes it.
     */
    private WordFollowRecordingDialog mRecordingDialog;
    private WordFollowResultDialog mWordFollowResultDialog;
    /**
     * The 3-second timer that closes the result dialog; closeDialog disposes it.
     */
    private Disposable mSubscribe;
    /**
     * Plays only the ding prompt; each playDing call releases the old player and creates a new
     * one.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Path returned by startEvaluating for the current recording; copied onto the word once a
     * result arrives.
     */
    private String mAudioPath;

    /**
     * Blocks a new recording while one is pending. It becomes true when recording starts and is
     * cleared only by resetRecordButton(true), which runs in evaluateResult and evaluateError but
     * not when the recording dialog finishes.
     */
    private boolean isRecording = false;

    /**
     * showWordFollow controls whether initView shows the bottom read-aloud area.
     */
    public static WordInfoFragment newInstance(WordBean wordBean, boolean showWordFollow) {
        WordInfoFragment wordInfoFragment = new WordInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_WORD, wordBean);
        bundle.putBoolean("showWordFollow", showWordFollow);
        wordInfoFragment.setArguments(bundle);
        return wordInfoFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_word_info;
    }

    @Override
    protected void initPresenter() {
        // Without arguments wordBean stays null, and its later uses check for that.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        wordBean = bundle.getParcelable(ARGUMENT_WORD);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // GONE removes the bottom area from layout entirely, rather than just hiding it.
        boolean showWordFollow = getArguments().getBoolean("showWordFollow");
        if (showWordFollow) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }

        // Sets the indicator from any result already stored on the word, without animating the
        // score.
        updateEvaluationState(false);
        explainListAdapter = new ExplainListAdapter();
        homologousListAdapter = new HomologousListAdapter();
        exampleListAdapter = new ExampleListAdapter();

        rvExample.setLayoutManager(new LinearLayoutManager(mActivity));
        rvExplain.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHomologousWord.setLayoutManager(new LinearLayoutManager(mActivity));
        rvExample.setLayoutManager(new LinearLayoutManager(mActivity));
        rvExplain.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHomologousWord.setLayoutManager(new LinearLayoutManager(mActivity));

        // initListener needs the adapters created above and tvWord bound by bindView.
        initListener();

        rvExample.setAdapter(exampleListAdapter);
        rvExplain.setAdapter(explainListAdapter);
        rvHomologousWord.setAdapter(homologousListAdapter);

        mBtnEvaluation.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Replays the user's own last recording, but only after evaluateResult has stored
                // a result and a non-empty recording path on the word.
                if (null != wordBean && null != wordBean.getResult()
                        && null != wordBean.getAudioFilePath()
                        && !wordBean.getAudioFilePath().isEmpty()) {
                    // Pulses the button from scale 1 up to 1.2 and back over 300 ms while the
                    // recording plays.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBtnEvaluation, View.SCALE_X, 1f, 1.2f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBtnEvaluation, View.SCALE_Y, 1f, 1.2f, 1f);
                    scaleX.setDuration(300);
                    scaleY.setDuration(300);
                    scaleX.start();
                    scaleY.start();

                    MediaPlayerHelper.getInstance().playResource(wordBean.getAudioFilePath());
                }
            }
        });

        mBtnPlay.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Taps are ignored while isRecording is true, so a second recording cannot start
                // until the previous one reports a result or an error.
                if (!isRecording) {
                    // Asks for microphone permission first; a denial only shows a toast.
                    PermissionUtils.takePermission(mActivity, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Without the host's evaluation manager or a word, a granted tap
                                // does nothing.
                                if (((WordStudyActivity) mActivity).mEvaluationManager != null) {
                                    if (null != wordBean) {
                                        // startEvaluating runs in the ding's completion callback,
                                        // so recording begins only after the prompt sound ends. If
                                        // the ding fails to play, playDing swallows the error and
                                        // recording never starts.
                                        playDing(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                mAudioPath = ((WordStudyActivity) mActivity).mEvaluationManager
                                                        .startEvaluating(wordBean.getName());
                                                // With an empty path nothing changes and isRecording
                                                // stays false.
                                                if (null != mActivity && !mAudioPath.isEmpty()) {
                                                    isRecording = true;

                                                    // When the dialog finishes, the button is restored
                                                    // with false, so isRecording stays true until
                                                    // evaluateResult or evaluateError; stopEvaluating
                                                    // then ends the capture.
                                                    mRecordingDialog = WordFollowRecordingDialog.newInstance(new WordFollowRecordingDialog.WordRecordListener() {
                                                        @Override
                                                        public void onFinished() {
                                                            mRecordingDialog = null;
                                                            resetRecordButton(false);

                                                            if (((WordStudyActivity) mActivity).mEvaluationManager != null) {
                                                                ((WordStudyActivity) mActivity).mEvaluationManager.stopEvaluating();
                                                            }
                                                        }
                                                    });

                                                    mActivity.addFragment(mRecordingDialog);

                                                    // Other audio is paused so it does not play over the
                                                    // recording. The button then switches to an animated
                                                    // speaking image on an amber background.
                                                    pauseMedia();
                                                    mTvState.setText("录音中");
                                                    mIvPlay.setImageResource(R.drawable.anim_word_info_speaking);
                                                    ((AnimationDrawable) mIvPlay.getDrawable()).start();
                                                    // 设置 btn 背景
                                                    mBtnPlay.getDelegate().setBackgroundColor(ResourcesUtils.getColor("#FFBE00"));
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * Ends a recording with a result. It re-enables the record button and shows the result dialog
     * with a five-point score, then schedules that dialog to close. It also stores the recording
     * and result on the word and posts the score through the host activity.
     */
    public void evaluateResult(Result result) {
        resetRecordButton(true);

        if (null != wordBean) {
            int score = result.getScoreFivePoints();

            mWordFollowResultDialog = WordFollowResultDialog.newInstance(result.is_rejected, score, wordBean.getContentText(),
                    new WordFollowResultDialog.OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Refreshes the indicator with the score pulse once the result dialog
                            // goes away.
                            updateEvaluationState(true);
                        }
                    });
            mActivity.addFragment(mWordFollowResultDialog);
            // 启动 timer，关闭 result 界面
            mSubscribe = Observable.timer(3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    closeDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    closeDialog();
                }
            });

            // Stored here so the evaluation button can replay this recording and
            // updateEvaluationState can show this result later.
            wordBean.setAudioFilePath(mAudioPath);
            wordBean.setResult(result);
            ((WordStudyActivity) mActivity).postScore(wordBean.getId(), score);
        } else {
            toast("识别出错，请重试");
        }
    }

    /**
     * Ends a recording without a result. It re-enables the record button and removes the recording
     * dialog if it is still attached, and nothing is stored on the word.
     */
    public void evaluateError() {
        resetRecordButton(true);

        if (null != mRecordingDialog && mRecordingDialog.isAdded()) {
            mActivity.removeFragment(mRecordingDialog);
            mRecordingDialog = null;
        }
    }

    /**
     * 播放 ding 提示开始录音
     */
    private void playDing(MediaPlayer.OnCompletionListener completionListener) {
        try {
            // The previous ding player is released first, so only one is held. Errors while
            // creating or starting the new one are ignored, and its completion listener then never
            // fires.
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
            }
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.ding2);
            mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.start();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Restores the idle look of the record button. Only true also clears isRecording, which is why
     * the dialog's onFinished call, passing false, leaves new recordings blocked.
     */
    private void resetRecordButton(boolean bButtonEnable) {
        if (bButtonEnable) {
            isRecording = false;
        }
        if (null != mTvState) {
            mTvState.setText("单词跟读");
        }
        if (null != mIvPlay) {
            mIvPlay.setImageResource(R.drawable.study_word_test_icon);
        }
        if (null != mBtnPlay) {
            // 恢复背景
            mBtnPlay.getDelegate().setBackgroundColor(ResourcesUtils.getColor(android.R.color.transparent));
        }
    }

    /**
     * Picks the evaluation indicator from the word's stored result. With no word or no result it
     * shows the initial icon and hides the score. A rejected result shows the failed icon.
     * Otherwise it shows the success icon, plus the stored score when above 0: a score of 4 shows
     * "4", while 0 hides the score. bAnim adds a 300 ms pulse to the score.
     */
    private void updateEvaluationState(boolean bAnim) {
        // Returns quietly if the views are not bound yet.
        if (null == mIvEvaluation || null == mTvScore) {
            return;
        }
        if (null == wordBean) {
            mTvScore.setVisibility(View.INVISIBLE);
            mIvEvaluation.setImageResource(R.drawable.word_info_evaluator_init);
            return;
        }

        Result result = wordBean.getResult();
        if (null == result) {
            mTvScore.setVisibility(View.INVISIBLE);
            mIvEvaluation.setImageResource(R.drawable.word_info_evaluator_init);
        } else {
            if (result.is_rejected) {
                mIvEvaluation.setImageResource(R.drawable.word_info_evaluator_failed);
                mTvScore.setVisibility(View.INVISIBLE);
            } else {
                if (wordBean.getScore() > 0) {
                    mTvScore.setVisibility(View.VISIBLE);
                    mTvScore.setText(String.valueOf(wordBean.getScore()));
                    if (bAnim) {
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvScore, View.SCALE_X, 1f, 1.2f, 1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvScore, View.SCALE_Y, 1f, 1.2f, 1f);
                        scaleX.setDuration(300);
                        scaleY.setDuration(300);
                        scaleX.start();
                        scaleY.start();
                    }
                } else {
                    mTvScore.setVisibility(View.INVISIBLE);
                }

                mIvEvaluation.setImageResource(R.drawable.word_info_evaluator_succ);
            }
        }
    }

    /**
     * Tapping a sentence plays its pronunciation at its own rate, and tapping the word plays the
     * word; both need a network connection.
     */
    private void initListener() {
        exampleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BaseUtils.isNetworkConnected(mActivity)) {
                    toast("网络异常");
                    return;
                }
                WordBean.Sentence sentence = (WordBean.Sentence) adapter.getItem(position);
                if (sentence != null) {
                    String mediaUrl = sentence.getPronunciation();
                    // Each sentence carries its own playback rate, which is passed to the helper
                    // along with the URL.
                    float playSpeed = sentence.getRate();

                    pauseMedia();
                    MediaPlayerHelper.getInstance().playResource(mediaUrl, playSpeed);
                }
            }
        });

        tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWord();
            }
        });
    }

    /**
     * Pauses the music service when an instance exists, then the shared player helper, so only one
     * sound plays at a time.
     */
    private void pauseMedia() {
        if (MusicPlayService.Companion.getInstance() != null) {
            MusicPlayService.Companion.getInstance().pause();
        }
        MediaPlayerHelper.getInstance().onPause();
    }

    @Override
    protected void initData() {
        showWord();
    }

    /**
     * Explanations and sentences arrive as JSON array strings. An empty string or "[]" hides both
     * the list and its heading instead of parsing. A missing picture hides the image, its card and
     * its label.
     */
    private void showWord() {
        if (wordBean == null) {
            return;
        }
        tvWord.setText(wordBean.getContentText());

        String phoneticSymbol = wordBean.getPhoneticSymbol();
        if (!TextUtils.isEmpty(phoneticSymbol)) {
            tvPhoneticSymbol.setVisibility(View.VISIBLE);
            tvPhoneticSymbol.setText(wordBean.getPhoneticSymbol());
        } else {
            tvPhoneticSymbol.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(wordBean.getPicture())) {
            GlideUtils.display(getVContext(), wordBean.getPicture(), ivImg);
        } else {
            tvImg.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            cvImg.setVisibility(View.GONE);
        }
        String explain = wordBean.getExplain();
        if (TextUtils.isEmpty(explain) || "[]".equals(explain)) {
            rvExplain.setVisibility(View.GONE);
            tvExplain.setVisibility(View.GONE);
        } else {
            List<WordBean.Explain> explainList = GsonUtils.jsonToList(explain, WordBean.Explain.class);
            explainListAdapter.setNewData(explainList);
        }
        String sentence = wordBean.getSentence();
        if (TextUtils.isEmpty(sentence) || "[]".equals(sentence)) {
            rvExample.setVisibility(View.GONE);
            tvExample.setVisibility(View.GONE);
        } else {
            List<WordBean.Sentence> sentenceList = GsonUtils.jsonToList(sentence, WordBean.Sentence.class);
            exampleListAdapter.setNewData(sentenceList);
        }
        homologousList = new ArrayList<>();
        // initHomologousList relies on wordBean being non-null and homologousList being freshly
        // created, both of which hold here.
        initHomologousList();
    }

    /**
     * Adds one labelled row per non-empty form in a fixed order: singular, plural, past tense,
     * past participle, present participle, superlative, comparative. A word with only a plural
     * gets a single row labelled "复数". The list is hidden when no form is present.
     */
    private void initHomologousList() {
        if (!TextUtils.isEmpty(wordBean.getSingular()))
            homologousList.add(new HomologousBean("单数", wordBean.getSingular()));
        if (!TextUtils.isEmpty(wordBean.getPlural()))
            homologousList.add(new HomologousBean("复数", wordBean.getPlural()));
        if (!TextUtils.isEmpty(wordBean.getPastTense()))
            homologousList.add(new HomologousBean("过去式", wordBean.getPastTense()));
        if (!TextUtils.isEmpty(wordBean.getPastParticiple()))
            homologousList.add(new HomologousBean("过去分词", wordBean.getPastParticiple()));
        if (!TextUtils.isEmpty(wordBean.getPresentParticiple()))
            homologousList.add(new HomologousBean("现在分词", wordBean.getPresentParticiple()));
        if (!TextUtils.isEmpty(wordBean.getSuperlative()))
            homologousList.add(new HomologousBean("最高级", wordBean.getSuperlative()));
        if (!TextUtils.isEmpty(wordBean.getComparative()))
            homologousList.add(new HomologousBean("比较级", wordBean.getComparative()));
        if (homologousList.size() == 0) {
            rvHomologousWord.setVisibility(View.GONE);
        } else {
            rvHomologousWord.setVisibility(View.VISIBLE);
            homologousListAdapter.setNewData(homologousList);
        }
    }

    /**
     * Public so other code can trigger the word's pronunciation. Without a network it only shows a
     * toast.
     */
    public void playWord() {
        if (!BaseUtils.isNetworkConnected(mActivity)) {
            toast("网络异常");
            return;
        }
        if (wordBean != null) {
            pauseMedia();
            MediaPlayerHelper.getInstance().playResource(wordBean.getPronunciation());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the result timer, releases the ding player and closes any result dialog when the
        // view goes away.
        closeDialog();
        super.onDestroyView();
    }

    /**
     * Also called by the 3-second timer. finishSelf is posted through Global's handler instead of
     * being called on the timer's thread, since Observable.timer emits on RxJava's computation
     * scheduler by default.
     */
    public void closeDialog() {
        if (null != mSubscribe) {
            mSubscribe.dispose();
        }
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.release();
            } catch (Exception e) {
                // do nothing
            }
        }

        if (null != mWordFollowResultDialog) {
            Global.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mWordFollowResultDialog.finishSelf();
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Stops word, sentence and background audio when the page pauses.
        pauseMedia();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page stops being visible to the user, the shared helper is destroyed, not just
        // paused.
        if (!isVisibleToUser) {
            MediaPlayerHelper.getInstance().onDestroy();
        }
    }

    /**
     * Every field looked up here is used after initView, so this must run before any other view
     * code.
     */
    private void bindView(View v) {
        tvWord = v.findViewById(R.id.tv_word);
        tvPhoneticSymbol = v.findViewById(R.id.tv_phonetic_symbol);
        rvExplain = v.findViewById(R.id.rv_explain);
        rvExample = v.findViewById(R.id.rv_example);
        rvHomologousWord = v.findViewById(R.id.rv_homologous_word);
        tvExplain = v.findViewById(R.id.tv_explain);
        tvExample = v.findViewById(R.id.tv_example);
        ivImg = v.findViewById(R.id.iv_img);
        cvImg = v.findViewById(R.id.cv_image);
        tvImg = v.findViewById(R.id.tv_image);

        mIvPlay = v.findViewById(R.id.iv_play);
        mBtnPlay = v.findViewById(R.id.btn_play);
        mTvState = v.findViewById(R.id.tv_state);
        mTvScore = v.findViewById(R.id.tv_score);

        mRlBottom = v.findViewById(R.id.rl_bottom);
        mBtnEvaluation = v.findViewById(R.id.btn_evaluation);
        mIvEvaluation = v.findViewById(R.id.iv_evaluation);
    }
}
