/*
 * Binds the dialog_workd_follow_recording layout, a FrameLayout root holding a submit control and
 * a VoiceWaveView. The inflate methods create the tree and pass it to bind, which looks up the two
 * children in order and stops with an exception at the first one it cannot find. A completed
 * binding holds the root and both children as final references.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.VoiceWaveView;

/**
 * @see R.layout#dialog_workd_follow_recording
 */
public final class DialogWorkdFollowRecordingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as a plain View, so any widget type with the btn_submit id is accepted, and only
     * View methods are available without a cast.
     */
    @NonNull
    public final View btnSubmit;

    @NonNull
    public final VoiceWaveView vwvVoice;

    @SuppressLint("InflateParams")
    public static DialogWorkdFollowRecordingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied; the matching lint
        // warning is suppressed.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogWorkdFollowRecordingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then calls addView when asked, so attachToParent true needs a
        // non-null parent.
        final View result = inflater.inflate(R.layout.dialog_workd_follow_recording, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogWorkdFollowRecordingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_submit;
            View btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.vwv_voice;
            // Reached only when btn_submit exists; if vwv_voice is then missing, id holds
            // R.id.vwv_voice and the exception names it.
            VoiceWaveView vwvVoice = ViewBindings.findChildViewById(rootView, id);
            if (vwvVoice == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after both children
            // were found.
            return new DialogWorkdFollowRecordingBinding((FrameLayout) rootView, btnSubmit, vwvVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private DialogWorkdFollowRecordingBinding(@NonNull FrameLayout rootView, @NonNull View btnSubmit,
            @NonNull VoiceWaveView vwvVoice) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.vwvVoice = vwvVoice;
    }
}
