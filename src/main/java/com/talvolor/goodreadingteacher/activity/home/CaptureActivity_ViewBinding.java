/*
 * Fills CaptureActivity's eleven view fields by id from the given root and nulls them all in
 * unbind; after unbind the binding holds no activity, and a second call throws.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of CaptureActivity from act_capture and clears them again in unbind.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    // The activity is kept only so unbind can reach its fields.
    this.target = target;

    // Every view is required: an id missing from source or a view of another class throws, and the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.svPreview = Utils.findRequiredViewAsType(source, R.id.svPreview, "field 'svPreview'", SurfaceView.class);
    target.tvScanHint = Utils.findRequiredViewAsType(source, R.id.tvScanHint, "field 'tvScanHint'", TextView.class);
    // llBookInfo and the book fields after it belong to the result panel that CaptureActivity
    // hides until a book is found; they are bound up front like the rest.
    target.llBookInfo = Utils.findRequiredViewAsType(source, R.id.llBookInfo, "field 'llBookInfo'", LinearLayout.class);
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.ivBookIcon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tvBookAuthor, "field 'tvBookAuthor'", TextView.class);
    target.tvBookPublisher = Utils.findRequiredViewAsType(source, R.id.tvBookPublisher, "field 'tvBookPublisher'", TextView.class);
    // The tag list must be a TagFlowLayout from the flowlayout library.
    target.tflTags = Utils.findRequiredViewAsType(source, R.id.tflTags, "field 'tflTags'", TagFlowLayout.class);
    target.tvUpShelve = Utils.findRequiredViewAsType(source, R.id.tvUpShelve, "field 'tvUpShelve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.svPreview = null;
    target.tvScanHint = null;
    target.llBookInfo = null;
    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.tvBookPublisher = null;
    target.tflTags = null;
    target.tvUpShelve = null;
  }
}
