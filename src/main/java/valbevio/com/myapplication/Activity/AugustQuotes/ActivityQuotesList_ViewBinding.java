/*
 * Connects ActivityQuotesList's views to its fields and sends debounced clicks on Imgback and
 * Imgadd to callonback and calladd. The constructor does all lookups at once, and unbind reverses
 * them. The two clickable views are kept in private fields so their listeners can be removed
 * later.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class ActivityQuotesList_ViewBinding implements Unbinder {
  private ActivityQuotesList target;

  private View imgbackView;

  private View imgaddView;

  /**
   * findRequiredView fails if an id is not found in source, and the description string names the
   * field or method involved.
   */
  public ActivityQuotesList_ViewBinding(final ActivityQuotesList target, View source) {
    this.target = target;

    View view;
    // Imgback is both a field and a click target, so the same View is cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Tvenglish = Utils.findRequiredViewAsType(source, R.id.Tvenglish, "field 'Tvenglish'", TextView.class);
    target.Tvhindi = Utils.findRequiredViewAsType(source, R.id.Tvhindi, "field 'Tvhindi'", TextView.class);
    target.Tvline1 = Utils.findRequiredViewAsType(source, R.id.Tvline1, "field 'Tvline1'", TextView.class);
    target.Tvline2 = Utils.findRequiredViewAsType(source, R.id.Tvline2, "field 'Tvline2'", TextView.class);
    target.Rvquotes = Utils.findRequiredViewAsType(source, R.id.Rvquotes, "field 'Rvquotes'", RecyclerView.class);
    // Imgadd has a click method but no field, so imgaddView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.Imgadd, "method 'calladd'");
    imgaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calladd();
      }
    });
  }

  /**
   * The target is set to null before clearing, so a second unbind call throws.
   */
  @Override
  public void unbind() {
    ActivityQuotesList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Imgback = null;
    target.TvTitle = null;
    target.Tvenglish = null;
    target.Tvhindi = null;
    target.Tvline1 = null;
    target.Tvline2 = null;
    target.Rvquotes = null;

    // Listeners are removed as well as the references, so the views no longer call back into the
    // activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imgaddView.setOnClickListener(null);
    imgaddView = null;
  }
}
