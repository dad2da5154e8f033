package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseErrorTask implements Runnable {
	final String text;
	final int slot;

	PurchaseErrorTask(String source, int i) {
		text = source;
		slot = i;
	}

	@Override
	public void run() {
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123) + text);
		scrCompiler.compositionRuntimeHandler(slot, text);
	}
}
