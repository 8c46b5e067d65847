/*
 * Event that carries the target which changed and can be passed on as a Parcel. The parcel holds
 * just the target, which the Parcel constructor reads back in the same position.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

public class TargetChangedEvent extends EventObject implements Parcelable {

	private static final long serialVersionUID = 1L;

	private ITarget target;

	public TargetChangedEvent(Object source, ITarget target) {
		super(source);
		this.target = target;
	}

	public ITarget getTarget() {
		return target;
	}
	
	protected TargetChangedEvent(Parcel in) {
		super(in);
		// Reads the target with this class's class loader so that the concrete ITarget
		// implementation stored in the parcel can be resolved.
		target = in.readParcelable(getClass().getClassLoader());
	}

	@Override
    public void writeToParcel(Parcel out, int flags) {
    	out.writeParcelable(target, flags);
    }
    public static final Parcelable.Creator<TargetChangedEvent> CREATOR = new Parcelable.Creator<TargetChangedEvent>() {
        @Override
        public TargetChangedEvent createFromParcel(Parcel in) {
            return new TargetChangedEvent(in);
        }

        @Override
        public TargetChangedEvent[] newArray(int size) {
            return new TargetChangedEvent[size];
        }
    };

	@Override
	public int describeContents() {
		return 0;
	}
}
