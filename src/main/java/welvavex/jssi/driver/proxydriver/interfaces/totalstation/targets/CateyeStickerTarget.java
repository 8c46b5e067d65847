/*
 * Describes a cateye sticker target whose state, working mode, supported modes and size are all
 * kept by PrismWithSizeTarget; this class adds only its type tag and label. Both parcel directions
 * pass straight to the parent, so the parcel layout is identical to the parent's.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import welvavex.jssi.interfaces.totalstation.targets.ICateyeStickerTarget;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

public class CateyeStickerTarget extends PrismWithSizeTarget implements ICateyeStickerTarget
{

	protected CateyeStickerTarget(TargetState targetState,WorkingMode workingMode, List<WorkingMode> supportedWorkingModes, double targetSize)
	{
		super(targetState,workingMode,supportedWorkingModes,targetSize);
	}

	@Override
	public TargetType getTargetType()
	{
		return TargetType.CateyeSticker;
	}
	
	@Override
	public String toString()
	{
		return "CateyeSticker";
	}
	
	/**
	 * Every field is read by the parent, in the same order the parent's writeToParcel produced
	 * them.
	 */
	protected CateyeStickerTarget( Parcel inputParcel)
	{
		super(inputParcel);
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Android uses this field to rebuild instances of this class from a parcel.
	 */
	public static final Parcelable.Creator<CateyeStickerTarget> CREATOR = new Parcelable.Creator<CateyeStickerTarget>()
	{	
		@Override
		public CateyeStickerTarget createFromParcel(Parcel in)
		{
			return new CateyeStickerTarget(in);
		}

		@Override
		public CateyeStickerTarget[] newArray(int size)
		{
			return new CateyeStickerTarget[size];
		}
	};
	


}
