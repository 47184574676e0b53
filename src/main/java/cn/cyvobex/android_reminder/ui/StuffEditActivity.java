/*
 * Edits an existing stuff item. initData reads the ids from the intent, requests the item with
 * StuffEditLoadCallback and starts StuffLoadRunnable on a new thread. populateForm clones the
 * loaded originalStuff into editedStuff and fills the form, showing the app fields for type APP
 * and the brand and base names otherwise. onCommit writes the form back into editedStuff and posts
 * it only when it differs from the original. handleMessage takes image upload results and the
 * close request.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.AppListAdapter;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.entry.StuffEdit;
import cn.cyvobex.android_reminder.http.ContentApi;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.json.UploadSignatureFetcher;
import cn.cyvobex.android_reminder.ui.abs.AbsEditActivity;
import cn.cyvobex.android_reminder.ui2.ImageBackgroundSetter;
import cn.cyvobex.android_reminder.widget.AppPickerDialog;
import cn.cyvobex.android_reminder.widget.DuocImagePicker;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;
import cn.cyvobex.android_reminder.widget.ItemChoiceDialog;

import java.util.ArrayList;
import java.util.List;

public class StuffEditActivity extends AbsEditActivity
{
  public static final String TAG = StuffEditActivity.class.getSimpleName();
  /**
   * originalStuff holds the loaded item; editedStuff is a clone that the form writes into, and
   * onCommit compares the two.
   */
  StuffEdit originalStuff;
  StuffEdit editedStuff;
  AutoCompleteTextView brandNameEdit;
  AutoCompleteTextView baseNameEdit;
  DuocViewFlipper viewFlipper;
  ImageView appIconView;

  TextView appNameView;
  AppListAdapter appAdapter;

  private Spinner typeSpinner;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // setContentView comes before super.onCreate, the reverse of the usual order; initViews looks
    // up views in this layout, so it must run after this line.
    setContentView(R.layout.activity_stuff_edit);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected final void initViews()
  {
    typeSpinner = this.findViewById(R.id.type_spinner);
    String[] stuffTypes = this.getResources().getStringArray(R.array.stuff_types);
    // The spinner lists R.array.stuff_types; populateForm selects index 1 for APP items and index
    // 0 for all others.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, stuffTypes);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.typeSpinner.setAdapter(adapter);

    baseNameEdit = this.findViewById(R.id.baseName);
    brandNameEdit = this.findViewById(R.id.brandName);
    introEdit = this.findViewById(R.id.intro_edit);
    avatarPicker = this.findViewById(R.id.avatar_picker);
    viewFlipper = this.findViewById(R.id.flipper);
    appChooserLayout = this.findViewById(R.id.app_chooser_layout);
    appIconView = this.findViewById(R.id.app_icon_view);
    appNameView = this.findViewById(R.id.app_name_view);
    super.initViews();
  }

  @Override
  protected final void initListeners()
  {
    // avatarPicker and appChooserLayout both go to onClick, which tells them apart by identity.
    avatarPicker.setOnClickListener(this);
    appChooserLayout.setOnClickListener(this);
    this.typeSpinner.setOnItemSelectedListener(new StuffTypeSelectedListener(this));
    baseNameEdit.setOnItemClickListener(new AutoStuffBrandItemClickListener(this));
    baseNameEdit.addTextChangedListener(new AutoStuffBaseNameWatcher(this));
    brandNameEdit.setOnItemClickListener(new AutoStuffNameItemClickListener(this));
    brandNameEdit.addTextChangedListener(new AutoStuffNameWatcher(this));
    super.initListeners();
  }

  public final void populateForm()
  {
    // When nothing is loaded yet, the form is left as it is.
    if (originalStuff == null)
      return;
    try
    {
      // If cloning throws, editedStuff keeps its earlier value, possibly null, and onCommit then
      // shows the cannot-edit toast.
      editedStuff = originalStuff.clone();
    } catch (CloneNotSupportedException e)
    {
      e.printStackTrace();
    }
    introEdit.setText(originalStuff.getStuff_intro());
    this.loadImageIfChanged(avatarPicker.getImageView(), originalStuff.getStuff_avatar(),
        new ImageBackgroundSetter(avatarPicker));
    // An APP item uses the stuff avatar as its app icon and its base name as the app name; any
    // other type fills the brand and base name fields. A null type throws here.
    if (originalStuff.getType().equalsIgnoreCase("APP"))
    {
      this.loadImageIfChanged(appIconView, originalStuff.getStuff_avatar());
      appNameView.setText(originalStuff.getBase_name());
      typeSpinner.setSelection(1);
    }
    else
    {
      brandNameEdit.setText(originalStuff.getBrand_name());
      baseNameEdit.setText(originalStuff.getBase_name());
      typeSpinner.setSelection(0);
    }
  }

  @Override
  protected final void initData()
  {
    // Both ids default to 0 when the intent lacks them, replacing the -1 set at field
    // initialization.
    this.stuffId = this.getIntent().getIntExtra("stuff_id", 0);
    this.stuffAdminId = this.getIntent().getIntExtra("stuff_admin_id", 0);

    // The spinner is disabled so the type cannot change while editing; populateForm still sets its
    // selection.
    typeSpinner.setEnabled(false);
    baseNameEdit.setDropDownBackgroundResource(R.drawable.search_dropdown_background);
    // Each dropdown is the screen width minus 112 dp, shifted 8 dp left and 1 dp down; for
    // example, a 1080 px screen at density 3 gives 1080 - 336 = 744 px wide, with offsets of -24
    // px and 3 px.
    baseNameEdit.setDropDownWidth(DuoCApp.screenWidth
        - (int)(DuoCApp.screenDensity * 112.0f));
    baseNameEdit.setDropDownHorizontalOffset(-(int)(DuoCApp.screenDensity * 8.0f));
    baseNameEdit.setDropDownVerticalOffset((int)(DuoCApp.screenDensity * 1.0f));
    brandNameEdit.setDropDownBackgroundResource(R.drawable.search_dropdown_background);
    brandNameEdit.setDropDownWidth(DuoCApp.screenWidth
        - (int)(DuoCApp.screenDensity * 112.0f));
    brandNameEdit.setDropDownHorizontalOffset(-(int)(DuoCApp.screenDensity * 8.0f));
    brandNameEdit.setDropDownVerticalOffset((int)(DuoCApp.screenDensity * 1.0f));
    // The item is requested by stuffId, which is 0 when the intent carried no id.
    ContentApi.getStuffForEdit(stuffId, new StuffEditLoadCallback(this, this));
    new Thread(new StuffLoadRunnable(this)).start();
    super.initData();
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.avatarPicker)
    {
      ItemChoiceDialog dialog = new ItemChoiceDialog(this);
      dialog.dialog.show();
    }
    else if (view == this.appChooserLayout)
    {
      AppPickerDialog dialog = new AppPickerDialog(this);
      dialog.setTitle(R.string.select_app);

      // The app list adapter is built on first open and reused by later dialogs.
      if (appAdapter == null)
      {
        // 构建展示界面
        appAdapter = new AppListAdapter(this, installedPackages);
      }
      dialog.setAdapter(appAdapter);
      dialog.setOnItemClickListener(new InstalledAppItemClickListener(this));
      dialog.show();
    }
  }

  @Override
  protected void onCommit()
  {
    // Without both a loaded item and its clone, nothing is sent and super.onCommit is not called.
    if (originalStuff == null || editedStuff == null)
    {
      ToastUtil.showToastText("不能编辑");
    }
    else
    {
      String newIntro = introEdit.getText().toString();
      // The avatar address is read from the picker image view's tag and replaces editedStuff's
      // avatar, including any value set by handleMessage.
      String newAvatar = (String)avatarPicker.getImageView().getTag();
      // Only COMMON items, compared case-insensitively, take their names from the text fields;
      // other types keep their cloned names.
      if (editedStuff.getType().equalsIgnoreCase("COMMON"))
      {
        String newBase_name = baseNameEdit.getText().toString();
        String newBrand_name = brandNameEdit.getText().toString();
        editedStuff.setBase_name(newBase_name);
        editedStuff.setBrand_name(newBrand_name);
      }
      editedStuff.setStuff_avatar(newAvatar);
      editedStuff.setStuff_intro(newIntro);
      // No request is sent when equals reports the edited copy equal to the original;
      // super.onCommit runs in both cases.
      if (originalStuff.equals(editedStuff))
      {
        ToastUtil.showToastText("没有修改任何地方");
      }
      else
      {
        // Every field is sent whether it changed or not, with app_type fixed to ANDROID and
        // stuff_id as a decimal string.
        RequestParams params = new RequestParams();
        params.put("stuff_id", stuffId + "");
        params.put("base_name", editedStuff.getBase_name());
        params.put("brand_name", editedStuff.getBrand_name());
        params.put("stuff_intro", editedStuff.getStuff_intro());
        params.put("stuff_avatar", editedStuff.getStuff_avatar());
        params.put("app_type", "ANDROID");
        params.put("app_id", editedStuff.getApp_id());
        params.put("bundle", editedStuff.getBundle());
        params.put("version", editedStuff.getVersion());
        params.put("download_url", editedStuff.getDownload_url());
        params.put("open_url", editedStuff.getOpen_url());
        params.put("type", editedStuff.getType());

        ServerApi.postStuffEdit(params, new StuffEditCommitCallback(this, this));
      }
      super.onCommit();
    }
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      // UPLOAD_PIC_SUCCESS carries the uploaded image address under urlpath. UPLOAD_PIC_FAIL means
      // the pick failed. 20090 closes the screen with RESULT_OK.
      case Constants.UPLOAD_PIC_SUCCESS:
        Bundle bundle = msg.getData();
        // The null check lets an upload that finishes before the item has loaded still update the
        // image view.
        if (editedStuff != null)
          editedStuff.setStuff_avatar(bundle.getString("urlpath"));
        this.loadImageIfChanged(avatarPicker.getImageView(), bundle.getString("urlpath"));
        break;
      case Constants.UPLOAD_PIC_FAIL:
        ToastUtil.showToastRes(R.string.pick_failed_please_retry);
        break;
      case 20090:
        setResult(RESULT_OK);
        this.finish();
        break;
    }
    super.handleMessage(msg);
  }

  @Override
  public void onImageResult(Uri result)
  {
    // The picked image is turned into a file path, and a signature is requested for a "stuff"
    // upload, with this activity's handler passed along.
    String filePath = this.getImagePath(result);
    UploadSignatureFetcher fetcher = new UploadSignatureFetcher();
    fetcher.requestSignature(filePath, handler, "stuff");
    super.onImageResult(result);
  }

  /**
   * Both ids start at -1 and are overwritten in initData.
   */
  private int stuffId = -1;

  private int stuffAdminId = -1;

  DuocImagePicker avatarPicker;

  private LinearLayout appChooserLayout;

  /**
   * Starts empty; the app picker adapter is built on this list when it is first opened.
   */
  List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();

  private EditText introEdit;

  boolean keepBaseNameDropDown = false;

  boolean keepBrandNameDropDown = false;
}
