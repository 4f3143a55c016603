/*
 * Switches the history fragment to its empty state by showing the empty view and hiding the list.
 */
package app.history.ui;

import android.view.View;

public class EmptyStateRunnable implements Runnable {
  public final HistoryFragment fragment;

  public EmptyStateRunnable(HistoryFragment fragment) {
    this.fragment = fragment;
  }



  @Override public void run() {
    fragment.emptyView.setVisibility(View.VISIBLE);
    fragment.recyclerView.setVisibility(View.GONE);


  }
}
