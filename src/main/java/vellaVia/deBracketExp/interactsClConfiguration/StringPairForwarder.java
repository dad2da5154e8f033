/*
 * Callback that passes both received strings, in the same order, straight to
 * NetworkMonitor.onEvent without checking or changing them.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.StringPairCallback;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

/**
 * 将收到的两个字符串转交给NetworkMonitor处理的回调
 */
class StringPairForwarder implements StringPairCallback {

    @Override
    public void accept(String s, String s2) {
        NetworkMonitor.onEvent(s, s2);
    }
}
