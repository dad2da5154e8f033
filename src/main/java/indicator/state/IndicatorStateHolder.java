/*
 * An empty final class that declares no fields, methods or constructors.
 */
package indicator.state;

public final class IndicatorStateHolder {}
