/*
 * Identifies a kind of measuring target as a Parcelable value named by a display string. The
 * constants cover direct reflex, prism, sticker, 360-degree and tracking targets, and each is
 * typed by a generic parameter that names a target interface. The name alone drives equals,
 * hashCode, toString and the parcel round trip, so a type sent through a Parcel comes back as a
 * plain TargetType equal to any type with the same name.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetType implements Parcelable {
	/**
	 * The constants are keyed by their display names, which must stay distinct because equality
	 * compares names only; renaming one changes which parcelled values it matches.
	 */
	public static TargetTypeGeneric<IDirectReflexTarget> DirectReflex = new TargetTypeGeneric<IDirectReflexTarget>("Direct Reflex");
	public static TargetTypeGeneric<IDirectReflexHighPowerLaserTarget> DirectReflexHighPowerLaser = new TargetTypeGeneric<IDirectReflexHighPowerLaserTarget>("Direct Reflex High Power Laser");
	public static TargetTypeGeneric<IDirectReflexAdvancedTarget> DirectReflexAdvanced = new TargetTypeGeneric<IDirectReflexAdvancedTarget>("Direct Reflex Advanced");
	public static TargetTypeGeneric<IPrismTarget> Prism = new TargetTypeGeneric<IPrismTarget>("Prism");
	public static TargetTypeGeneric<IPrismIdTarget> PrismId = new TargetTypeGeneric<IPrismIdTarget>("Prism Id");
	public static TargetTypeGeneric<IPrismAdvancedTarget> PrismAdvanced = new TargetTypeGeneric<IPrismAdvancedTarget>("Prism Advanced");
	public static TargetTypeGeneric<IWelvavex360Target> Welvavex360 = new TargetTypeGeneric<IWelvavex360Target>("Welvavex 360");
	public static TargetTypeGeneric<IWelvavex360PassiveTarget> Welvavex360Passive = new TargetTypeGeneric<IWelvavex360PassiveTarget>("Welvavex 360 Passive");
	public static TargetTypeGeneric<IWelvavexMultiTrackTarget> WelvavexMultiTrack = new TargetTypeGeneric<IWelvavexMultiTrackTarget>("Welvavex Multi Track");
	public static TargetTypeGeneric<IWelvavexMultiTrackPassiveTarget> WelvavexMultiTrackPassive = new TargetTypeGeneric<IWelvavexMultiTrackPassiveTarget>("Welvavex Multi Track Passive");
	public static TargetTypeGeneric<IWelvavexMultiTrackMachineControlTarget> WelvavexMultiTrackMachineControl = new TargetTypeGeneric<IWelvavexMultiTrackMachineControlTarget>("Welvavex Multi Track Machine Control");
	public static TargetTypeGeneric<IPrismFinelockTarget> PrismFinelock = new TargetTypeGeneric<IPrismFinelockTarget>("Prism Fine Lock");
    public static TargetTypeGeneric<IPrismFinelockLongRangeTarget> PrismFinelockLongRange = new TargetTypeGeneric<IPrismFinelockLongRangeTarget>("Prism Finelock Long Range");
    public static TargetTypeGeneric<IPrismLongRangeTarget> PrismLongRange = new TargetTypeGeneric<IPrismLongRangeTarget>("Prism Long Range");
    public static TargetTypeGeneric<IWelvavex360MiniTarget> Welvavex360Mini = new TargetTypeGeneric<IWelvavex360MiniTarget>("Welvavex 360 Mini");
    public static TargetTypeGeneric<IPrismWithSizeTarget> PrismWithSize = new TargetTypeGeneric<IPrismWithSizeTarget>("Prism with size");
	public static TargetTypeGeneric<IReflectiveFoilStickerTarget> ReflectiveFoilSticker = new TargetTypeGeneric<IReflectiveFoilStickerTarget>("Reflective Foil Sticker");
	public static TargetTypeGeneric<ICateyeStickerTarget> CateyeSticker = new TargetTypeGeneric<ICateyeStickerTarget>("Cateye Sticker");
	public static TargetTypeGeneric<IPrism360DegreeTarget> Prism360Degree = new TargetTypeGeneric<IPrism360DegreeTarget>("Prism 360 Degree");
	public static TargetTypeGeneric<ICateye360DegreeTarget> Cateye360Degree = new TargetTypeGeneric<ICateye360DegreeTarget>("Cateye 360 Degree");
    public static TargetTypeGeneric<IWelvavexActiveTrack360Target> WelvavexActiveTrack360 = new TargetTypeGeneric<IWelvavexActiveTrack360Target>("Welvavex ActiveTrack 360");

    /**
     * Sole state of the type; it may be null, and a null name equals only another null name.
     */
    private String name;
	
	/**
	 * Protected, so outside this package only subclasses can create new kinds; the name is stored
	 * as given, null included.
	 */
	protected TargetType(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: a null name yields 31*1+0 = 31; otherwise the result is 31 + name.hashCode(),
		// so equal names give equal hashes, as equals requires.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Only names are compared after this cast, so two distinct instances naming the same kind
		// are equal, and two null names also match.
		TargetType other = (TargetType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		// Returns the display name, e.g. "Prism Id" for PrismId, or null when the name is null.
		return name;
	}

    /**
     * Always yields a new plain TargetType built from the parcelled name, never a constant
     * instance, so callers compare results with equals rather than ==.
     */
    public static final Parcelable.Creator<TargetType> CREATOR = new Parcelable.Creator<TargetType>() {
        @Override
		public TargetType createFromParcel(Parcel in) {
            return new TargetType(in);
        }

        @Override
		public TargetType[] newArray(int size) {
            return new TargetType[size];
        }
    }; 

    
    protected TargetType(Parcel in) {
        name = in.readString();
    }
    
	@Override
	public void writeToParcel(Parcel out, int flags) {
        // Writes just the name; if more fields are added, TargetType(Parcel) must read them in
        // this same order.
        out.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
