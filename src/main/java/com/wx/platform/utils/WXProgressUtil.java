/*
 * Static helpers that create, update and close ProgressDialog instances. Both show overloads
 * return null when building or showing throws, so callers must null-check; setText and dismiss
 * accept null and do nothing.
 */
package com.wx.platform.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * 应用的util 默认带有等待进度的修饰
 *
 */
public class WXProgressUtil
{
	/**
	 * 显示带有等待进度的提示
	 * @param context
	 * @param title
	 * @param message
	 * @return
	 */
	 public static ProgressDialog show(Context context, String title, String message)
	   {
	    	ProgressDialog pd = null;
	    	
	    	try
	    	{
	    		pd = new ProgressDialog(context);
	    	
	    		// requestWindowFeature must run before show sets up the content, so it comes ahead
	    		// of the other setters.
	    		pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		pd.setMessage(message);  
	    		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);	    		
	    		pd.setCancelable(true);
	    		pd.show();		
	    		
	    	}
	    	catch (Exception e)
	    	{
	    		e.printStackTrace();
	    		pd = null;
	    	}
	    	
	    	return pd;
	    }	 
	 
	 
	 /** 资源Id来显示*/
	 public static ProgressDialog show(Context context, int nTitleId, int nMessageId, DialogInterface.OnCancelListener listener)
	 {
	    	ProgressDialog pd = null;
	    	
	    	try
	    	{
	    		pd = new ProgressDialog(context);
	    		pd.setTitle(nTitleId);
	    		// The message id is resolved through context, so a missing resource throws and the
	    		// method returns null.
	    		pd.setMessage(context.getText(nMessageId));    		
	    		pd.setCancelable(true);
	    		pd.setOnCancelListener(listener);
	    		pd.show();		
	    		
	    	}
	    	catch (Exception e)
	    	{
	    		e.printStackTrace();
	    		pd = null;
	    	}
	    	
	    	return pd;
	 }
	 
	 /** 设置进度框中的文本 */
 	public static void setText(ProgressDialog pd, String title, String message, DialogInterface.OnCancelListener listen)
 	{
	 	if (pd != null)
	 	{		 		
	 		// A null argument leaves that part of the dialog unchanged.
	 		if (listen != null) pd.setOnCancelListener(listen);
	 			 		
	 		if (title != null) pd.setTitle(title);  
	 		
	 		if (message != null) pd.setMessage(message);
	 	}
 	}
	 
	 /** 关闭对话框 */
	 public static void dismiss(ProgressDialog pd) 
	 {
			// Returns early when the dialog is absent, hidden or windowless; any exception from
			// dismiss is only printed.
			if ((pd == null) || (!pd.isShowing()) || (pd.getWindow() == null)) 
					return;		
			try 
			{
				pd.dismiss();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 }
	 
}
