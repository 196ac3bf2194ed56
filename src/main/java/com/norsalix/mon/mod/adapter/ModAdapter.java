/*
 * Binds a list of Mod items to RecyclerView cards, filling each card's title and image from the
 * item at its position, and passes card clicks to one listener. The listener lives in a static
 * field, so setClickListener on any adapter replaces it for every adapter. It must be set before
 * the first card is clicked.
 */
package com.norsalix.mon.mod.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.mon.mod.R;
import com.norsalix.mon.mod.model.Mod;

import java.util.List;

public class ModAdapter extends RecyclerView.Adapter<ModAdapter.ModViewHolder> {

    private List<Mod> mods;
    // Shared by all adapter instances
    private static ItemClickListener clickListener;

    public ModAdapter(List<Mod> mods) {
        this.mods = mods;
    }

    @Override
    public void onBindViewHolder(ModViewHolder holder, int position) {
        // A null list or a null entry binds nothing, so a recycled card keeps the title and image
        // it was last bound to.
        if (mods != null) {
            Mod mod = mods.get(position);
            if (mod != null) {
                holder.titleView.setText(mod.getName());
                holder.imageView.setImageResource(mod.getImage());
            }
        }
    }

    @Override
    public ModViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with attachToRoot false; RecyclerView attaches it to the parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_card, parent, false);

        return new ModViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }

    public static class ModViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        ImageView imageView;
        ModViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            titleView = v.findViewById(R.id.card_view_image_title);
            imageView = v.findViewById(R.id.card_view_image);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, which is RecyclerView.NO_POSITION if
            // the item was removed before the click is handled.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }
}
