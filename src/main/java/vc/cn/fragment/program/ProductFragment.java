/*
 * Shows a project's resume and its photos from the ProgramTopEvent meant for this fragment's own
 * ProgramDetailsTestActivity. The photo list from the latest event is kept in photos and shared
 * with the item click listener. A click posts a ProgramFrameEvent carrying that list and the
 * clicked position. The fragment listens on the default EventBus only while its view exists.
 */
package vc.cn.fragment.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.adapter.HorizontalAdapter;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.view.HorizontalListView;

/**
 * 产品：项目简介和产品图片。点击图片发 ProgramFrameEvent，由详情页打开大图。
 */
public class ProductFragment extends BaseFragment {

    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.tv_product_resume)
    TextView tvProductResume;
    @Bind(R.id.horlistview)
    HorizontalListView horlistview;

    private List<String> photos;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_product, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        horlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // photos is read at click time, so the event carries the list of the most recent
                // ProgramTopEvent.
                EventBus.getDefault().post(new AmayaEvent.ProgramFrameEvent(photos, position));
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        StartupDetails.DataEntity dataEntity = event.data;
        String resume = dataEntity.getResume();
        photos = dataEntity.getPhotos();
        // null and an empty list count alike as no photos.
        boolean noPhotos = photos == null || photos.size() == 0;
        // The section is hidden only when both parts are empty; otherwise each part is shown or
        // hidden on its own. For example, an empty resume with 3 photos leaves llProduct and the
        // photo list visible and hides the resume text.
        if (StringUtils.isEmpty(resume) && noPhotos) {
            llProduct.setVisibility(View.GONE);
            return;
        }
        llProduct.setVisibility(View.VISIBLE);
        tvProductResume.setVisibility(StringUtils.isEmpty(resume) ? View.GONE : View.VISIBLE);
        tvProductResume.setText(resume);
        horlistview.setVisibility(noPhotos ? View.GONE : View.VISIBLE);
        if (!noPhotos) {
            // Each event gets a fresh adapter, so photos from an earlier event are not kept.
            HorizontalAdapter adapter = new HorizontalAdapter();
            horlistview.setAdapter(adapter);
            adapter.addAll(photos);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
