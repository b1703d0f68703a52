/*
 * Binds dialog_change_music_speed: a rounded linear root with a cancel TextView, four RadioButtons
 * rb1 to rb4 and their RadioGroup. inflate builds the tree and bind finds each of the six
 * children, stopping at the first that is absent. Callers work with the typed fields, and getRoot
 * returns the RoundLinearLayout for use as dialog content.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;

public final class DialogChangeMusicSpeedBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * rb1 to rb4 are stored as separate fields beside rgGroup. bind finds each by its own id and
   * does not check that they sit inside rg_group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Private; bind supplies all seven views after each lookup has succeeded.
   */
  private DialogChangeMusicSpeedBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeMusicSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMusicSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; a parent passed in only
    // affects layout params.
    View root = inflater.inflate(R.layout.dialog_change_music_speed, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_cancel, rb_1, rb_2, rb_3, rb_4 and then rg_group, updating id before each lookup
   * so the error can name the absent one. The group comes last, so a missing group is reported
   * only when all four buttons were found. Example: with rb_3 and rg_group both absent, the break
   * happens at rb_3 and the message names rb_3.
   */
  @NonNull
  public static DialogChangeMusicSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root.
      return new DialogChangeMusicSpeedBinding((RoundLinearLayout) rootView, btnCancel, rb1, rb2,
          rb3, rb4, rgGroup);
    }
    // Resolves the failing int id to its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
