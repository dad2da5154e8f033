package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Mediation mode and state that MediationHub keeps (getMode/getState and their other names read it).
 */
public enum AdMode {
    NORMAL,
    FIRST,
    SECOND,
    PRIORITY,
    WATERFALL,
    BIDDING,
    ORDERED,
    ORDERED_PRIORITY,
    SHOW_ALL,
    UNCONDITIONAL,
    IDLE,
    READY,
    SHOWING,
    ORDERED_LIST,
    ORDERED_QUEUE,
    REFRESH_ALL
}
