package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Session type held by LogSettings, where it stays null until setLogSessionType is called.
 */
public enum SurveyLogSessionType {
	/**
	 * The static single survey log session type.
	 */
	StaticSingle,

	/**
	 * The scheduled static session type.
	 */
	ScheduledStaticSingle,

	/**
	 * The fast static session type.
	 */
	FastStatic,

	/**
	 * The check session type.
	 */
	Check,

	/**
	 * The session type in which logging is continued.
	 */
	Continue,
}
