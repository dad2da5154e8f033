/*
 * Holds the one AppManager, created when getInstance first loads this class.
 */
package vellaVia.deBracketExp.common.app;

class AppManagerHolder {

  static final AppManager instance = new AppManager();

  private AppManagerHolder() {}
}
