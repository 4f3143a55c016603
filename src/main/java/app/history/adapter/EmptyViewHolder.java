/*
 * Holder that only wraps the root view of the footer item binding and keeps no views.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterItemBinding;

public  class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(FooterItemBinding binding) {
        super(binding.getRoot());
    }
}
