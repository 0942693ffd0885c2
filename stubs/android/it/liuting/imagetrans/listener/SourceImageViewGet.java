// Stand-in for ImageTrans' SourceImageViewGet (it.liuting.imagetrans.listener): the thumbnail on screen for an image of the list.
package it.liuting.imagetrans.listener;

import android.widget.ImageView;

public interface SourceImageViewGet {
    ImageView getImageView(int position);
}
