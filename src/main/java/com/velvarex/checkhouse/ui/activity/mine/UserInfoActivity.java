/*
 * Shows the logged-in user's avatar, nickname and mobile number from AccountPrefs, and lets the
 * user log out, edit the nickname or replace the avatar. Replacing the avatar runs as a chain of
 * activity results: the camera or gallery result goes to the system crop screen, and the bitmap it
 * returns is shown and uploaded through UpdateHeadImage, whose listener stores the new path on
 * success. IMAGE_FILE_NAME is the state shared along this chain: it is set when a source is
 * chosen, names the camera output and the upload, and is the file that delete removes.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.common.StoragePaths;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.widget.BottomDialog;
import com.velvarex.checkhouse.ui.widget.TitleView;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.UpdateHeadImage;
import com.velvarex.checkhouse.utils.UpdateHeadImage.OnUpdateHeadImageListener;
import com.velvarex.checkhouse.utils.UpdateHeadImage.ResultCode;
import com.velvarex.checkhouse.utils.ToastUtils;
import com.velvarex.lib.utils.FileUtils;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Random;

public class UserInfoActivity extends Activity implements View.OnClickListener{
	
	
	
	private TitleView mTitleView;
	private RelativeLayout mImageRl;
	private RelativeLayout mNickRl;
	private TextView mNickTv;
	private TextView mMobileTv;
	ImageView mIconIv ;
	
	
	/**
	 * Sent to ChangeNickActivity, and distinct from the image request codes 0 to 2, so
	 * onActivityResult can tell the results apart.
	 */
	public static final int REQUEST_CHANGE_NICK = 3;//请求修改昵称
	
	/**
	 * Created on the first tap of the image row and reused afterwards, together with its inflated
	 * content view.
	 */
	private BottomDialog dialog;//底部状态栏对话框

	private View content;//底部状态栏对话框内容
	
	private UpdateHeadImage updateImage;
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESULT_REQUEST_CODE = 2;
	/**
	 * Chosen anew on each take or pick tap as a number from 0 to 299 followed by a fixed suffix;
	 * for example 42 gives "42jiwuface.png".
	 */
	private String IMAGE_FILE_NAME = "";
	private OnUpdateHeadImageListener onUpdateHeadImageListener = new OnUpdateHeadImageListener() {

		@Override
		public void onSuccessed(String path) {
			// Removes the local temp file first; a null path then leaves the icon and the stored
			// path unchanged.
			delete();
			if (path != null) {
				ToastUtils.showToast(getApplicationContext(),
						R.string.mine_photo_uploaded_succes, false);
				new AccountPrefs().setPersonPath(path);
				ImageLoader.getInstance().displayImage(
						path,
						mIconIv,
						ImageDisplayOptions
								.createDisplayOptions(R.drawable.mine_default_person_icon));
				new AccountPrefs().setPersonPath(path);
				LogUtils.logInfo("path = " + path);
			}
		}

		@Override
		public void onFailed(final ResultCode code) {
			delete();
			// The toast and navigation are posted with runOnUiThread so they run on the main
			// thread whichever thread reports the failure; a network failure shows nothing.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (code != ResultCode.CONNECT_NET_FAIL) {
						// When the same account is logged in elsewhere, the user is sent to
						// LoginActivity and this page closes.
						if (code == ResultCode.CURRENT_USER_IS_LOGINED) {
							ToastUtils.showToast(getApplicationContext(),
									R.string.record_same_account_has_login,
									false);
							LoginActivity.start(UserInfoActivity.this);
							UserInfoActivity.this.finish();
						} else {
							ToastUtils.showToast(getApplicationContext(),
									R.string.photo_uploaded_fail, false);
						}
					}
				}
			});
		}
	};
	/**
	 * 删除临时文件
	 */
	final void delete() {
		// The directory is created first, and the file is removed only if it exists, so with no
		// saved file this only creates the directory.
		new File(StoragePaths.headDir).mkdirs();
		File mfile = new File(StoragePaths.headDir, IMAGE_FILE_NAME);
		if (mfile.exists()) {
			mfile.delete();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that was not cancelled is routed by request code; a cancel from the camera,
		// gallery, crop or nickname screen removes the temp file instead.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case IMAGE_REQUEST_CODE:
				// The gallery returns the chosen image's Uri, which goes straight to cropping.
				startPhotoZoom(data.getData());
				break;
			case CAMERA_REQUEST_CODE:
				if (FileUtils.isExternalStorageMounted()) {
					// The camera wrote its photo to this path through EXTRA_OUTPUT, so the file is
					// cropped rather than anything in the returned intent.
					File f = new File(StoragePaths.headDir, IMAGE_FILE_NAME);
					LogUtils.logInfo("devuser", f.getPath());
					startPhotoZoom(Uri.fromFile(f));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case RESULT_REQUEST_CODE:
				if (data != null) {
					getImageToView(data);
				}
				break;
			case REQUEST_CHANGE_NICK:
				AccountPrefs prefs = new AccountPrefs();
				// The nickname is re-read from AccountPrefs rather than taken from the result
				// intent.
				mNickTv.setText(prefs.getTrueName(""));
				break;
			default:
				break;
			}
		} else {
			delete();
		}
	}

	private void getImageToView(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			// The crop screen returns the bitmap in the "data" extra because startPhotoZoom asks
			// for return-data.
			Bitmap photo = extras.getParcelable("data");
			new File(StoragePaths.headDir).mkdirs();
			File mFile = new File(StoragePaths.headDir, IMAGE_FILE_NAME);
			if (mFile.exists()) {
				mFile.delete();
			}
			BitmapDrawable drawable = new BitmapDrawable(photo);
			mIconIv.setImageDrawable(drawable);
			updateImage = new UpdateHeadImage();
			updateImage.setOnUpdateHeadImageListener(onUpdateHeadImageListener);
			// The upload reports back through onUpdateHeadImageListener, which shows the new path
			// on success or a message on failure.
			updateImage.updateHeadImage(IMAGE_FILE_NAME, photo);
		}
	}

	public void startPhotoZoom(Uri uri) {
		// Requests a square 1:1 crop scaled to 90 by 90 pixels, with the bitmap returned inside
		// the result intent instead of written to a file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 输出是X方向的比例
		intent.putExtra("aspectY", 1);// 输出是Y方向的比例
		intent.putExtra("outputX", 90);
		intent.putExtra("outputY", 90);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}
	
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		AccountPrefs prefs = new AccountPrefs();
		
		ImageLoader.getInstance().displayImage(prefs.getPersonPath(""), mIconIv, ImageDisplayOptions.createRoundedDisplayOptions(2,R.drawable.mine_default_person_icon));
		mNickTv.setText(prefs.getTrueName(""));
		mMobileTv.setText(prefs.getUsername(""));
	}
	
	
	/**
	 * 初始化布局
	 */
	private void initView(){
		mTitleView = (TitleView)findViewById(R.id.titleView);
		mTitleView.setLeftToBack(this);
		mTitleView.mRightButtonTV.setOnClickListener(this);
		mImageRl = (RelativeLayout)findViewById(R.id.user_image_rl);
		mNickRl = (RelativeLayout)findViewById(R.id.user_nick_rl);
		mNickTv = (TextView)findViewById(R.id.user_nick_detail_tv);
		mIconIv = (ImageView) findViewById(R.id.user_image_iv);
		mMobileTv = (TextView) findViewById(R.id.user_mobile_tv);
		
		mImageRl.setOnClickListener(this);
		mNickRl.setOnClickListener(this);
	}
	
	public static void startUserInfoActivity(Activity mActivity){
		Intent intent = new Intent(mActivity,UserInfoActivity.class);
		mActivity.startActivity(intent);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right_button://退出登录
			// Logout clears the saved account data, resets the push alias to empty, ends the
			// session and closes this page, then lets LoginActivity decide whether to open.
			new AccountPrefs().clearAll(this);
			JPushInterface.setAlias(this, "", null);
	    	SessionManager.getInstance().logout();
			finish();
			LoginActivity.startIfNotLoggedIn(this);
			break;
		case R.id.user_image_rl:
			
			if(dialog == null){
				content = View.inflate(getApplicationContext(), R.layout.buttom_dialog_image, null);
				dialog = new BottomDialog(UserInfoActivity.this, content,false);
				content.findViewById(R.id.btn_take_photo).setOnClickListener(this);
				content.findViewById(R.id.btn_pick_photo).setOnClickListener(this);
				content.findViewById(R.id.btn_cancel).setOnClickListener(this);
			}
			dialog.show();
			break;
			
		case R.id.user_nick_rl:
			ChangeNickActivity.startChangeNickActivity(this, REQUEST_CHANGE_NICK);
			break;
		case R.id.btn_take_photo:

			dialog.dismiss();

			IMAGE_FILE_NAME = new Random().nextInt(300) + "jiwuface.png";
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes into headDir, so this path needs external storage; any old file
			// with the same name is deleted so the capture starts fresh.
			if (FileUtils.isExternalStorageMounted()) {
				new File(StoragePaths.headDir).mkdirs();
				File mfile = new File(StoragePaths.headDir, IMAGE_FILE_NAME);
				if (mfile.exists()) {
					mfile.delete();
				}
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
						StoragePaths.headDir, IMAGE_FILE_NAME)));
				startActivityForResult(intent, CAMERA_REQUEST_CODE);
			} else {
				Toast.makeText(this, "未找到存储卡，无法拍照！", Toast.LENGTH_LONG)
						.show();
			}

			break;
		case R.id.btn_pick_photo:

			dialog.dismiss();

			// The name is set here even though the gallery writes no file, because the cropped
			// bitmap is uploaded and cleaned up under this name.
			IMAGE_FILE_NAME = new Random().nextInt(300) + "jiwuface.png";
			Intent intent2 = new Intent();
			intent2.setType("image/*");
			intent2.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent2, IMAGE_REQUEST_CODE);
			break;

		case R.id.btn_cancel:

			dialog.dismiss();
			// Cancelling removes any temp file left under the current name.
			delete();
			break;

		default:
			break;
			
		}
		
	}
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		initView();
		initData();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart is always followed by onResume, so on returning to this page initData runs
		// twice.
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}
}
