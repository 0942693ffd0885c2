// Stand-in for ImageTrans' ProgressViewGet (it.liuting.imagetrans.listener): the view shown over a page while its image loads.
package it.liuting.imagetrans.listener;

import android.content.Context;
import android.view.View;

public interface ProgressViewGet {
    View getProgress(Context context);
}
