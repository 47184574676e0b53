/*
 * Lets the user recharge either by picking a preset price suite from a list or by typing a custom
 * amount, and the switch chooses which of the two is active. onCreate wires the switch and the
 * amount watcher, applies the initial enable state and asks ContentApi for prices. showPriceList
 * later fills the list from priceInfo, so it can only run once that field is set. requestRecharge
 * checks an amount before asking for order info, and handleMessage reports the result of a payment
 * message as a toast.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.price.PriceSuiteAdapter;
import cn.cyvobex.android_reminder.entry.ResponsePrice;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import com.alipay.a_2;

public class PurchaseActivity extends AbsActivity {

    public static final String TAG = PurchaseActivity.class.getSimpleName();
    
    private LinearLayout amountLayout;
    private Button submitButton;
    // recharge info
    Switch enableSwitch;
    EditText amountInput;
    TextView descView;
    // header info
    TextView scoreView;
    ListView priceList;
    PriceSuiteAdapter priceAdapter;

    ResponsePrice priceInfo;
    /**
     * Toggles only the direct children of parent, so views nested deeper keep their state; a null
     * parent is ignored.
     */
    private static void setChildrenEnabled(final ViewGroup parent, boolean enabled) {
        if (parent != null) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; ++i) {
                parent.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Zero and negative amounts never reach the server: they put an error on the amount field
     * instead, quoting the rejected value. Positive amounts request order info, and the reply goes
     * to PurchaseOrderInfoCallback.
     */
    static void requestRecharge(PurchaseActivity activity, int amount) {
        if (amount <= 0) {
            activity.amountInput.setError("\u5145\u503c\u91d1\u989d\u4e3a" + amount
                    + "\u5143,\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u91d1\u989d");
        } else {
            ContentApi.getAlipayBuyInfo(amount, new PurchaseOrderInfoCallback(activity));
        }
    }

    /**
     * With the switch unchecked, preset suites can be picked and the custom amount row is locked;
     * checked reverses both. The adapter stays null until showPriceList runs, hence the null
     * checks.
     */
    final void updateEnableState() {
        if (!enableSwitch.isChecked()) {
            if (priceAdapter != null) {
                priceAdapter.setEnable(true);
            }
            amountInput.setEnabled(false);
            amountLayout.setEnabled(false);
            setChildrenEnabled(amountLayout, false);
        } else {
            if (priceAdapter != null) {
                priceAdapter.setEnable(false);
            }
            amountInput.setEnabled(true);
            amountLayout.setEnabled(true);
            setChildrenEnabled(amountLayout, true);
        }
    }

    static void showPriceList(PurchaseActivity activity) {
        activity.priceAdapter = new PriceSuiteAdapter(activity.priceInfo, activity);
        activity.priceList.setAdapter(activity.priceAdapter);
        // For 3 suites at density 2.0: (3 * 65 + 3 - 1) = 197 dp, which gives a list height of 394
        // px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.priceList.getLayoutParams();
        // 65dp per row plus 1dp between rows
        layoutParams.height = (int) ((activity.priceAdapter.getCount() * 65 + activity.priceAdapter.getCount() - 1)
                * DuoCApp.screenDensity);
        activity.priceList.setLayoutParams(layoutParams);
        activity.priceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The $score$ placeholder in the hint string is replaced with the base rate from
        // priceInfo.
        String text = activity.getResources().getString(R.string.purchase_rate_hint)
                .replace("$score$", String.valueOf(activity.priceInfo.getBase_rate()));
        activity.scoreView.setText(text);
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_view);
        new HeaderViews(this);
        // enableSwitch is assigned only in initViews, so that must already have run by this point.
        enableSwitch.setOnCheckedChangeListener(new PurchaseCheckedListener(this));
        // Applies the state for the starting switch position, because the checked listener fires
        // only on later changes.
        updateEnableState();
        amountInput.addTextChangedListener(new PurchaseAmountWatcher(this));
        ContentApi.getPrice(new PurchaseRateCallback(this, this));
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a String. Codes 1 and 2 share one branch, and any other what value is
        // ignored.
        a_2 result = new a_2((String) msg.obj);
        switch (msg.what) {

            case 1:
            case 2:
                // resultStatus 为 9000 代表支付成功
                if (result.b() == 9000) {
                    Toast.makeText(this, R.string.pay_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, result.a(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
    
    @Override
    protected final void initViews() {
        amountLayout = (LinearLayout) findViewById(R.id.amount_layout);
        submitButton = (Button) findViewById(R.id.submit_button);
        enableSwitch = (Switch) findViewById(R.id.enable_switch);
        amountInput = (EditText) findViewById(R.id.amount_input);
        descView = (TextView) findViewById(R.id.desc_textview);
        scoreView = (TextView) findViewById(R.id.score_textview);
        priceList = (ListView) findViewById(R.id.price_listview);
        
        // Views are looked up before the superclass step runs. initListeners dereferences
        // submitButton, so it depends on this method having run first.
        super.initViews();
    }
    
    @Override
    protected final void initListeners()
    {
        submitButton.setOnClickListener(new PurchaseClickListener(this));
        super.initListeners();
    }
}
