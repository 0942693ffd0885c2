/*
 * Shows a bottom sheet offering gallery pick, camera or cancel, and hands the chosen image back
 * through a callback. getInstance must run first: it stores the callback, the new dialog and the
 * activity in static fields that show(), the click handlers and onActivityResult all read, so each
 * call replaces what earlier instances use. The gallery choice starts the picker with request code
 * 66 and the camera choice goes through PhotoFragUtil with code 1; onActivityResult matches those
 * codes, forwards the result and dismisses the sheet.
 */
package com.brireria.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.utils.PhotoFragUtil;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class PhotoSelectDialog extends BottomSheetDialogFragment{


    /**
     * Static, so a later getInstance call replaces the callback that an earlier, still-open dialog
     * reports to.
     */
    private static OnPhotoSelectCallback mCallback;
    private View rootView = null;

    private static PhotoSelectDialog mDialogFrag;

    private static WeakReference<Activity> activityReference;

    public static PhotoSelectDialog getInstance(WeakReference<Activity> activityWeakReference, OnPhotoSelectCallback callback) {
        mCallback = callback;
        mDialogFrag = new PhotoSelectDialog();
        activityReference = activityWeakReference;
        return mDialogFrag;
    }

    /**
     * Shows the dialog last built by getInstance, not necessarily this instance; the referenced
     * activity must still exist and be a FragmentActivity or the cast fails.
     */
    public void show() {
        mDialogFrag.show(((FragmentActivity) activityReference.get()).getSupportFragmentManager(), "bottomDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.dialog_common_bottom_fragment, null);
            initView();
        }
        // A view can have only one parent, so a cached view still attached to an earlier sheet is
        // detached first.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // After this call the view's parent is the sheet container; clearing its color to 0 makes
        // it transparent so the layout's own background shows.
        dialog.setContentView(rootView);

        ((View) rootView.getParent()).setBackgroundColor(0);


        // The translucent status flag only exists from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    private void initView() {
        TextView txtPhoto = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_photo);
        TextView txtCamera = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_camera);
        TextView txtCancel = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_cancel);

        txtPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 66 must match the picker case in onActivityResult; the arguments
                // ask for one image in select mode 1, with camera and preview on and no crop.
                PhotoSelectDialog.start(mDialogFrag, 1, 1,
                        true,true,false,66);
            }
        });
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoFragUtil.choose(PhotoSelectDialog.this,1);
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }



    /**
     * Launches ImagePickActivity from the fragment, so the result returns to that fragment's
     * onActivityResult with the given request code.
     */
    public static void start(Fragment fragment, int maxSelectNum, int selectMode,
                             boolean showCamera,
                             boolean enablePreview,
                             boolean enableCrop,
                             int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ImagePickActivity.class);
        intent.putExtra("MaxSelectNum",maxSelectNum);
        intent.putExtra("SelectMode",selectMode);
        intent.putExtra("ShowCamera",showCamera);
        intent.putExtra("EnablePreview",enablePreview);
        intent.putExtra("EnableCrop",enableCrop);
        fragment.startActivityForResult(intent, requestCode);
    }


    public interface OnPhotoSelectCallback {
        void onResult(Bitmap bitmap, String path);

        void onFileResult(ArrayList<ImageFile> fileList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes are ignored, leaving the sheet open without
        // a callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 66 is the picker and code 1 the camera, which hands back its picture as the
                // "data" extra and no path.
                case 1:
                    mCallback.onResult((Bitmap) data.getExtras().get("data"), null);
                    dismiss();
                    break;
                case 66:
                    // The picker returns its selection as a parcelable list under this key.
                    ArrayList<ImageFile> imageList = data.getParcelableArrayListExtra("ResultPickImage");
                    Log.e("TAG","=====: "+imageList);
                    mCallback.onFileResult(imageList);
                    dismiss();
                    break;
            }
        }
    }
}
