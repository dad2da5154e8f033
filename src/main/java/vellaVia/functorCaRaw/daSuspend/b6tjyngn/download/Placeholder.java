/*
 * Empty package-private class with no fields or methods.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

class Placeholder{
}
