// Stand-in for RxFFmpeg's RxFFmpegSubscriber: turns a command's progress, completion, error and disposal into four callbacks.
package io.microshow.rxffmpeg;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {

    private Subscription mSubscription;
    private boolean mDone;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public final void onSubscribe(Subscription s) {
        mSubscription = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public final void onError(Throwable t) {
        mDone = true;
        onError(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public final void onComplete() {
        mDone = true;
        onFinish();
    }

    /** Stops the command; onCancel follows unless it had already ended. */
    @Override
    public final void dispose() {
        if (mDone) {
            return;
        }
        mDone = true;
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        onCancel();
    }

    @Override
    public final boolean isDisposed() {
        return mDone;
    }
}
