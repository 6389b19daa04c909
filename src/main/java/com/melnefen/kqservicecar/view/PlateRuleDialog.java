/*
 * Bottom sheet showing an optional plate restriction, rule text and name. setRuleData fills it and
 * hides any section without data; the close button dismisses it.
 */
package com.melnefen.kqservicecar.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.widget.BottomSheetDialog;

/**
 * 车牌/优惠内容弹窗
 */

public class PlateRuleDialog extends BottomSheetDialog {
    /**
     * Field initializers run after super(context), so getContext() is available here and the views
     * are found before the constructor body runs.
     */
    private View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rular, null);
    private String ruleText;
    private String plateNo;
    TextView tvPlate = (TextView) dialogView.findViewById(R.id.tv_rular_car);
    TextView tvRule = (TextView) dialogView.findViewById(R.id.tv_rular);
    TextView tvName = (TextView) dialogView.findViewById(R.id.tv_rular_name);
    LinearLayout llPlate;
    LinearLayout llRule;

    public PlateRuleDialog(Context context) {
        super(context);
        dialogView.findViewById(R.id.tv_rular_position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llPlate = (LinearLayout) dialogView.findViewById(R.id.ll_rular_car);
        llRule = (LinearLayout) dialogView.findViewById(R.id.ll_rular_);

    }

    /**
     * A null or empty plateNo or ruleText hides its row. An empty name leaves the previous text as
     * it was.
     */
    public void setRuleData(String ruleText, String plateNo, String name) {
        this.ruleText = ruleText;
        this.plateNo = plateNo;
        if (!TextUtils.isEmpty(plateNo)) {
            llPlate.setVisibility(View.VISIBLE);
            tvPlate.setText("仅限车牌为" + plateNo + "使用");
        } else {
            llPlate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ruleText)) {
            llRule.setVisibility(View.VISIBLE);
            tvRule.setText(ruleText);
        } else {
            llRule.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views already exist when the dialog is constructed, so setRuleData may be called
        // before the dialog is shown.
        this.setContentView(dialogView);
    }

}
