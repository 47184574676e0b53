/*
 * Lists the suites of a ResponsePrice as radio-button rows, each showing the suite's start value
 * as a price and the points computed by PriceCalculator, with at most one row checked. The
 * selection lives in checkedPos. Each bound row gets a SuiteCheckListener that writes its position
 * there and calls notifyDataSetChanged, so every visible row rebinds and only the matching radio
 * stays checked. setEnable greys out or re-enables every row in the same way, by storing the flag
 * and redrawing.
 */
package cn.cyvobex.android_reminder.adaptor.price;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.ResponsePrice;
import cn.cyvobex.android_reminder.json.PriceCalculator;

public final class PriceSuiteAdapter extends BaseAdapter {
    private ResponsePrice price;
    private Context context;
    /**
     * Package-visible so SuiteCheckListener can write it directly; it defaults to the first suite.
     */
    int checkedPos = 0;
    private boolean isEnable = true;

    public PriceSuiteAdapter(ResponsePrice price, Context context) {
        this.price = price;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null price gives an empty list; getItem assumes price is non-null, which holds
        // whenever getCount is above zero.
        return price == null ? 0 : price.getSuite().size();
    }

    @Override
    public ResponsePrice.Suite getItem(int position) {
        return price.getSuite().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old texts, enabled state and check mark, so every one of them
        // is set again below on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.price_item, null);
        }

        TextView priceView = (TextView) convertView.findViewById(R.id.price);
        TextView integralView = (TextView) convertView.findViewById(R.id.integral);
        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radio);

        priceView.setEnabled(isEnable);
        integralView.setEnabled(isEnable);
        radioButton.setEnabled(isEnable);

        priceView.setText(getItem(position).getStart() + "元");
        integralView.setText(PriceCalculator.calculatePrice(getItem(position).getStart(), price) + "积分");
        // Comparing with checkedPos decides the mark for every row, e.g. with checkedPos 2 only
        // row 2 shows as checked.
        if (checkedPos == position) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // A fresh listener on each bind ties the button to its current position, because
        // convertView may have shown another row before.
        CompoundButton.OnCheckedChangeListener listener = getCheckedChangeListener(position);
        radioButton.setOnCheckedChangeListener(listener);

        return convertView;
    }

    private CompoundButton.OnCheckedChangeListener getCheckedChangeListener(int position) {
        return new SuiteCheckListener(this, position);
    }

    public int getCheckedPos() {
        return checkedPos;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * 是否可以点击
     * 
     * @param isEnable true:可以
     */
    public void setEnable(boolean isEnable) {
        // notifyDataSetChanged makes the list call getView again for the visible rows, which is
        // where the new flag is applied.
        this.isEnable = isEnable;
        this.notifyDataSetChanged();
    }
}
