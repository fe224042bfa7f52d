package es.renlarel.ads.local.feed.classes;

import java.util.ArrayList;

/**
 * Callback pair: OnError for a failed load, OnList with the parsed items.
 */
public interface OnFeedListener {
        void OnError();
        void OnList(ArrayList<TitleUrlContainer> feedList);
}
