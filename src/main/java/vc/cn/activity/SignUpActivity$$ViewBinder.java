/*
 * Binds the sign-up screen's avatar, name, company, title and email views into the matching fields
 * of a SignUpActivity. It also routes clicks on the avatar to the activity's avatar() method, and
 * unbind clears the same five fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = (RoundedImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the photo menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avatar();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (TextView) finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (TextView) finder.castView(view, R.id.email, "field 'email'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.company = null;
    target.title = null;
    target.email = null;
  }
}
