/*
 * Looks up the five views the forgot-password screen needs in the source, casts each to its
 * field's type and stores it on the target, and sends the verify-code button's clicks to the
 * target's handler; unbind clears the same fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ForgetPassword$$ViewBinder<T extends ForgetPassword> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
        target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
        view = finder.findRequiredView(source, R.id.verify_code, "field 'verify_code'");
        target.verify_code = finder.castView(view, R.id.verify_code, "field 'verify_code'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
        target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
        // This view is both a field and a click source, so one lookup feeds the cast below and the
        // listener after it.
        view = finder.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'get_verify_code'");
        target.get_verify_code = finder.castView(view, R.id.get_verify_code, "field 'get_verify_code'");
        // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double
        // tap calls get_verify_code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.get_verify_code();
            }
        });
        view = finder.findRequiredView(source, R.id.new_password, "field 'new_password'");
        target.new_password = finder.castView(view, R.id.new_password, "field 'new_password'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's view references; after unbind any access to
        // them through the target sees null.
        target.et_phone_num = null;
        target.verify_code = null;
        target.tv_phone_num = null;
        target.get_verify_code = null;
        target.new_password = null;
    }
}
