/*
 * Keeps the last-built GL view in a static so the engine's static calls can reach it. Input
 * arrives on the UI thread, is packed into task objects and queued with queueEvent. The renderer
 * therefore sees touches, keys, text, sensor data and pause/resume on the GL thread in arrival
 * order. Keyboard requests go through the handler as messages carrying MSG_OPEN_KEYBOARD or
 * MSG_CLOSE_KEYBOARD.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The engine's GL view. Touches, keys and keyboard text become tasks that run on the GL thread
 * and end in its renderer; the engine opens and closes the keyboard through its handler.
 */
public class childDi extends GLSurfaceView {
    /**
     * Message codes read by the input handler; the open message carries the starting text as its
     * obj.
     */
    static final int MSG_OPEN_KEYBOARD = 2;
    static final int MSG_CLOSE_KEYBOARD = 3;

    /**
     * openKeyboard and closeKeyboard need it to be set; onAccelerationChanged does nothing while
     * it is null.
     */
    static childDi sharedView;
    static ChildTextWatcher textWatcher;

    ChildRenderer renderer;
    EditText editText;
    private final InputHandler handler;
    private boolean textInputActive;

    public childDi(Context context, int[] configAttributes) {
        super(context);
        setEGLContextClientVersion(2);
        // The six values are passed as red, green, blue, alpha, depth and stencil sizes; a null or
        // shorter array keeps the default chooser.
        if (configAttributes != null && configAttributes.length >= 6) {
            setEGLConfigChooser(configAttributes[0], configAttributes[1], configAttributes[2],
                    configAttributes[3], configAttributes[4], configAttributes[5]);
        }
        renderer = new ChildRenderer();
        setRenderer(renderer);
        // Lets the view take focus back in touch mode, which submitField in the edit-box code
        // relies on when it hands focus back.
        setFocusableInTouchMode(true);
        handler = new InputHandler(this);
        // Both statics are set after the handler exists, so openKeyboard never reaches a view
        // whose handler is unset.
        sharedView = this;
        textWatcher = new ChildTextWatcher(this);
    }

    /** Engine: opens the keyboard on the hidden edit field, starting from the given text. */
    public static void openKeyboard(String text) {
        Message.obtain(sharedView.handler, MSG_OPEN_KEYBOARD, text).sendToTarget();
    }

    /** Engine: closes the keyboard. */
    public static void closeKeyboard() {
        Message.obtain(sharedView.handler, MSG_CLOSE_KEYBOARD).sendToTarget();
    }

    /** Accelerometer values, handed to the engine on the GL thread. */
    public static void onAccelerationChanged(float x, float y, float z, long timestamp) {
        if (sharedView != null) {
            sharedView.queueEvent(new SensorDataTask(x, y, z, timestamp));
        }
    }

    /** Set while the text-input overlay is shown; a touch on the game then closes it. */
    public void setTextInputActive(boolean active) {
        textInputActive = active;
    }

    void insertText(String text) {
        queueEvent(new InsertTextTask(this, text));
    }

    void deleteBackward() {
        queueEvent(new DeleteBackwardTask(this));
    }

    @Override
    public void onPause() {
        // Queued before the GL thread is paused, so the renderer hears of the pause first; resume
        // is queued only after the thread restarts.
        queueEvent(new RendererPauseTask(this));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        queueEvent(new RendererResumeTask(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copies every pointer's id and position; moves and cancels send all of them.
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
        // For down and up actions this picks the pointer that changed, e.g. the second of two
        // fingers lifting gives index 1.
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new touch while the text overlay is up hides the overlay, and the touch still
                // reaches the engine.
                if (textInputActive && immutableDereference.instance != null) {
                    immutableDereference.instance.hideIfVisible();
                }
                queueEvent(new TouchDownTask(this, ids[index], xs[index], ys[index]));
                break;
            case MotionEvent.ACTION_MOVE:
                queueEvent(new TouchMoveTask(this, ids, xs, ys));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                queueEvent(new TouchUpTask(this, ids[index], xs[index], ys[index]));
                break;
            case MotionEvent.ACTION_CANCEL:
                queueEvent(new TouchCancelTask(this, ids, xs, ys));
                break;
            default:
                // Unlisted actions are left unconsumed.
                return false;
        }
        return true;
    }

    /** Keys the engine handles itself. */
    private static boolean isEngineKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, volume for example, keep the platform's default handling.
        if (!isEngineKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        queueEvent(new KeyDownTask(this, keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isEngineKey(keyCode)) {
            return super.onKeyUp(keyCode, event);
        }
        queueEvent(new KeyUpTask(this, keyCode));
        return true;
    }
}
