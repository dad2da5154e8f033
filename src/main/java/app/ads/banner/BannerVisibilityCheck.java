/*
 * Checks whether an image view overlaps a frame in window coordinates, and if so removes the frame
 * from the given parent. It logs an error message in either case. Sizes and positions are read
 * when run executes, so the views should already be laid out.
 */
package app.ads.banner;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class BannerVisibilityCheck implements Runnable {

    final AdTemplateView host;
    final ImageView image;
    final FrameLayout frame;
    final RelativeLayout parent;

    BannerVisibilityCheck(AdTemplateView host, ImageView image, FrameLayout frame, RelativeLayout parent) {
        this.host = host;
        this.image = image;
        this.frame = frame;
        this.parent = parent;
    }

    @Override
    public void run() {
        int[] imgLoc = new int[2];
        int[] frameLoc = new int[2];
        image.getLocationInWindow(imgLoc);
        frame.getLocationInWindow(frameLoc);
        // Both rectangles come from window locations plus current sizes, so they share one
        // coordinate space; intersect also shrinks imgRect to the overlap, which is not read
        // afterwards.
        Rect imgRect = new Rect(imgLoc[0], imgLoc[1], imgLoc[0] + image.getWidth(), imgLoc[1] + image.getHeight());
        Rect frameRect = new Rect(frameLoc[0], frameLoc[1], frameLoc[0] + frame.getWidth(), frameLoc[1] + frame.getHeight());

        if (imgRect.intersect(frameRect)) {
            // A null parent fails instanceof, and a frame already detached or moved under another
            // parent is left alone.
            if (parent instanceof ViewGroup && parent.equals(frame.getParent())) {
                parent.removeView(frame);
            }

            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 22), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 22,  new byte[]{}));
        } else {
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 22),Strings.decodeSeedFirst((byte) 22, new byte[]{}, new byte[]{}));
        }
    }
}
