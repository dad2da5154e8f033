package app.sellaVel.softwarePale;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the engine's GL view. Every call runs on the GL thread and ends in the engine:
 * surface set-up, frames (paced by {@link slAssociative#frameIntervalMs}), touches, keys, text,
 * pause and resume.
 */
class ChildRenderer implements GLSurfaceView.Renderer {
    private long lastFrameTime;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        nativeInit();
        lastFrameTime = System.currentTimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeResize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long wait = slAssociative.frameIntervalMs - (System.currentTimeMillis() - lastFrameTime);
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrameTime = System.currentTimeMillis();
        nativeRender();
    }

    /** A finger went down. */
    void touchDown(int id, float x, float y) {
        nativeTouchDown(id, x, y);
    }

    /** A finger went up. */
    void touchUp(int id, float x, float y) {
        nativeTouchUp(id, x, y);
    }

    /** Fingers moved. */
    void touchMove(int[] ids, float[] xs, float[] ys) {
        nativeTouchMove(ids, xs, ys);
    }

    /** The touches were cancelled. */
    void touchCancel(int[] ids, float[] xs, float[] ys) {
        nativeTouchCancel(ids, xs, ys);
    }

    /** A key went down. */
    void keyDown(int keyCode) {
        nativeKeyDown(keyCode);
    }

    /** A key went up. */
    void keyUp(int keyCode) {
        nativeKeyUp(keyCode);
    }

    /** The view is paused: sounds stop, then the engine pauses. */
    void pause() {
        recoCleanup.suspendAll();
        nativePause();
    }

    /** The view is resumed: sounds resume, then the engine resumes. */
    void resume() {
        recoCleanup.onResume();
        nativeResume();
    }

    /** Text typed on the keyboard. */
    void insertText(String text) {
        nativeInsertText(text);
    }

    /** One character deleted on the keyboard. */
    void deleteBackward() {
        nativeDeleteBackward();
    }

    private static native void nativeInit();

    private static native void nativeResize(int width, int height);

    private static native void nativeRender();

    private static native void nativeTouchDown(int id, float x, float y);

    private static native void nativeTouchUp(int id, float x, float y);

    private static native void nativeTouchMove(int[] ids, float[] xs, float[] ys);

    private static native void nativeTouchCancel(int[] ids, float[] xs, float[] ys);

    private static native void nativeKeyDown(int keyCode);

    private static native void nativeKeyUp(int keyCode);

    private static native void nativePause();

    private static native void nativeResume();

    private static native void nativeInsertText(String text);

    private static native void nativeDeleteBackward();
}
