/*
 * Shows a short, centered toast with a custom layout, always from the Cocos2dx handler.
 * ShowToasText cancels the toast last shown, stores the new text and posts the shared Runnable.
 * That Runnable builds and shows the toast and keeps it, so the next call can cancel it.
 */
package custom.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrivik.ArmorHero.huawei.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MyToast {

	private Context context;
	private Toast toast;
	public MyToast(Context activity) {
		super();
		this.context = activity;
	}
	/**
	 * Reads ToastText when it runs, so two calls posted before it runs both show the later text.
	 */
	private Runnable run = new Runnable(){
		public void run(){
			toast = showToast(context, ToastText, 0, 0);
		}
	};
	private String ToastText = "";
	
	
	private Toast showToast(Context mContext,String text,int X_position,int Y_position){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.my_toast, null);
		TextView tv = v.findViewById(R.id.TextViewInfo);
		tv.setText(text);
		Toast toast = new Toast(mContext);
		toast.setGravity(Gravity.CENTER, X_position, Y_position);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.show();
		return toast;
	}
	
	public void ShowToasText(String str){
		ClearToast();
		ToastText = str;
		Cocos2dxActivity.getHandler().post(run);
	}
	
	void ClearToast(){
		if (toast != null)
			toast.cancel();
	}
	
}
