/*
 * Builds a splash overlay inside an Activity, lays it out from local configuration, and drives a
 * progress bar, a percent label and a typing caption until loading completes. show() reads
 * settings through AppProfile.getLocalConfig and takes one of two paths. The first builds a scaled
 * layout whose slots come from parseLayoutItem into layoutItems. The second builds a centered
 * placeholder with a looping frame animation read from assetDir. Progress moves through
 * setProgress, animateProgress (an ObjectAnimator on a ProgressBarTarget) and progressPoller,
 * which is posted on uiHandler. completeProgress drives the bar to 100 and ends in onPlayFinished,
 * which calls stopAndRelease. show() must run before the progress methods, because it creates
 * uiHandler, progressImage and layoutItems; the static needsReload flag is shared by every
 * instance.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.Strings;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;
import vellaVia.deBracketExp.core.image.util.BitmapDecoder;
import vellaVia.deBracketExp.core.image.ImageCacheManager;
import vellaVia.functorCaRaw.daSuspend.arButMeta.LayoutItem;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/**
 * Builds and animates the splash screen view.
 */
public class SplashView {
    /**
     * Log tag passed to the Logger calls in this class.
     */
    private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5);
    /**
     * show() compares style against this value to choose the configured image layout over the
     * centered placeholder layout.
     */
    private static String styleImage = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{});
    /**
     * Only the length is used here, to size layoutItems. Slots 0 to 4 are filled in show() in this
     * order: frame, title, container, progress bar, percent label.
     */
    private final static String[] layoutNames = {"frame", "title", "container", "progress", "label"};
    ImageView loadingImage;

    ObjectAnimator progressAnimator;
    /**
     * Set true by show() and false by onPlayFinished(). show() attaches rootLayout to the
     * container only while this is true.
     */
    private boolean playing = true;//是否还没播放完毕
    /**
     * Wraps progressImage so that progressAnimator can animate it. It is created lazily in
     * animateProgress.
     */
    private ProgressBarTarget progressTarget;
    /**
     * Repeating int animator whose values go to CounterTextListener. It is created at most once
     * per show cycle and is cancelled and nulled by stopAndRelease.
     */
    private ValueAnimator typingAnimator;
    /**
     * Becomes true as soon as show() runs, even if the activity is finishing, and false after
     * stopAndRelease. isStarted() reports it.
     */
    private boolean started;
    /**
     * Host layout taken from initializeFieldLink.getRootLayout(). stopAndRelease removes all of
     * its children, not only the splash views.
     */
    private RelativeLayout container;
    /**
     * Reused across show() calls. Its children are removed at the start of each call so the views
     * do not stack up.
     */
    private RelativeLayout rootLayout;
    /**
     * Black full-screen overlay holding loadingImage. It is built only on the one-time path in
     * show().
     */
    private RelativeLayout loadingLayout;
    /**
     * Used only outside the image style. It is a centered square whose background becomes the
     * bgFrames animation.
     */
    private ImageView placeholderImage;
    ImageView bgImage;
    ImageView frameImage;
    ImageView progressImage;
    TextView subtitleText;
    TextView percentText;
    /**
     * Built once from every file in assetDir, with 30 ms per frame, and looped. stopAndRelease
     * stops it but keeps it, so a later show() restarts the same frames.
     */
    private AnimationDrawable bgFrames;
    AnimationDrawable loadingFrames;
    /**
     * Progress value just before completeProgress sets 100. The final bar animation starts from
     * this fraction of the full width.
     */
    int lastProgress = 0;
    /**
     * Percent shown by the label and used for the bar width. setProgress keeps it below 100 when
     * the value passed in does not advance it.
     */
    int progress = 0;

    private int screenWidth;
    private int screenHeight;
    /**
     * Created in show() on the calling thread. stopAndRelease sets it to null, which turns
     * postNextFrame into a no-op.
     */
    Handler uiHandler;
    private String style;
    private String title = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5);
    private String assetDir;
    /**
     * When the configured speed is absent, 400 stays. A configured 0 is also reset to 400.
     */
    private int typingDelay = 400;//打字动画延时
    String typingText; //打字动画的文字
    /**
     * Holds whichever layout JSON parseLayoutItem parsed last. Each call overwrites it.
     */
    JSONObject configJson;
    private AlphaAnimation fadeInAnim;
    private AlphaAnimation fadeOutAnim;
    private Animation.AnimationListener fadeEndListener;
    /**
     * Milliseconds that each animateProgress step takes.
     */
    int animDuration = 250;
    /**
     * Inclusive upper bound of the random step setProgress adds when no higher value arrives. With
     * 5, each step adds 0 to 5.
     */
    private int maxRandomStep = 5;
    /**
     * Horizontal scale factor from the last successful parseLayoutItem call. scaleValue uses it to
     * size text.
     */
    private double scale = 1d;
    /**
     * A slot stays null when its config is empty or parsing fails before the item is created.
     * show() skips the matching view for any null slot.
     */
    LayoutItem[] layoutItems = new LayoutItem[layoutNames.length];

    Activity activity;

    /**
     * Only stores its arguments; no views exist until show(). assetDir is read only by the
     * frame-animation path.
     */
    public SplashView(Activity activity, String assetDir, String style) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.style = style;
    }

    /**
     * Reached from every exit of completeProgress. It clears playing first, then releases all
     * animators, callbacks and views through stopAndRelease.
     */
    final void onPlayFinished() {
        playing = false;
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
        stopAndRelease();
    }

    /**
     * Cuts by UTF-8 bytes, not characters. For "héllo" with start 0 and num 2, the bytes are "h"
     * plus the first byte of "é", which decodes as "h" followed by U+FFFD. num is clamped to the
     * bytes left after start. A start past the byte length makes the count negative, and the
     * String constructor throws. The result then has every match of a pattern from Strings
     * removed.
     */
    static String truncateBytes(String s, int start, int num) {
        Charset UTF8 = StandardCharsets.UTF_8;
        byte[] input = s.getBytes(UTF8);
        return new String(input, start, Math.min(num, input.length - start), UTF8).replaceAll(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), "");
    }

    /**
     * Looks in ImageCacheManager first. On a miss it reads the bytes with
     * initializeFieldLink.readFile and decodes them with BitmapDecoder, caching on success. The
     * asset manager is tried only when bytes were read but could not be decoded. The callback runs
     * synchronously on the calling thread.
     */
    private void loadImage(final String url, int width, int height, BitmapCallback bitmapCallback) {
        Bitmap bitmap = ImageCacheManager.getInstance(this.activity).getBitmap(url);
        if (bitmap == null) {
            final byte[] imageByte = initializeFieldLink.readFile(url);
            if (imageByte != null) {
                Bitmap nativeBitmap = BitmapDecoder.decode(imageByte, 0, imageByte.length, 0, 0);
                if (nativeBitmap != null) {
                    ImageCacheManager.getInstance(this.activity).putBitmap(url, nativeBitmap);
                    bitmapCallback.onBitmapLoaded(nativeBitmap);
                    Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + nativeBitmap.toString());
                } else {
                    AssetManager mAssetManager = activity.getAssets();    //管理器
                    InputStream is;
                    try {
                        is = mAssetManager.open(url.replaceFirst(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), ""));
                        if (is == null) {
                            Logger.error(TAG, url + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
                        } else {
                            Bitmap bitmap1 = BitmapFactory.decodeStream(is);
                            is.close();
                            if (bitmap1 == null) {
                                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}) + url);
                            }
                            // Still called when decodeStream returned null, so callbacks can
                            // receive a null bitmap. An IOException skips the callback entirely.
                            bitmapCallback.onBitmapLoaded(bitmap1);
                        }
                    } catch (IOException e) {
                        Logger.debug(TAG, e.getMessage());
                    }

                }
            } else {
                // readFile gave no bytes. Only a log entry is written and the callback is never
                // invoked.
                Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
            }
        } else {
            bitmapCallback.onBitmapLoaded(bitmap);
        }
    }

    /**
     * Swaps the sides when landscape-ness disagrees with OrientationManager.isOrientationLocked().
     * For example, 1920x1080 is landscape; with the lock false, the sides become 1080x1920. The
     * stored size is therefore landscape exactly when the lock is true.
     */
    private void initScreenSize() {
        screenWidth = OrientationManager.getScreenWidth();
        screenHeight = OrientationManager.getScreenHeight();
        if ((screenWidth >= screenHeight) != OrientationManager.isOrientationLocked()) {
            screenWidth = OrientationManager.getScreenHeight();
            screenHeight = OrientationManager.getScreenWidth();
        }
    }

    /**
     * The animator is created only once progressImage exists, which requires show() to have built
     * slot 3. Each call restarts it from oldProgress to newProgress over animDuration ms. It sets
     * the property named by a string from Strings on ProgressBarTarget through that target's
     * setter.
     */
    final void animateProgress(int oldProgress, int newProgress) {

        try {
            if (this.progressAnimator == null && this.progressImage != null) {
                this.progressTarget = new ProgressBarTarget();
                progressTarget.setView(this.progressImage);
                progressAnimator = new ObjectAnimator();
                progressAnimator.setTarget(this.progressTarget);
                progressAnimator.setPropertyName(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                progressAnimator.setDuration(this.animDuration);
                // WidthAnimationListener is attached once, at creation, and so stays on every
                // later run.
                progressAnimator.addUpdateListener(new WidthAnimationListener(this));
            }
            if (this.progressAnimator != null) {
                progressAnimator.setIntValues(oldProgress, newProgress);
                progressAnimator.start();
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
    }

    /**
     * A value above the current progress is taken as is, with no cap. Otherwise the progress
     * creeps forward by 0 to maxRandomStep. For example, progress 40 with value 60 becomes 60.
     * Progress 97 with value 30 and a random step of 4 reaches 101 and is pinned at 99, so only a
     * larger value can reach 100.
     */
    final void setProgress(int value) {
        if (value > this.progress) {
            this.progress = value;
        } else {
            this.progress += new Random().nextInt(this.maxRandomStep + 1);
            if (this.progress >= 100) {
                this.progress = 99;
            }
        }
    }

    /**
     * Both fades last 20 ms and are linear. fillAfter keeps the final alpha after they end. The
     * instances are created once and reconfigured on each call. Only the fade-out carries
     * AnimationEndListener.
     */
    private void initAnimations() {
        if (this.fadeInAnim == null) {
            this.fadeInAnim = new AlphaAnimation(0, 1);
        }

        this.fadeInAnim.setFillAfter(true);
        this.fadeInAnim.setDuration(20);
        this.fadeInAnim.setInterpolator(new LinearInterpolator());
        if (this.fadeOutAnim == null) {
            this.fadeOutAnim = new AlphaAnimation(1, 0);
        }
        this.fadeOutAnim.setFillAfter(true);
        this.fadeOutAnim.setDuration(20);
        this.fadeOutAnim.setInterpolator(new LinearInterpolator());
        if (this.fadeEndListener == null) {
            this.fadeEndListener = new AnimationEndListener(this);
        }
        this.fadeOutAnim.setAnimationListener(fadeEndListener);
    }

    /**
     * Parses one element's JSON and scales it from a reference size read from another config
     * entry. Width and left margin use sW/delW; height and bottom margin use sH/delH. With a
     * reference of 1080x1920 and a screen of 720x1280, both factors are 0.667, so a width of 300
     * becomes 200. An empty config leaves the slot untouched.
     */
    private void parseLayoutItem(String config, int index) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        int sH = this.screenHeight;
        int sW = this.screenWidth;
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}) + sH + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + sW);
        try {
            this.configJson = new JSONObject(config);
            String textStyle = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), activity);
            JSONObject text = new JSONObject(textStyle);

            double delW = text.getDouble(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
            double delH = text.getDouble(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
            double scaleW = sW / delW;
            double scaleH = sH / delH;
            scale = scaleW;
            Logger.error(TAG, index + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + configJson + Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}) + (scale));
            // The item is stored before its fields are read. A missing key after this point leaves
            // a partly filled item with zero fields, and the catch only logs.
            layoutItems[index] = new LayoutItem();
            layoutItems[index].width = (int) (this.configJson.getDouble(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5)) * scaleW);
            layoutItems[index].height = (int) (this.configJson.getDouble(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5)) * scaleH);
            layoutItems[index].leftMargin = (int) (this.configJson.getDouble(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{})) * scaleW);
            layoutItems[index].bottomMargin = (int) (this.configJson.getDouble(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5)) * scaleH);
            layoutItems[index].color = this.configJson.optString(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}));
            Logger.error(TAG, String.format(Locale.CHINA, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), layoutItems[index].width, layoutItems[index].height,
                    layoutItems[index].leftMargin, layoutItems[index].bottomMargin));
        } catch (Exception e) {
            Logger.debug(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}) + index + e.getMessage());
        }
    }

    /**
     * Multiplies by the width scale from the last parse. For example, 40 with a scale of 0.5 gives
     * 20 px.
     */
    private float scaleValue(int value) {
        return (float) (value * this.scale);
    }

    /**
     * Posts progressPoller once. Further frames depend on it being posted again. After
     * stopAndRelease the handler is null and nothing is posted.
     */
    private void postNextFrame() {
        if (this.uiHandler != null) {
            this.uiHandler.post(this.progressPoller);
        }
    }

    /**
     * ProgressPoller runnable bound to this view. completeProgress and stopAndRelease remove it
     * from uiHandler.
     */
    Runnable progressPoller = new ProgressPoller(this);

    public RelativeLayout getContainer() {
        return this.container;
    }

    public void show() {
        // needsReload is only ever set to true in this class. Being static, once set it stays set
        // for every instance and gates the image loads below.
        String readLocalVersion = PrefsStore.getString(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), "");
        String curVersion = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(readLocalVersion) && !Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}).equalsIgnoreCase(readLocalVersion)) {
            needsReload = true;
        }
        if (!Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}).equalsIgnoreCase(curVersion)) {
            needsReload = true;
        }

        this.started = true;
        AppState.logEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
        this.initScreenSize();
        playing = true;
        this.initAnimations();
        // Reduces to "activity present and not finishing". Otherwise nothing is built or attached,
        // although started is already true.
        if (this.activity != null && (this.activity == null || !this.activity.isFinishing())) {
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }
            // Clears views left by an earlier show() on the reused rootLayout.
            this.rootLayout.removeAllViews();
            if (this.uiHandler == null) {
                this.uiHandler = new Handler();
            }

            if (styleImage.equals(this.style)) {
                try {
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.rootLayout.setLayoutParams(rlp);
                    rootLayout.setBackgroundColor(Color.WHITE);
                    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.bgImage = new ImageView(this.activity);
                    bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String loadingBackground = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), activity);
                    // With no background image configured, the color comes from config or a
                    // default from Strings. A malformed color makes Color.parseColor throw into
                    // the catch below, which skips every remaining element.
                    if (TextUtils.isEmpty(loadingBackground)) {
                        String tempBackgroundColor = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), activity);
                        tempBackgroundColor = tempBackgroundColor == null ? Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}) : tempBackgroundColor;
                        bgImage.setBackgroundColor(Color.parseColor(tempBackgroundColor));
                    } else {
                        Logger.error(TAG, Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}) + loadingBackground);
                        // Images load only when needsReload is set. Otherwise bgImage is added
                        // with no bitmap assigned here.
                        if (needsReload) {
                            loadImage(loadingBackground, this.screenWidth, this.screenHeight, new BackgroundBitmapCallback(this));
                        }
                    }
                    rootLayout.addView(bgImage, backgroundParams);
                    //frame图片
                    String frameContent = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), activity);
                    // Slot 0 is parsed only when a frame image is configured. Otherwise it keeps
                    // whatever it already holds, which may be null.
                    if (!TextUtils.isEmpty(frameContent)) {
                        String content = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), activity);
                        this.parseLayoutItem(content, 0);
                    }

                    if (layoutItems[0] != null) {
                        this.frameImage = new ImageView(this.activity);
                        RelativeLayout.LayoutParams frameImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                        frameImageParams.width = layoutItems[0].width;
                        frameImageParams.height = layoutItems[0].height;
                        frameImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        frameImageParams.setMargins(layoutItems[0].leftMargin, 0, 0, layoutItems[0].bottomMargin);

                        if (needsReload) {
                            loadImage(frameContent, frameImageParams.width, frameImageParams.height, new FrameBitmapCallback(this));
                        }
                        rootLayout.addView(this.frameImage, frameImageParams);

                    }

                    //开始时的文字内容
                    this.title = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity);
                    this.typingText = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), this.activity);
                    String beginConfig = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity);
                    String typingSpeedStr = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), this.activity);
                    String titleSizeConfig = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), this.activity);
                    // A non-numeric speed throws NumberFormatException into the outer catch, which
                    // aborts the rest of the layout.
                    if (!StringUtils.isBlank(typingSpeedStr)) {
                        this.typingDelay = Integer.parseInt(typingSpeedStr);
                    }
                    if (this.typingDelay == 0) {
                        this.typingDelay = 400;
                    }
                    if (beginConfig != null) {
                        this.parseLayoutItem(beginConfig, 1);
                    }

                    if (this.title == null) {
                        this.title = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5);
                    }

                    // Without a configured size, the text size is half the scaled title height,
                    // and scaleValue scales it again. For example, a height of 60 px with a scale
                    // of 0.5 gives 30, and then 15 px.
                    if (layoutItems[1] != null) {
                        int textSize;
                        if (StringUtils.isBlank(titleSizeConfig)) {
                            textSize = layoutItems[1].height / 2;
                        } else {
                            textSize = Integer.parseInt(titleSizeConfig);
                        }
                        TextView textview = new TextView(this.activity);
                        // A generated id is needed because subtitleText is placed RIGHT_OF the
                        // title and aligned to its baseline by that id.
                        textview.setId(View.generateViewId());
                        textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textview.getPaint().setFakeBoldText(true);
                        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaleValue(textSize));
                        textview.setText(this.title);
                        RelativeLayout.LayoutParams headings = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        headings.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        headings.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        headings.setMargins(0, 0, 0, layoutItems[1].bottomMargin);
                        subtitleText = new TextView(this.activity);
                        subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        subtitleText.getPaint().setFakeBoldText(true);
                        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaleValue(textSize));

                        subtitleText.setText(typingText);
                        // The title and the typing caption share one color. White is kept when no
                        // color is set or parsing it fails.
                        int textColor = Color.WHITE;
                        if (!StringUtils.isBlank(layoutItems[1].color)) {
                            try {
                                textColor = Color.parseColor(layoutItems[1].color);
                            } catch (Exception e) {
                                Logger.debug(TAG, e.getMessage());
                            }
                        }
                        subtitleText.setTextColor(textColor);
                        textview.setTextColor(textColor);
                        RelativeLayout.LayoutParams typingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        typingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        typingParams.addRule(RelativeLayout.RIGHT_OF, textview.getId());
                        typingParams.addRule(RelativeLayout.ALIGN_BASELINE, textview.getId());
                        // The animator is built only for non-empty text. It yields 0 through
                        // length+1 in each typingDelay cycle and repeats forever. For "..." at 400
                        // ms, the values run 0 to 4 every 400 ms.
                        if (this.typingAnimator == null) {
                            if (!(TextUtils.isEmpty(this.typingText))) {
                                this.typingAnimator = ValueAnimator.ofInt(0, this.typingText.length() + 1).setDuration(this.typingDelay);
                                this.typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                this.typingAnimator.addUpdateListener(new CounterTextListener(this));
                            }
                        }
                        rootLayout.addView(textview, headings);
                        rootLayout.addView(this.subtitleText, typingParams);
                    }
                    String content = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), this.activity);

                    String containerConfig = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity);
                    String progressValue = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity);

                    if (!StringUtils.isBlank(containerConfig)) {
                        this.parseLayoutItem(containerConfig, 2);
                    }

                    // A blank value falls back to a default from Strings. A value that does not
                    // parse is logged, and progress keeps its earlier value.
                    if (StringUtils.isBlank(progressValue)) {
                        progressValue = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{});
                    }
                    try {
                        this.progress = Integer.parseInt(progressValue);
                    } catch (Exception e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                    String progressContent = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity);
                    // The null check uses the progress image entry, while slot 3 is parsed from a
                    // separate layout entry.
                    if (progressContent != null) {
                        this.parseLayoutItem(AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), this.activity), 3);
                    }
                    // The container image is stretched with FIT_XY to the scaled slot 2 size and
                    // anchored at the bottom.
                    if (layoutItems[2] != null) {
                        ImageView loadingBackgroundContainer = new ImageView(this.activity);
                        loadingBackgroundContainer.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        containerLayoutParams.width = layoutItems[2].width;
                        containerLayoutParams.height = layoutItems[2].height;
                        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        containerLayoutParams.setMargins(layoutItems[2].leftMargin, 0, 0, layoutItems[2].bottomMargin);
                        if (needsReload) {
                            loadImage(content, containerLayoutParams.width, containerLayoutParams.height, new ImageViewBitmapCallback(this, loadingBackgroundContainer));
                        }
                        rootLayout.addView(loadingBackgroundContainer, containerLayoutParams);
                    }
                    // progress bar image
                    if (layoutItems[3] != null) {
                        this.progressImage = new ImageView(this.activity);
                        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams progressImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The starting bar width is proportional to progress. With a full width of
                        // 500 and progress 30, it is 150 px.
                        progressImageParams.width = (int) (layoutItems[3].width / 100d * this.progress);
                        progressImageParams.height = layoutItems[3].height;
                        progressImageParams.setMargins(layoutItems[3].leftMargin, 0, 0, layoutItems[3].bottomMargin);
                        progressImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        if (needsReload) {
                            loadImage(progressContent, progressImageParams.width, progressImageParams.height, new ProgressBitmapCallback(this));
                        }
                        rootLayout.addView(this.progressImage, progressImageParams);
                    }
                    //进度条文字
                    String beginProgressConfig = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}), this.activity);
                    String labelConfig = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}), this.activity);
                    if (beginProgressConfig != null) {
                        this.parseLayoutItem(beginProgressConfig, 4);
                    }
                    if (layoutItems[4] != null) {
                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        labelParams.width = layoutItems[4].width;
                        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        labelParams.setMargins(layoutItems[4].leftMargin, 0, 0, layoutItems[4].bottomMargin);
                        this.percentText = new TextView(this.activity);
                        percentText.setText(this.progress + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                        // The label size comes from config or from the slot height, and scaleValue
                        // then applies. A non-numeric config throws into the outer catch.
                        int textSize = StringUtils.isBlank(labelConfig) ? layoutItems[4].height : Integer.parseInt(labelConfig);
                        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaleValue(textSize));
                        percentText.setGravity(Gravity.CENTER);
                        int textColor = Color.WHITE;
                        if (!StringUtils.isBlank(layoutItems[4].color)) {
                            try {
                                textColor = Color.parseColor(layoutItems[4].color);
                            } catch (Exception e) {
                                Logger.debug(TAG, e.getMessage());
                            }
                        }
                        percentText.setTextColor(textColor);
                        rootLayout.addView(this.percentText, labelParams);
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, e.getMessage());
                }
            } else {
                // Placeholder path for every style other than the image style.
                if (this.placeholderImage == null) {
                    Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                    this.placeholderImage = new ImageView(this.activity);
                }

                // dp converted to px with rounding: 80 dp for one style and 160 dp otherwise. At
                // density 2.0 that gives 160 or 320 px.
                int size = (int) (this.activity.getResources().getDisplayMetrics().density * (Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}).equals(this.style) ? 80.0f : 160.0f) + 0.5f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.placeholderImage.setLayoutParams(params);
                rootLayout.addView(this.placeholderImage);

            }
            // If the host layout is null, rootLayout is never attached, but the fade and
            // animations below still start.
            container = initializeFieldLink.getRootLayout();
            if (container != null) {
                if (playing) {
                    Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
                    container.addView(rootLayout);
                    // Because needsReload never returns to false, this overlay is built at most
                    // once while the class stays loaded. rootLayout is hidden, and the frame
                    // animation is shown on a black layer instead.
                    if (Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}).equalsIgnoreCase(curVersion) && !needsReload) {
                        needsReload = true;

                        rootLayout.setVisibility(View.INVISIBLE);
                        if (container != null) {
                            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            RelativeLayout.LayoutParams loadingRelative = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            loadingImage = new ImageView(activity);
                            loadingFrames = new AnimationDrawable();
                            String speed = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
                            // The frame duration stays 0 when the speed is absent, empty or not a
                            // number. A bad number is only logged.
                            int duration = 0;
                            if(speed!=null)
                            {
                                try
                                {
                                    if("".equals(speed))
                                    {
                                        duration = 0;
                                    }
                                    else
                                    {
                                        duration = Integer.parseInt(speed);
                                    }
                                }
                                catch (Exception e)
                                {
                                    Logger.debug(TAG, e.getMessage());
                                }
                            }
                            // Frame names come from one config string split by a separator from
                            // Strings. Each name is resolved as a resource of this package.
                            List<Integer> resIDList = new ArrayList<Integer>();
                            String pngNames = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                            Logger.error(TAG, Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}) + pngNames);
                            if(pngNames != null && !"".equals(pngNames))
                            {
                                String[] pngNameArray = pngNames.split(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                                for (String pngName: pngNameArray) {
                                    resIDList.add(activity.getResources().getIdentifier(pngName, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5), activity.getPackageName()));
                                }
                            }
                            for (int i = 0; i < resIDList.size(); i++) {
                                Drawable drawable = activity.getResources().getDrawable(resIDList.get(i), null);
                                // loadingImage has not been laid out yet, so its width and height
                                // are still 0 here. LayoutReadyListener is registered below for
                                // the point when layout completes.
                                drawable.setBounds(0,0,loadingImage.getWidth(),loadingImage.getHeight());
                                loadingFrames.addFrame(drawable, duration);
                            }
                            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}) + resIDList.size());

                            loadingImage.setImageDrawable(loadingFrames);
                            loadingImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
                            loadingLayout = new RelativeLayout(activity);
                            loadingLayout.setBackgroundColor(Color.BLACK);
                            loadingImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            loadingLayout.addView(loadingImage, rlp);
                            container.addView(loadingLayout, loadingRelative);
                        }
                    }
                } else {
                    needsReload = true;
                    Logger.error(TAG, Strings.decodeSeedFirst((byte) 5, new byte[]{}, new byte[]{}));
                }
            }
            // Started on every pass that gets this far, whether or not rootLayout was attached.
            rootLayout.startAnimation(fadeInAnim);
            // One style gets the typing caption and the progress poller. Every other style gets
            // the asset frame animation.
            if (Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}).equals(this.style)) {
                try {
                    if (this.typingAnimator != null) {
                        this.typingAnimator.start();
                    }
                    this.postNextFrame();

                } catch (Exception e) {
                    Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + e.getMessage());
                }
            } else {

                try {
                    // Built only on the first call. Later calls restart the existing frames.
                    if (bgFrames == null) {
                        bgFrames = new AnimationDrawable();
                        // Every entry of assetDir becomes a 30 ms frame in the order the asset
                        // manager lists them.
                        String[] imageNames = activity.getAssets().list(this.assetDir);
                        for (int i = 0; i < imageNames.length; i++) {
                            InputStream frameStream = activity.getAssets().open(this.assetDir + File.separator + imageNames[i]);
                            Bitmap bmp = BitmapFactory.decodeStream(frameStream);
                            frameStream.close();
                            BitmapDrawable drawable = new BitmapDrawable(bmp);
                            bgFrames.addFrame(drawable, 30);
                        }

                        bgFrames.setOneShot(false);
                        placeholderImage.setBackgroundDrawable(bgFrames);
                    }
                    Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
                    this.bgFrames.start();

                } catch (Exception e) {
                    Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + e.getMessage());
                }
            }

        }
    }

    /**
     * Two paths. If the bar was never animated, or progress was already 100, the view snaps to
     * full and finishes now. Otherwise the bar animates from its current width to full; with a
     * width of 500 and lastProgress 40, that is 200 to 500 px. Any exception also finishes.
     */
    public void completeProgress() {
        try {
            this.lastProgress = this.progress;
            this.progress = 100;

            // lastProgress equals 100 after an earlier completeProgress, because that call set
            // progress to 100.
            if (progressAnimator == null || this.lastProgress == 100) { //已经结束过了
                if (this.uiHandler != null) {
                    this.uiHandler.removeCallbacks(this.progressPoller);
                }
                if (this.percentText != null) {
                    this.percentText.setText(this.progress + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                }
                if (layoutItems[3] != null) {
                    progressImage.getLayoutParams().width = layoutItems[3].width;
                    progressImage.requestLayout();
                }
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5, new byte[]{}));
                this.onPlayFinished();
                return;
            }
            // The poller is removed before the final animation so it cannot post further progress
            // changes while the bar fills.
            if (this.uiHandler != null) {
                this.uiHandler.removeCallbacks(this.progressPoller);
            }
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + lastProgress + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5) + progress);
            // With no progress bar slot there is nothing to animate, so the view finishes at once.
            if (layoutItems[3] == null) {
                Logger.verbose(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 5));
                this.onPlayFinished();
                return;
            }
            // The values here are pixel widths computed from slot 3, not percents. onPlayFinished
            // is not called on this path.
            progressAnimator.setIntValues((int) (layoutItems[3].width / 100d * this.lastProgress), layoutItems[3].width);
            progressAnimator.addUpdateListener(new ProgressAnimationListener(this));
            progressAnimator.start();
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            this.onPlayFinished();
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Safe to call repeatedly, since every field is checked before use. Animators and the handler
     * are set to null so that a later show() or animateProgress recreates them. The frame
     * drawables are only stopped, and are kept.
     */
    public void stopAndRelease() {
        if (this.rootLayout != null) {
            this.rootLayout.clearAnimation();
        }
        if (this.placeholderImage != null) {
            this.placeholderImage.clearAnimation();
        }

        if (this.typingAnimator != null) {
            this.typingAnimator.cancel();
            this.typingAnimator = null;
        }
        if (this.bgFrames != null) {
            this.bgFrames.stop();
        }
        if (this.loadingFrames != null) {
            this.loadingFrames.stop();
        }
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }

        // Removing the poller and dropping the handler together ensures that no queued or later
        // postNextFrame call can run again.
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacks(this.progressPoller);
            this.uiHandler = null;
        }
        // Clears every child of the host layout, including rootLayout and any loading overlay.
        if (this.container != null) {
            this.container.removeAllViews();
        }
        this.started = false;
    }

    /**
     * Shared by every instance and only ever set to true. It enables image loading in show() and
     * limits the frame-animation overlay to one time.
     */
    private static boolean needsReload = false;
}
