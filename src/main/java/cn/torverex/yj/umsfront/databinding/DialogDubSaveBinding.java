/*
 * Binds dialog_dub_save: a RoundFrameLayout root with back and share RoundTextViews and a
 * LinearLayout named llStar. inflate builds the tree and passes it to bind, which resolves the
 * three children in order and throws on the first one absent. The result exposes these children as
 * fields and the root through getRoot.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public final class DialogDubSaveBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundTextView btnBack;

  @NonNull
  public final RoundTextView btnShare;

  @NonNull
  public final LinearLayout llStar;

  /**
   * Only bind calls this, after all three children have been found.
   */
  private DialogDubSaveBinding(@NonNull RoundFrameLayout rootView, @NonNull RoundTextView btnBack,
      @NonNull RoundTextView btnShare, @NonNull LinearLayout llStar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.llStar = llStar;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned View is the layout root even when a parent is passed, and the
    // parent only determines layout params.
    View root = inflater.inflate(R.layout.dialog_dub_save, parent, false);
    // A true flag with a null parent fails at this call, so the arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries btn_back, btn_share and ll_star, updating id before each lookup. Example: if btn_back
   * exists but btn_share does not, the break leaves id at R.id.btn_share, ll_star is never looked
   * up, and the exception names btn_share.
   */
  @NonNull
  public static DialogDubSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      RoundTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RoundTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      // Requires the layout root to be a RoundFrameLayout, or the cast throws.
      return new DialogDubSaveBinding((RoundFrameLayout) rootView, btnBack, btnShare, llStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
