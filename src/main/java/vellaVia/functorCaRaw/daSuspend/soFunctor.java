/*
 * Declares one static method that has no Java body and is implemented natively.
 */
package vellaVia.functorCaRaw.daSuspend;

public class soFunctor {
    // 定义一个native方法。注意，这个方法在Java源码中只有方法声明，并没有方法体，它的实现体位于C/C++代码中。
    public static native void settLinkHardware();
}
