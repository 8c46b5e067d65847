/*
 * One radio channel: a numeric id, a frequency and an in-use flag, each changeable through a
 * setter.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;

public class RadioChannel implements IRadioChannel
{
    private int channelId;
    private double frequency;
    private boolean inUse;

    @Override
    public int getId()
    {
        return this.channelId;
    }

    public void setChannelId(final int channelId)
    {
        this.channelId = channelId;
    }

    @Override
    public double getFrequency()
    {
        return this.frequency;
    }

    public void setFrequency(final double frequency)
    {
        this.frequency = frequency;
    }

    @Override
    public boolean getInUse()
    {
        return this.inUse;
    }

    @Override
    public void setInUse(boolean inUse)
    {
        this.inUse = inUse;
    }

    @Override
    public String toString()
    {
        // The frequency is printed with %f, so it has six decimals and uses the default locale's
        // decimal separator; channel 3 at 435.5 gives "No. 3/435.500000 Mhz".
        return String.format("No. %d/%f Mhz", this.channelId, this.frequency);
    }
}
