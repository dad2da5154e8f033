/*
 * Groups a score function, a view action and a text label.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

public class AdScoringEntry {
	public DefaultDoubleFunction score;
	public ViewConsumer action;
	public String label;
}
