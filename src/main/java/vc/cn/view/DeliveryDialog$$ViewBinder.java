/*
 * Binds the five DeliveryDialog view fields from the inflated layout and releases them again, in
 * the form ButterKnife expects for the @Bind and @OnClick annotations. ButterKnife.bind calls
 * bind, which looks up each required view by id, casts it to the field type, and routes close-icon
 * clicks to target.onClick. ButterKnife.unbind calls unbind, which nulls every bound field.
 */
package vc.cn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class DeliveryDialog$$ViewBinder<T extends DeliveryDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.program_avatar, "field 'iv_programAvatar'");
        target.iv_programAvatar = finder.castView(view, R.id.program_avatar, "field 'iv_programAvatar'");
        view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
        target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
        view = finder.findRequiredView(source, R.id.investor_avatar, "field 'iv_investorAvatar'");
        target.iv_investorAvatar = finder.castView(view, R.id.investor_avatar, "field 'iv_investorAvatar'");
        view = finder.findRequiredView(source, R.id.tv_investor_name, "field 'tvInvestorName'");
        target.tvInvestorName = finder.castView(view, R.id.tv_investor_name, "field 'tvInvestorName'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The debouncing listener filters out rapid repeated clicks before forwarding to the
        // dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_programAvatar = null;
        target.tvProgramName = null;
        target.iv_investorAvatar = null;
        target.tvInvestorName = null;
        target.ivClose = null;
    }
}
