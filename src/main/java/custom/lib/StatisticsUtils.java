/*
 * Holds the five tutorial step labels, where the array index is the step number.
 */
package custom.lib;

public class StatisticsUtils {

	/** Event labels of the tutorial steps (TalkingGame.TeachEventRecord). */
	public static String[] teachEvent = new String[] { "Teach-1 move", "Teach-2 attack",
			"Teach-3 skill", "Teach-4 equip", "Teach-5 end" };
}
