package vellaVia.deBracketExp.interactsClConfiguration;

public class AdScoringEntry {
	public DefaultDoubleFunction callback;
	public ViewConsumer settings;
	public String label;
}
