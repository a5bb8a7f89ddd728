/*
 * Shows an agenda screen that holds a calendar fragment and a list fragment in two containers, and
 * lets the user swap between them from the toolbar menu. onCreate inflates the layout, binds
 * views, sets up the toolbar and then adds the fragments. This order means the bound fields exist
 * before showTitleBar and the toggle use them. The flag field records which container the last
 * toggle revealed. The other menu items open MainActivity with a popupMore extra that names the
 * popup to show.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.fragment.FragmentCalendar;
import vc.cn.fragment.FragmentList;
import vc.cn.presenter.IAmayaPresenter;

/**议程列表
 * 议程列表Activity.
 */
public class AgreementActivity extends BaseActivity {


    @Bind(R.id.fl_container_cadenlar)
    FrameLayout flContainerCadenlar;
    @Bind(R.id.fl_container_list)
    FrameLayout flContainerList;
    private FragmentCalendar fragmentCalendar;
    private FragmentList fragmentList;
    private FragmentTransaction transaction;
    /**
     * false means the next tap on the change item hides the calendar and shows the list, and true
     * means the reverse. Only onOptionsItemSelected flips it.
     */
    private boolean flag = false;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_list);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        // Fragments that the fragment manager kept across re-creation are looked up by tag first,
        // so only the missing ones are added. Adding them unconditionally would stack a second
        // copy in each container.
        transaction = getSupportFragmentManager().beginTransaction();
        fragmentCalendar = (FragmentCalendar) getSupportFragmentManager().findFragmentByTag("calendar");
        fragmentList = (FragmentList) getSupportFragmentManager().findFragmentByTag("agreement");
        if (fragmentCalendar == null) {
            fragmentCalendar = new FragmentCalendar();
            transaction.add(R.id.fl_container_cadenlar, fragmentCalendar, "calendar");
        }
        if (fragmentList == null) {
            fragmentList = new FragmentList();
            transaction.add(R.id.fl_container_list, fragmentList, "agreement");
        }
        // The commit runs even when both fragments were found and the transaction is empty.
        transaction.commit();
    }



    private void showTitleBar() {
        setTitleOverlay(true);
        hideTitleLayout();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The back image finishes this activity instead of going to a parent screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crowds, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the four navigation ids starts MainActivity with its own popupMore value.
        // iv_change toggles the containers in place. Any other id goes to super, and super's
        // result is returned.
        int id = item.getItemId();
        if (id == R.id.action_program) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
        }else if(id == R.id.action_investors){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
        }else if(id == R.id.action_opinion){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "opinionPop");
            startActivity(intent);
        }else if(id == R.id.action_mine){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "minePop");
            startActivity(intent);
        }else if (id == R.id.iv_change){
            // Example: with flag false, a tap sets it true, swaps the icon, sets the calendar to
            // GONE and the list to VISIBLE. A second tap undoes all three.
            if(!flag){
                flag = true;
                item.setIcon(R.drawable.meeting_data_change);
                flContainerCadenlar.setVisibility(View.GONE);
                flContainerList.setVisibility(View.VISIBLE);
            }else{
                flag = false;
                item.setIcon(R.drawable.data);
                flContainerCadenlar.setVisibility(View.VISIBLE);
                flContainerList.setVisibility(View.GONE);
            }
        }else{
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks every item handled above as consumed.
        return true;
    }
}
