/*
 * A command gets the control once in onCreate and uses it on each excute call.
 */
package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;

/**
 * A command on a MapControl: onCreate hands it the control, excute carries it out.
 */
public interface ICommand
{
	void onCreate(MapControl mapControl);

	void excute();
}
