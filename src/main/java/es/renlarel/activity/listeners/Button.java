/*
 * Click callback that receives the clicked View and is passed to button(...) calls.
 */
package es.renlarel.activity.listeners;

import android.view.View;

public class Button {

    public interface OnClickListener {
        void onClick(View v);
    }
}
