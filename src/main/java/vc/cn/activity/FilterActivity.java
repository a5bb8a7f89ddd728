/*
 * Builds a screen of three filter grids, each filled from its own string-array resource through
 * generateBeans, with the first entry of every list starting out selected. onCreate first inflates
 * and binds the views, then gives each grid a FilterAdapter. Only after that does it call
 * updateHeight, because that method needs the adapter in place to measure rows.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.FilterAdapter;
import vc.cn.bean.FilterBean;
import vc.cn.util.UIUtil;

public class FilterActivity extends SwipeBackActivity {
   @Bind(R.id.filter_grid_hangye) GridView gridHangye;
   @Bind(R.id.filter_grid_lunci) GridView gridLunci;
   @Bind(R.id.filter_grid_diqu) GridView gridDiqu;

   /**
    * Sets the grid's height to the summed height of count/3 items, rounded up, plus 50dp; e.g. 9 items
    * measures items 0–2. With no items nothing is measured, so the height is just the 50dp. Does
    * nothing if no adapter is set.
    */
   public static void updateHeight(GridView listView) {
      BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
      if (listAdapter != null) {
         int totalHeight = 0;
         // This is integer ceiling division, giving rows of three: 7 items gives 9/3 = 3 rows, and
         // 6 items gives 8/3 = 2 rows.
         int len = (listAdapter.getCount() + 2)/3 ;
         // listAdapter.getCount()返回数据项的数目
         for (int i = 0; i < len; i++) {
            // Each row's height is taken from item i alone, not from the tallest item in that row.
            // No recycled view is passed in as convertView.
            View listItem = listAdapter.getView(i, null, listView);
            // A MeasureSpec of 0 means UNSPECIFIED, so the item reports its natural height with no
            // limit from the parent.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
         }
         // The layout params come from the inflated layout, so this must run after setContentView.
         ViewGroup.LayoutParams params = listView.getLayoutParams();
         params.height = totalHeight + UIUtil.dip2px(50);
         // params.height最后得到整个GridView完整显示需要的高度
         listView.setLayoutParams(params);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_filter);
      ButterKnife.bind(this);
      getSupportActionBar().hide();
      getSwipeBackLayout().setEdgeTrackingEnabled(1);

      FilterAdapter adapterHangye = new FilterAdapter(this);
      adapterHangye.addAll(generateBeans(R.array.filter_hangye), false);
      gridHangye.setAdapter(adapterHangye);
      FilterAdapter adapterLunci = new FilterAdapter(this);
      adapterLunci.addAll(generateBeans(R.array.filter_lunci), false);
      gridLunci.setAdapter(adapterLunci);
      FilterAdapter adapterDiqu = new FilterAdapter(this);
      adapterDiqu.addAll(generateBeans(R.array.filter_diqu), false);
      gridDiqu.setAdapter(adapterDiqu);

      // These calls come after the setAdapter calls because updateHeight does nothing while a grid
      // has no adapter.
      updateHeight(gridHangye);
      updateHeight(gridLunci);
      updateHeight(gridDiqu);

   }

   /**
    * Turns each string into a FilterBean that carries its array index, and marks only index 0 as
    * selected. An empty array gives an empty list with nothing selected.
    */
   public List<FilterBean> generateBeans(int id){
      String[] array = getResources().getStringArray(id);
      List<FilterBean> beans = new ArrayList<>();
      for(int i = 0; i < array.length ; i++){
         FilterBean bean = new FilterBean(array[i], i);
         if(i == 0)bean.setSelected(true);
         beans.add(bean);
      }
      return beans;
   }

   @OnClick(R.id.filter_ok)
   public void onClick(View view){

   }
}
