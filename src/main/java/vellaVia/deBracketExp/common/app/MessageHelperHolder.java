/*
 * Holds the one MessageHelper, created when getInstance first loads this class.
 */
package vellaVia.deBracketExp.common.app;

class MessageHelperHolder {

  static final MessageHelper instance = new MessageHelper();

  private MessageHelperHolder() {}
}
