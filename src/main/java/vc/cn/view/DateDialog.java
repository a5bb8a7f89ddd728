/*
 * Shows a bottom-anchored dialog with two wheels, one for the year and one for the month, and
 * reports the chosen pair to the host activity. onCreateDialog fills both label lists, hands them
 * to the wheels and wires the confirm and cancel rows to onClick. onClick reads the wheels, calls
 * the three DateListener methods on confirm, and then dismisses. The host activity must implement
 * DateListener.
 */
package vc.cn.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vc.cn.R;

public class DateDialog extends DialogFragment implements View.OnClickListener{
    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;

    /**
     * Label lists built in onCreateDialog; onClick sets both to null before dismissing.
     */
    List<String> fromDate = new ArrayList<>();
    List<String> toDate = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomSelectDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.wheelview, null);
        mWheelViewYear = (WheelView) view.findViewById(R.id.wheelView);
        mWheelViewMonth = (WheelView) view.findViewById(R.id.wheelView_right);
        mWheelViewMonth.setVisibility(View.VISIBLE);

        int date = Calendar.getInstance().get(Calendar.YEAR);

        // Fifty entries counting back from the current year, each with the 年 suffix: index 0 is
        // this year and index 49 is 49 years earlier.
        for (int i = 0;i<50;i++){
            fromDate.add(String.valueOf(date-i)+"年");
        }

        mWheelViewYear.setData(fromDate);
        mWheelViewYear.setDefault(0);

        for (int i = 1;i <=12;i++){
        // Pads to two digits, so 3 becomes 03月 and 11 stays 11月.
        if (i<10){
            toDate.add("0"+String.valueOf(i)+"月");
        }else {
            toDate.add(String.valueOf(i)+"月");
        }
        }
        mWheelViewMonth.setData(toDate);
        mWheelViewMonth.setDefault(0);

        TextView tv_selected_name  = (TextView) view.findViewById(R.id.tv_selected_name);
        tv_selected_name.setText(R.string.invest_time);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        rl_selected.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the host activity to implement DateListener; otherwise any click,
        // cancel included, throws ClassCastException.
        DateListener listener= (DateListener) getActivity();
        switch (v.getId()) {
            case R.id.rl_selected://选择
                String year = mWheelViewYear.getSelectedText();
                String month = mWheelViewMonth.getSelectedText();
                listener.getTime(year+month);
                // Splitting on the suffix strips it, so 03月 gives 03 to getMonth and a year label
                // gives its bare digits to getYear.
                listener.getYear(year.split("年")[0]);
                listener.getMonth(month.split("月")[0]);
                break;
        }
        // Cancel matches no case and falls through to here, so both rows end with the same cleanup
        // and dismiss.
        toDate = null;
        fromDate = null;
        dismiss();

    }

    public interface DateListener{
        void getTime(String time);
        void getYear(String year);
        void getMonth(String month);
    }
}
