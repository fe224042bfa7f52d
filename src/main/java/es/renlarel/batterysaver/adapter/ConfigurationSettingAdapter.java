/*
 * Shows configuration settings in a RecyclerView as numbered cards and hands the tapped setting to
 * a click listener. Whether the list is empty is reported once, in the constructor, through the
 * optional LayoutListener, so callers can switch between content and empty views. Later changes to
 * the list are not reported. The Type only selects the row layout, and both types inflate the same
 * one.
 */
package es.renlarel.batterysaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.renlarel.app.R;
import es.renlarel.batterysaver.classes.ConfigurationSetting;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSettingAdapter extends RecyclerView.Adapter<ConfigurationSettingAdapter.ViewHolder> {
    private final Context context;
    private final List<ConfigurationSetting> settings;

    private final Type type;
    private final clickItemListener clickItemListeners;

    /**
     * Every row uses a single view type.
     */
    public int getItemViewType(int position){
        return 0;
    }
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int idLayout = -1;
        switch (type){
            case AUTO_START: idLayout = R.layout.app_configuration_setting_start_item; break;
            case BATTERY_OPTIMIZATION: idLayout = R.layout.app_configuration_setting_start_item; break;

        }
        View v = LayoutInflater.from(this.context).inflate(idLayout, parent, false);
        return new ViewHolder(v);
    }

    public int getItemCount(){
        return settings.size();
    }
    public void onBindViewHolder(ConfigurationSettingAdapter.ViewHolder holder, int position){
        // Rows are numbered from 1, so position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures position at bind time, so the card reports whichever
                // setting was at that position when it was bound.
                clickItemListeners.onItemClick(settings.get(position));
            }
        });

    }

    public interface clickItemListener {
        void onItemClick(ConfigurationSetting param);
    }

    public enum Type {
        AUTO_START,
        BATTERY_OPTIMIZATION
    }

    public interface LayoutListener{
        void onContent();
        void onEmpty();
    }

    public ConfigurationSettingAdapter(Context context, Type type, ArrayList<ConfigurationSetting> settings,LayoutListener layoutListener, clickItemListener clickItemListeners) {
        this.context = context;
        this.type = type;
        this.clickItemListeners = clickItemListeners;
        this.settings = settings;

        // A null listener skips notification, and a null or empty list counts as empty.
        if (layoutListener != null){
            if (settings == null || settings.size() <= 0) layoutListener.onEmpty();
            else layoutListener.onContent();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout cardView;
        final TextView number;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a RelativeLayout with id card_view and a TextView with
            // id number.
            this.cardView = itemView.findViewById(R.id.card_view);
            this.number = itemView.findViewById(R.id.number);
        }
    }
}
