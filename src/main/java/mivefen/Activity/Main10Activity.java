/*
 * Shows the device wallpaper as the screen background, creates a folder under external storage,
 * and lets a long press on the background trigger a save into it. The long-click listener and
 * SaveResultHandler share the same progress dialog, and the handler also gets a snackbar to report
 * the outcome. On Android M and later the single permission in permissions is checked at start and
 * again in onActivityResult, showing either an explanation dialog or a snackbar.
 */
package mivefen.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import dump.z.BaseActivity_;

import java.io.ByteArrayOutputStream;
import java.io.File;

import nico.styTool.R;

import unnamed.DialogBuilder;
import unnamed.OpenAppSettingsClickListener;
import unnamed.SaveFileLongClickListener;
import unnamed.SaveResultHandler;
import unnamed.StringDecoder;

public class Main10Activity extends BaseActivity_ {
public Handler handler;
public Snackbar snackbar;
public String filePath;
public RelativeLayout rootLayout;
Drawable wallpaper;
public byte[] wallpaperBytes;
String[] permissions;
int permissionState;
public void showSnackbar(){
 // Duration -1 is Snackbar.LENGTH_SHORT.
 Snackbar.make(rootLayout, StringDecoder.decode(new byte[]{}, ""), -1).show();
}
/**
 * The dialog cannot be cancelled, so the user must pick a button; the negative one only closes it,
 * while the positive one is handled by OpenAppSettingsClickListener.
 */
public void showPermissionDialog(){
 DialogBuilder builder=new DialogBuilder(this);
 builder.setTitle(StringDecoder.decode(new byte[]{}, ""));
 builder.setMessage(StringDecoder.decode(new byte[]{}, ""));
 builder.setCancelable(false);
 builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""),new OpenAppSettingsClickListener(this));
 builder.setNegativeButton(StringDecoder.decode(new byte[]{}, ""),(d, w) -> { });
 builder.show();
}
/**
 * Draws the wallpaper at its intrinsic size into an RGB_565 bitmap, which keeps no alpha, then
 * PNG-encodes it; PNG is lossless, so the quality value 100 has no effect. A 1080x1920 wallpaper
 * gives a 1080x1920 image.
 */
public byte[] wallpaperToBytes(){
 ByteArrayOutputStream baos=new ByteArrayOutputStream();
 int w=wallpaper.getIntrinsicWidth();
 int h=wallpaper.getIntrinsicHeight();
 Bitmap bitmap=Bitmap.createBitmap(w,h, Bitmap.Config.RGB_565);
 Canvas canvas=new Canvas(bitmap);
 wallpaper.setBounds(0,0,w,h);
 wallpaper.draw(canvas);
 bitmap.compress(Bitmap.CompressFormat.PNG,100,baos);
 return baos.toByteArray();
}
@Override
protected void onActivityResult(int requestCode,int resultCode,Intent data){
 super.onActivityResult(requestCode,resultCode,data);
 switch(requestCode){
 case(123):{
 // Re-reads the permission state so the dialog or snackbar reflects any change made meanwhile;
 // other request codes do nothing.
 permissionState=ContextCompat.checkSelfPermission(this, permissions[0]);
 if(permissionState!=PackageManager.PERMISSION_GRANTED){
 showPermissionDialog();
} 
 else{
 showSnackbar();
} 
 return;
}default:
 break;
} 
}
@SuppressLint("HandlerLeak")@Override
protected void onCreate(Bundle savedInstanceState){
 super.onCreate(savedInstanceState);
 setContentView(R.layout.bj);
 wallpaper=getWallpaper();
 rootLayout=(RelativeLayout) findViewById(R.id.qf);
 rootLayout.setBackgroundDrawable(wallpaper);
 String root_sd=Environment.getExternalStorageDirectory().toString();
 String file_path=root_sd+StringDecoder.decode(new byte[]{}, "");
 File f=new File(file_path);
 // mkdir makes only the last path segment and its result is ignored, so an already existing folder
 // is fine.
 f.mkdir();
 ProgressDialog progressDialog=new ProgressDialog(this);
 progressDialog.setMessage(StringDecoder.decode(new byte[]{}, ""));
 progressDialog.setCancelable(false);
 // This local snackbar shadows the field of the same name and is only handed to the handler.
 Snackbar snackbar=Snackbar.make(rootLayout,StringDecoder.decode(new byte[]{}, ""),-1);
 rootLayout.setOnLongClickListener(new SaveFileLongClickListener(this, file_path, progressDialog));
 handler=new SaveResultHandler(this, progressDialog, snackbar);
 // Below Android M no runtime check runs and permissions is left unset.
 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
 permissions=new String[]{StringDecoder.decode(new byte[]{}, "")};
 permissionState=ContextCompat.checkSelfPermission(this, permissions[0]);
 if(permissionState!=PackageManager.PERMISSION_GRANTED){
 showPermissionDialog();
}
 else{
 showSnackbar();
} 
}
} 
}
