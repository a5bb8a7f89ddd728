/*
 * Shows a profile header: a round avatar, a blurred copy of the same image behind it, and name,
 * title and location lines. onCreateView inflates the layout, binds the views and registers with
 * EventBus. The header is filled only when a PayInvestorEvent or an OriginEntreEvent arrives, and
 * each is handled on the main thread. Both handlers load one avatar URL twice: once into the
 * background through a listener that replaces the loaded image with a blurred bitmap, and once
 * into the round avatar with a placeholder drawable. onDestroyView unbinds and unregisters, so
 * events outside that span never reach the views.
 */
package vc.cn.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.bean.InvestorDetails;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.BitmapUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class CommonAuthorInvestorTopFragment extends BaseFragment {
    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.iv_fastblur)
    ImageView ivFastblur;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    /**
     * Holds the investor from the latest PayInvestorEvent, including a null one; it is read only
     * inside that handler.
     */
    private CommonInvestorsBean bean;
    @Bind(R.id.tv_place)
    TextView tvPlace;
    @Bind(R.id.tv_shadow)
    TextView tvShadow;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.author_top, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView; events posted before this call are not
        // delivered here.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }


    /**
     * A null bean leaves every view as it was. An empty value hides its text line, but only
     * tvPlace is set VISIBLE again for a non-empty value; tvName and tvPosition keep whatever
     * visibility an earlier event left.
     */
    public void onEventMainThread(AmayaEvent.PayInvestorEvent event) {
        bean = event.bean;
        if (bean != null) {
            // The avatar URL is loaded into ivFastblur only to get its bitmap, and
            // onLoadingComplete then replaces the sharp image with a blurred copy.
            AmayaImageLoader.getInstance().displayImage(bean.getAvatar(), ivFastblur, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The load finishes asynchronously, possibly after onDestroyView has nulled
                    // the bound fields, so both fields are checked before either is touched.
                    if (tvShadow == null || ivFastblur == null) {
                        return;
                    }
                    tvShadow.setVisibility(View.VISIBLE);
                    // The same value 12 is passed to BitmapUtil.fastblur in both handlers, so the
                    // two backgrounds look the same.
                    Bitmap bitBlur = BitmapUtil.fastblur(bitmap, 12);
                    ivFastblur.setImageBitmap(bitBlur);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });

            // Second load of the same URL, this time into the round avatar, with options built by
            // UIUtil.getDIO from R.drawable.avatar.
            AmayaImageLoader.getInstance().displayImage(bean.getAvatar(), avatar, UIUtil.getDIO(R.drawable.avatar));

            String name = bean.getName();
            if (StringUtils.isEmpty(name)) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setText(name);
            }

            String preferred_title = bean.getPreferred_title();
            if (StringUtils.isEmpty(preferred_title)) {
                tvPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setText(preferred_title);
            }

            String location = bean.getLocation();
            if (StringUtils.isEmpty(location)) {
                tvPlace.setVisibility(View.GONE);
            } else {
                tvPlace.setVisibility(View.VISIBLE);
                tvPlace.setText(location);
            }
        }
    }

    /**
     * Fills the same header from an InvestorDetails user instead: the title line shows the user's
     * pitch, and the avatar options use R.drawable.none_prm. Nothing changes when the event bean
     * or its user is null.
     */
    public void onEventMainThread(AmayaEvent.OriginEntreEvent event) {
        InvestorDetails.DataEntity bean = event.bean;
        InvestorDetails.DataEntity.UserEntity user = bean != null ? bean.getUser() : null;
        if (user != null) {
            AmayaImageLoader.getInstance().displayImage(bean.getUser().getAvatar(), ivFastblur, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Here each view is checked on its own, so ivFastblur still gets its blurred
                    // image when tvShadow is already null.
                    if (tvShadow != null) {
                        tvShadow.setVisibility(View.VISIBLE);
                    }
                    if (ivFastblur != null) {
                        Bitmap bitBlur = BitmapUtil.fastblur(bitmap, 12);
                        ivFastblur.setImageBitmap(bitBlur);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });

            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), avatar, UIUtil.getDIO(R.drawable.none_prm));

            String name = user.getName();
            if (StringUtils.isEmpty(name)) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setText(name);
            }

            String preferred_title = user.getPitch();
            if (StringUtils.isEmpty(preferred_title)) {
                tvPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setText(preferred_title);
            }

            String location = user.getLocation();
            if (StringUtils.isEmpty(location)) {
                tvPlace.setVisibility(View.GONE);
            } else {
                tvPlace.setVisibility(View.VISIBLE);
                tvPlace.setText(location);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // EventBus keeps a reference to each registered subscriber, so skipping this would keep
        // delivering events to a fragment whose views are null.
        EventBus.getDefault().unregister(this);
    }
}
