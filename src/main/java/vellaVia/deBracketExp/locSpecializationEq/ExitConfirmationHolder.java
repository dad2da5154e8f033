package vellaVia.deBracketExp.locSpecializationEq;

// Holder for the lazily created singleton.
class ExitConfirmationHolder {
	final static ExitConfirmation INSTANCE = new ExitConfirmation();

	private ExitConfirmationHolder() {
	}
}
