/*
 * An empty public class that declares no fields or methods.
 */
package vellaVia.functorCaRaw.daSuspend.model;

public class Placeholder {
}
