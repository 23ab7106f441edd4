// Stand-in for the OtpTextView library (in.aabhasjindal.otptextview), which the registry does not
// serve: a box holding the OTP the user types (digits only, at most 4), or that setOTP() fills in;
// getOtp() returns what it holds. The layout's android:textColor and android:textSize style it.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends FrameLayout {

    /**
     * Fixed at 4; the library takes the length from the app:length layout attribute, which this
     * stub ignores.
     */
    private static final int OTP_LENGTH = 4;
    private final AppCompatEditText input;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new AppCompatEditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setEms(OTP_LENGTH + 2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textSize, android.R.attr.textColor});
            if (a.hasValue(0)) {
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            if (a.hasValue(1)) {
                input.setTextColor(a.getColorStateList(1));
            }
            a.recycle();
        }
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public String getOtp() {
        return input.getText() == null ? "" : input.getText().toString();
    }

    public void setOTP(String otp) {
        input.setText(otp);
    }
}
