/*
 * Reads weight and height from two text fields when the BMI button is tapped, and checks that each
 * is present, numeric and in range; otherwise it shows a toast for the faulty field. Valid input
 * goes to operation, which computes BMI, rounds it to two decimals and passes it to mDialog to
 * show the value and a category text. The presenter is started and stopped with the fragment's
 * resume and pause.
 */
package hczx.hospital.hcmt.app.view.weight;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_weight)
public class WeightFragment extends BaseFragment implements WeightContract.View {
    WeightContract.Presenter mPresenter;
    @ViewById(R.id.weight_et)
    EditText mWeight;
    @ViewById(R.id.height_et)
    EditText mHeight;



    @AfterViews
    void initViews() {

    }

    @Click(R.id.btn_bmi)
    void mPullClick(){
        // Checks run in this order: weight empty, weight numeric, height empty, height numeric,
        // then ranges. Only the first problem found is toasted.
        if(!TextUtils.isEmpty(mWeight.getText().toString().trim())){
            final double weigth;
            try {
                weigth = Double.valueOf(mWeight.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(mActivity,R.string.weight_toast,Toast.LENGTH_SHORT).show();
                return;
            }

            if(!TextUtils.isEmpty(mHeight.getText().toString().trim())){
                double height;
                try {
                    height = Double.valueOf(mHeight.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(mActivity,R.string.weight_height_toast,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepted ranges are 5 to 255 for weight and 55 to 255 for height, both
                // inclusive; a weight out of range is reported without checking height.
                if(5<=weigth&&weigth<=255){
                    if(55<=height&&height<=255){
                        operation(weigth,height);
                    }else{
                        Toast.makeText(mActivity,R.string.weight_height_toast,Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mActivity,R.string.weight_toast,Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mActivity,R.string.tool_height_toast,Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(mActivity,R.string.tool_weight_toast,Toast.LENGTH_SHORT).show();
        }

    }

    public void operation(double weigth,double height){
        // Height in centimetres is converted to metres and squared: 170 becomes 2.89, so a weight
        // of 65 gives a BMI of about 22.49.
        double mHeight = (height/100)*(height/100);
        double b = weigth/mHeight;
        // US symbols keep a dot as the decimal separator so Double.valueOf can parse the rounded
        // text; for example, 22.4913 becomes 22.49.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double bmi = Double.valueOf(df.format(b));
        mDialog(bmi);

    }

    public void mDialog(double bmi){
        // The layout is inflated before showing so its text views can be filled afterwards;
        // tapping outside or the confirm view closes the dialog.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_weight_dialog,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.create();
        builder.setView(view);
        final Dialog dialog1 = builder.show();
        dialog1.setCanceledOnTouchOutside(true);
        TextView mBmi = (TextView) view.findViewById(R.id.item_dialog_bmi);
        TextView mResult = (TextView) view.findViewById(R.id.item_dialog_result);
        TextView mTrue = (TextView)view.findViewById(R.id.item_dialog_true);

        mBmi.setText(String.valueOf(bmi));


        // Bands are below 18.5, 18.5 to 23.9, then up to 26.9, up to 29.9, and above 29.9, with no
        // gaps between them; a rounded 23.95 falls in the third band.
        if(bmi<18.5){
            mResult.setText(R.string.tool_weight_a);
        }
        if (18.5<=bmi&&bmi<=23.9){
            mResult.setText(R.string.tool_weight_b);

        }
        if (23.9<bmi&&bmi<=26.9){
            mResult.setText(R.string.tool_weight_c);

        }
        if(26.9<bmi&&bmi<=29.9){
            mResult.setText(R.string.tool_weight_d);

        }
        if (29.9<bmi){
            mResult.setText(R.string.tool_weight_e);

        }

        mTrue.setOnClickListener(v -> dialog1.dismiss());

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(WeightContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
