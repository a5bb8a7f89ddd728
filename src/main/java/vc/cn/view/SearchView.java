/*
 * A search bar that inflates the search_view layout, picks an input hint from the type it was
 * built with, and reports every user action to the default EventBus rather than to callers.
 * Pressing Enter posts a SearchEvent with the current text, and each edit posts a
 * SearchContentAssocaiteEvent. Tapping the field shows the cancel label and posts
 * SearchClickEvent. Tapping cancel hides it and posts CancelSearchEvent. cancelFocus clears focus
 * and hides the soft keyboard.
 */
package vc.cn.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;

public class SearchView extends LinearLayout implements TextWatcher,View.OnClickListener{

	private EditText editText;
	private Context context;
	private TextView tvCancel;
	/**
	 * Only "Startup" and "Investor" choose a hint; any other value, including null, keeps whatever
	 * hint the layout defines.
	 */
	private String type;
	
	public SearchView(Context context,String type) {
		super(context);
		this.context = context;
		this.type = type;
		initView();
	}

	private void initView() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		
		View view = View.inflate(context, R.layout.search_view, null);
		editText = (EditText) view.findViewById(R.id.et_search);
		tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		if("Startup".equals(type)){
			editText.setHint("搜索项目");
		}else if("Investor".equals(type)){
			editText.setHint("搜索投资人");
		}
		
		addView(view, params);
		// initSearch must run after inflation, because it attaches listeners to the editText and
		// tvCancel found above.
		initSearch();
	}

	private void initSearch() {
		editText.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// One Enter press delivers both a down and an up event; posting only on
					// ACTION_DOWN gives one search per press, and the up event falls through to
					// return false.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						EventBus.getDefault().post(new AmayaEvent.SearchEvent(editText.getText().toString()));
						return true;
					}
				}
				return false;
			}
		});
		editText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tvCancel.setVisibility(View.VISIBLE);
				EventBus.getDefault().post(new AmayaEvent.SearchClickEvent());
			}
		});
		editText.addTextChangedListener(this);
		tvCancel.setOnClickListener(this);
	}
	
	public String getSearchContent(){
		return editText.getText().toString();
	}
	
	public void setContent(String content){
		// Setting text here also fires onTextChanged, so a programmatic change posts an
		// association event too.
		editText.setText(content);
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Posts the whole current text on every change, including an empty string when the field
		// is cleared.
		EventBus.getDefault().post(new AmayaEvent.SearchContentAssocaiteEvent(s.toString()));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View v) {
		// Only tvCancel uses this listener; cancelling hides the label but leaves the typed text
		// in place.
		tvCancel.setVisibility(View.GONE);
		EventBus.getDefault().post(new AmayaEvent.CancelSearchEvent());
	}

	public void cancelFocus(Context context){
		editText.clearFocus();
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
		// The passed context is used only to reach the input method service; the keyboard is
		// dismissed for the window holding editText.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
