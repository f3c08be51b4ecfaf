/*
 * Hosts a three-tab payment list with all, noPay and pay tabs inside myPay_frame. Each tab's
 * fragment is created lazily together with its presenter and kept in a field, so later switches
 * reuse the same instance. Selecting a tab replaces the frame's content with that fragment and
 * repaints the three indicator bars and labels, blue for the chosen tab and grey or black for the
 * others. Setup shows the all tab first.
 */
package hczx.hospital.hcmt.app.view.mypaylist;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.mypaylist.allpay.AllPayFragment;
import hczx.hospital.hcmt.app.view.mypaylist.allpay.AllPayFragment_;
import hczx.hospital.hcmt.app.view.mypaylist.allpay.AllPayPresenterImpl;
import hczx.hospital.hcmt.app.view.mypaylist.nopay.NoPayFragment;
import hczx.hospital.hcmt.app.view.mypaylist.nopay.NoPayFragment_;
import hczx.hospital.hcmt.app.view.mypaylist.nopay.NoPayPresenterImpl;
import hczx.hospital.hcmt.app.view.mypaylist.pay.PayFragment;
import hczx.hospital.hcmt.app.view.mypaylist.pay.PayFragment_;
import hczx.hospital.hcmt.app.view.mypaylist.pay.PayPresenterImpl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_mypaylist)
public class MyPayListActivity extends BaseAppCompatActivity {
  private AllPayFragment mAllPayFragment;
  private PayFragment mPayFragment;
  private NoPayFragment mNoPayFragment;
  private FragmentManager mFragmentManager;
  /**
   * Tab indices shared by changeTab and changeTabStatus. An index outside 0 to 2 deselects every
   * label and leaves the frame unchanged.
   */
  private final int ALLPAY_TAB = 0;
  private final int NOPAY_TAB = 1;
  private final int PAY_TAB = 2;
  @ViewById(R.id.allPay_tv)
  TextView allPayTv;
  @ViewById(R.id.noPay_tv)
  TextView noPayTv;
  @ViewById(R.id.pay_tv)
  TextView payTv;

  @ViewById(R.id.allPay_view)
  View allPay;
  @ViewById(R.id.noPay_view)
  View noPay;
  @ViewById(R.id.pay_view)
  View pay;

  /**
   * Each click handler swaps the fragment and then sets the colours explicitly. The setSelected
   * state from changeTabStatus does not replace these colour calls.
   */
  @Click(R.id.allPay)
  void clickAll() {
    changeTab(ALLPAY_TAB);
    allPay.setBackgroundColor(Color.parseColor("#3283D4"));
    noPay.setBackgroundColor(Color.parseColor("#dcdddd"));
    pay.setBackgroundColor(Color.parseColor("#dcdddd"));
    allPayTv.setTextColor(Color.parseColor("#3283D4"));
    noPayTv.setTextColor(Color.parseColor("#000000"));
    payTv.setTextColor(Color.parseColor("#000000"));
  }

  @Click(R.id.noPay)
  void clickNoPay() {
    changeTab(NOPAY_TAB);
    allPay.setBackgroundColor(Color.parseColor("#dcdddd"));
    noPay.setBackgroundColor(Color.parseColor("#3283D4"));
    pay.setBackgroundColor(Color.parseColor("#dcdddd"));
    allPayTv.setTextColor(Color.parseColor("#000000"));
    noPayTv.setTextColor(Color.parseColor("#3283D4"));
    payTv.setTextColor(Color.parseColor("#000000"));
  }

  @Click(R.id.pay)
  void clickPay() {
    changeTab(PAY_TAB);
    allPay.setBackgroundColor(Color.parseColor("#dcdddd"));
    noPay.setBackgroundColor(Color.parseColor("#dcdddd"));
    pay.setBackgroundColor(Color.parseColor("#3283D4"));
    allPayTv.setTextColor(Color.parseColor("#000000"));
    noPayTv.setTextColor(Color.parseColor("#000000"));
    payTv.setTextColor(Color.parseColor("#3283D4"));
  }

  @AfterViews
  void initViews() {
    setupToolbarReturn(getString(R.string.payment));
    mFragmentManager = getSupportFragmentManager();
    // Reuse an AllPayFragment that was restored into myPay_frame, and build and load one only when
    // the frame holds none.
    android.support.v4.app.Fragment restored = mFragmentManager.findFragmentById(R.id.myPay_frame);
    // A restored fragment of another tab type gives null here, just as an empty frame does.
    mAllPayFragment = restored instanceof AllPayFragment ? (AllPayFragment) restored : null;
    if (mAllPayFragment == null) {
      mAllPayFragment = AllPayFragment_.builder().build();
      loadRootFragment(R.id.myPay_frame, mAllPayFragment);
    }

    // A presenter is attached even to a reused fragment, because changeTab only creates presenters
    // for fragments it builds itself.
    new AllPayPresenterImpl(mAllPayFragment);

    // The all fragment is already non-null at this point, so this call only marks the tab and
    // replaces the frame with the fragment just loaded.
    changeTab(ALLPAY_TAB);
    allPay.setBackgroundColor(Color.parseColor("#3283D4"));
    noPay.setBackgroundColor(Color.parseColor("#dcdddd"));
    pay.setBackgroundColor(Color.parseColor("#dcdddd"));
    allPayTv.setTextColor(Color.parseColor("#3283D4"));
    noPayTv.setTextColor(Color.parseColor("#000000"));
    payTv.setTextColor(Color.parseColor("#000000"));
  }

  /**
   * replace removes whatever fragment the frame holds and adds the given one. The commit runs
   * asynchronously, not at once.
   */
  private void replaceFragment(BaseFragment fragment) {
    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
    mFragmentTransaction.replace(R.id.myPay_frame, fragment);
    mFragmentTransaction.commit();
  }

  /**
   * Each case builds its fragment and presenter only on the first visit. For example, opening the
   * noPay tab twice creates a single NoPayFragment and a single NoPayPresenterImpl.
   */
  private void changeTab(int index) {
    changeTabStatus(index);
    switch (index) {
      case ALLPAY_TAB:
        if (mAllPayFragment == null) {
          mAllPayFragment = AllPayFragment_.builder().build();
          new AllPayPresenterImpl(mAllPayFragment);
        }
        replaceFragment(mAllPayFragment);
        break;
      case NOPAY_TAB:
        if (mNoPayFragment == null) {
          mNoPayFragment = NoPayFragment_.builder().build();
          new NoPayPresenterImpl(mNoPayFragment);
        }
        replaceFragment(mNoPayFragment);
        break;
      case PAY_TAB:
        if (mPayFragment == null) {
          mPayFragment = PayFragment_.builder().build();
          new PayPresenterImpl(mPayFragment);
        }
        replaceFragment(mPayFragment);
        break;
    }
  }

  /**
   * Exactly one label is selected for a valid index. For example, index 1 gives false, true,
   * false.
   */
  private void changeTabStatus(int index) {
    allPayTv.setSelected(index == ALLPAY_TAB);
    noPayTv.setSelected(index == NOPAY_TAB);
    payTv.setSelected(index == PAY_TAB);
  }
}
