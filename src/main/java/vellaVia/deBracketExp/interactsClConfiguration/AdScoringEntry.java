package vellaVia.deBracketExp.interactsClConfiguration;

public class AdScoringEntry {
	public AdScoreFunction callback;
	public AdConsumer settings;
	public String label;
}
