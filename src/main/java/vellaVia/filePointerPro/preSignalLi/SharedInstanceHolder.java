/*
 * Holds one MilestoneTracker, created when this class is first initialized and shared through a
 * static field.
 */
package vellaVia.filePointerPro.preSignalLi;

class SharedInstanceHolder {
    static final MilestoneTracker instance = new MilestoneTracker();
}
