/*
 * Message listener that ignores the message text, writes an error log entry built from decoded
 * strings, and then asks MediationHub to refresh.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.MessageListener;

import app.resources.Strings;

// 订阅类，收到消息时记录日志并刷新
class ConfigSubscriber implements MessageListener {

	@Override
	public void onMessage(String message) {
		Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 5,
				new byte[]{}),
				Strings.decodeSeedFirst((byte) 5,
				new byte[]{},
				new byte[]{}));  // 记录日志
		// The refresh runs after the log call, once for every message received.
		MediationHub.refresh();
	}
}
