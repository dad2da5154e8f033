/*
 * Shows a full-screen, non-interactive loading overlay over an activity's content view in one of
 * two styles: a rotating image on a fixed-size background, or a looping frame animation built from
 * an asset folder. show() lazily builds the container, inner layout, spinner and PopupWindow once
 * and reuses them on later calls. It then posts a PopupShowTask to the content view and starts the
 * fade-in and the spinner animation. dismiss() clears the view animations and dismisses the
 * window, and the showing flag records which of the two was called last. These calls touch views,
 * so they belong on the UI thread.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.File;
import java.io.InputStream;

public class LoadingPopup {
    private Activity activity;
    /**
     * In the rotating style this is the path of a single image asset; otherwise it is a folder
     * whose every file becomes one animation frame.
     */
    private String assetPath;
    private ImageView spinner;
    private RelativeLayout innerLayout;
    private RelativeLayout container;
    /**
     * Compared against one decoded string to pick the rotating style; any other value, null
     * included, selects the frame-animation style because equals(null) is false.
     */
    private String style;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    PopupWindow popupWindow;
    private AnimationDrawable frameAnimation;
    private Animation.AnimationListener fadeOutListener;
    /**
     * Starts true, is set true by show() and false by dismiss(), and is package-private so
     * collaborators in this package can read it. Unlike isShowing(), it reflects the last request,
     * not the window's state.
     */
    boolean showing = true;
    public LoadingPopup(Activity activity, String assetPath, String style) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.style = style;
    }


    /**
     * Creates the 20 ms linear fades once and reapplies their settings on each call; fillAfter
     * keeps the end alpha once a fade finishes. The fade-out carries a PopupDismissListener bound
     * to this popup, created once and reused.
     */
    private void initAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        fadeInAnimation.setInterpolator(linearInterpolator);


        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        linearInterpolator = new LinearInterpolator();
        fadeOutAnimation.setInterpolator(linearInterpolator);
        if (fadeOutListener == null) {
            fadeOutListener = new PopupDismissListener(this);
        }
        fadeOutAnimation.setAnimationListener(fadeOutListener);
    }

    public void show() {
        showing = true;
        initAnimations();
        // Returns after the animations are set up but before any view is built, so an absent or
        // finishing activity gets no window.
        if (activity == null || activity.isFinishing()) return;
        if (container == null) {
            container = new RelativeLayout(activity);
        }
        RelativeLayout.LayoutParams containerParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);

        if (spinner == null) {
            Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                    new byte[]{}),
                    Strings.decodeSeedFirst((byte) -39,
                    new byte[]{}, new byte[]{}));
            spinner = new ImageView(activity);

        }

        // 获取设备密度
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.density;

        // Pixel size rounds dp to the nearest pixel: at density 2.0 the rotating style gets
        // 80*2.0+0.5 = 160.5, so 160 px, and the frame style at density 2.75 gets 160*2.75+0.5 =
        // 440.5, so 440 px.
        int size = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39,
                new byte[]{}).equals(style)
                ? (int) (80 * density + 0.5f)
                : (int) (160 * density + 0.5f);

        RelativeLayout.LayoutParams spinnerParams =
                new RelativeLayout.LayoutParams(size, size);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinner.setLayoutParams(spinnerParams);
        if (Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39, new byte[]{})
                .equals(style)) {
            // The spinner sits centered on a fixed-size background layout
            if (innerLayout == null) {
                // The 180 dp inner layout is built only once; its background is a bitmap decoded
                // from a fixed asset, and the spinner is added only after that asset opens. Any
                // failure is logged rather than thrown.
                try {
                    innerLayout = new RelativeLayout(activity);
                    RelativeLayout.LayoutParams innerParams =
                            new RelativeLayout.LayoutParams((int) (180 * density + 0.5f),
                                    (int) (180 * density + 0.5f));
                    innerLayout.setLayoutParams(innerParams);



                    InputStream ims = activity.getAssets().open(Strings.decodeSeedFirst((byte) -39,
                            new byte[]{}, new byte[]{}));
                    if (ims == null) {
                        Logger.debug(Strings.decodeSeedFirst((byte) -39,
                                new byte[]{},
                                new byte[]{}),
                                Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                                (byte) -39));
                    } else {


                        Bitmap bmp = BitmapFactory.decodeStream(ims);
                        BitmapDrawable bd = new BitmapDrawable(bmp);
                        innerLayout.setBackground(bd);
                        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        container.addView(innerLayout);

                        innerLayout.addView(spinner);
                    }

                } catch (Exception e) {
                    Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                            new byte[]{}), e.getMessage());
                }

            }
        } else {
            // In the frame style the inner layout fills the container and holds the spinner
            // directly, with no background.
            if (innerLayout == null) {
                innerLayout = new RelativeLayout(activity);
                innerLayout.setLayoutParams(containerParams);
                container.addView(innerLayout);
                innerLayout.addView(spinner);
            }
        }

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Created once around the container; later calls reuse the same window and view tree.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(container, width, height);
        }

        View parentView = activity.getWindow().findViewById(android.R.id.content);
        if (parentView != null) {
            // PopupShowTask is posted to the content view's queue, so it runs later on the UI
            // thread; with no content view nothing is posted.
            parentView.post(new PopupShowTask(this, parentView));
        }

        // The popup takes neither focus nor touches.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // With touches off, taps pass through the overlay to the activity beneath.
        popupWindow.setTouchable(false);

        // Fades the inner layout in over 20 ms each time show() runs, repeat calls included.
        innerLayout.startAnimation(fadeInAnimation);

        if (Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39, new byte[]{})
                .equals(style)) {
            try {
                // The image is decoded from assetPath on every call, and the rotation restarts
                // from 0 degrees; a failed open or decode is logged and leaves the spinner without
                // a new image.
                Bitmap bmp = BitmapFactory.decodeStream(activity.getAssets().open(assetPath));
                spinner.setImageBitmap(bmp);

                // 创建旋转动画
                RotateAnimation rotate = new RotateAnimation(
                        0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                // One full turn every 900 ms about the spinner's own center, repeating without end
                // until clearAnimations() stops it.
                rotate.setDuration(900);
                rotate.setFillAfter(true);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setRepeatMode(-1);
                rotate.setInterpolator(new LinearInterpolator());

                // 开始动画
                spinner.startAnimation(rotate);

            } catch (Exception e) {
                Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                        new byte[]{}),
                        Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) -39) + e.getMessage());
            }

        } else {
            // Frame animation built from every file in the asset folder
            try {
                // Frames are decoded only on the first call, and later calls restart the same
                // AnimationDrawable. At 30 ms a frame, a folder of 10 files loops every 300 ms,
                // with frames in the order list() returns their names.
                if (frameAnimation == null) {
                    frameAnimation = new AnimationDrawable();
                    String[] fs = activity.getAssets().list(assetPath);

                    for (int i = 0; i < fs.length; i++) {
                        Bitmap bmp = BitmapFactory.decodeStream(activity.getAssets().open(assetPath + File.separator + fs[i]));
                        BitmapDrawable bd = new BitmapDrawable(bmp);

                        // 将生成的Drawable对象添加到AnimationDrawable对象中，每帧30毫秒
                        frameAnimation.addFrame(bd, 30);

                    }
                    // 是否只播放一次，true只播放一次，false循环播放
                    frameAnimation.setOneShot(false);


                    spinner.setBackgroundDrawable(frameAnimation);
                }

                Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                        new byte[]{}),
                        Strings.decodeSeedFirst((byte) -39,
                        new byte[]{},
                        new byte[]{}));
                frameAnimation.start();

            } catch (Exception e) {
                Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                        new byte[]{}),
                        Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) -39) + e.getMessage());

            }
        }
    }

    /**
     * Reports the window's actual state and is false before the first show(); this can differ from
     * the showing flag.
     */
    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * showing is cleared first, so it records the request even when a guard returns early. The
     * guards return when there is no window or it is not on screen, then when the activity is
     * absent or finishing. Animations are cleared before the window goes, and any exception from
     * dismissing is logged, not thrown.
     */
    public void dismiss() {
        showing = false;

        Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                new byte[]{}),
                Strings.decodeSeedFirst((byte) -39,
                new byte[]{}, new byte[]{}));
        if (popupWindow == null || !popupWindow.isShowing()) return;
        Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                new byte[]{}),
                Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) -39));
        if (activity == null || activity.isFinishing()) return;

        Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39,
                new byte[]{}));
        try {
            clearAnimations();
            popupWindow.dismiss();
        } catch (Exception e) {
            Logger.debug(Strings.decodeSeedFirst((byte) -39, new byte[]{},
                    new byte[]{}),
                    Strings.decodeSeedFirst((byte) -39,
                    new byte[]{},
                    new byte[]{}) + e.getMessage());
        }

    }

    /**
     * Stops the fade on the inner layout and the rotation on the spinner. The frame animation is a
     * background drawable, not a view animation, so it is not stopped here.
     */
    public void clearAnimations() {
        if (innerLayout != null) {
            innerLayout.clearAnimation();
        }

        if (spinner != null) {
            spinner.clearAnimation();
        }

    }

}
