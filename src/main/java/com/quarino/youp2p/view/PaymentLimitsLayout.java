/*
 * Relative layout whose content comes from one fixed layout resource, inflated in both the code
 * and XML constructors.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarino.youp2p.R;

public class PaymentLimitsLayout extends RelativeLayout {
    public PaymentLimitsLayout(Context context) {
        super(context);

        // Passing this as root attaches the inflated views as its children.
        View.inflate(context, R.layout.payment_limits_layout, this);

    }

    public PaymentLimitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.payment_limits_layout, this);

    }

}
