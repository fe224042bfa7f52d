/*
 * Feeds the camera images to a RecyclerView as cards, each with a name and a thumbnail, and marks
 * one card as selected. The constructor picks the selected card by matching the saved url. A tap
 * reports the pick to the listener, then moves the mark by rebinding the old and new cards.
 */
package es.renlarel.wallpapers.galicia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import es.renlarel.wallpapers.galicia.meteogalicia.WallpaperClass;

import java.util.ArrayList;

public class WallAdapter2 extends RecyclerView.Adapter<WallAdapter2.MyViewHolder> {
    private final ArrayList<WallpaperClass> wallpaperList;
    private final Activity mContext;
    private final WallAdapter2.OnClickListener onClickListener;
    /**
     * Index of the marked card. It stays 0 when no url matches, so the first card is marked in
     * that case.
     */
    private int selected;

    public WallAdapter2(String url, ArrayList<WallpaperClass> wallpaperList, Activity mContext, WallAdapter2.OnClickListener onClickListener) {
        this.mContext = mContext;
        // If several items share the url, the last match wins; a null url matches none.
        for (int i = 0; i < wallpaperList.size(); i++) {
            WallpaperClass wallpaperClass = wallpaperList.get(i);
            if (wallpaperClass.getUrl().equals(url)) {
                selected = i;
            }
        }
        this.wallpaperList = wallpaperList;
        this.onClickListener = onClickListener;

    }

    @NonNull
    @Override
    public WallAdapter2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_card3, parent, false);

        return new WallAdapter2.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final WallAdapter2.MyViewHolder holder, final int position) {
        final WallpaperClass wallpaper = wallpaperList.get(position);
        holder.title.setText(wallpaper.getName());
        // Thumbnails skip both Glide caches, so every bind loads the image again.
        Glide.with(mContext)
                .load(wallpaper.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.thumbnail);
        holder.selected.setVisibility(position == selected ? View.VISIBLE : View.GONE);
        holder.contenido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the mark moves. Rebinding both cards updates their
                // marks, and tapping the marked card rebinds it twice with no change.
                onClickListener.onWallSelected(wallpaper.getName(), wallpaper.getUrl());
                final int previous = selected;
                selected = position;
                notifyItemChanged(selected);
                notifyItemChanged(previous);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public View selected, contenido;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            selected = view.findViewById(R.id.selected);
            contenido = view.findViewById(R.id.contenido);
        }
    }


    public interface OnClickListener {
        void onWallSelected(String name, String url);
    }
}
