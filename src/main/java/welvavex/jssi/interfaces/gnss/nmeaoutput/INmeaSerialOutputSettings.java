package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
 * This interface defines the serial port outputs for the NMEA interface
 */
public interface INmeaSerialOutputSettings extends INmeaOutputSettings 
{	       
	/**
	 * Parity bits specifics
	 */
	public enum Parity
    {
        /**
         * No parity
         */
        None, 
    
        /**
         * Even parity
         */
        Even, 
    
        /**
         * Odd parity
         */
        Odd
    };
	
    /**
     * Gets the value of the Baudrate property
     * @return The Baud Rate
     */
    int getBaudrate();

    /**
     * Sets the Baud rate of the transmitter
     * @param value The Baud rate value
     */
    void setBaudrate(int value);
    
    /**
     * Gets the value Parity property
     * @return The Parity value
     */
    Parity getParity();

    /**
     * Set the Parity value of the transmitter
     * @param value The Parity value
     */
    void setParity(Parity value);
}
