package welvavex.jssi.interfaces;

/**
 * Is thrown when an error occurs at the GSM modem.
 */
public class GSMModemException extends SsiException {

    /**
     * The three flags are independent and can each be changed after construction through their
     * setters.
     */
    private static final long serialVersionUID = 1L;

    private boolean isLinkDown;
    private boolean isSimCardNotDetected;
    private boolean isSimCardLocked;


    /**
     * Constructor of a GSMModemException exception.
     * @param isLinkDown Indicates whether the link to the GSM modem is down
     * @param isSimCardNotDetected Indicates whether an SIM card not detected exception occurred
     * @param isSimCardLocked Indicates whether the SIM card is locked
     * @param message Error message.
     * @param errorCode error code.
     */
    public GSMModemException(boolean isLinkDown, boolean isSimCardNotDetected, boolean isSimCardLocked, String message, int errorCode) {
        super(message, errorCode);
        // The flags are set after super(), so getMessage() is built only from the message and the
        // error code.
        this.isLinkDown = isLinkDown;
        this.isSimCardNotDetected = isSimCardNotDetected;
        this.isSimCardLocked = isSimCardLocked;
    }


    /**
     * Indicates whether the link to the GSM modem is down
     * @return true if link is down otherwise false
     **/
    public  boolean getIsLinkDown(){
        return isLinkDown;
    }

    /**
     * Set the value whether the link to the GSM modem is down
     * @param linkDown value is link down
     **/
    public void setIsLinkDown(boolean linkDown){
        // Changes only this flag. The message and error code stay as constructed.
        isLinkDown = linkDown;
    }

    /**
     *  Indicates whether an SIM card error has happened. (Not detected).
     * @return true if SIM card is not detected otherwise false
     **/
    public boolean getIsSimCardNotDetected(){
        return isSimCardNotDetected;
    }

    /**
     * Set the value whether an SIM card error has happened. (Not detected).
     * @param simCardNotDetected value is SIM card not detected
     **/
    public void setIsSimCardNotDetected(boolean simCardNotDetected){
        // Changes only this flag. The message and error code stay as constructed.
        isSimCardNotDetected = simCardNotDetected;
    }


    /**
     * Indicates whether the SIM card is locked. (PIN, PUK...)
     * @return true is SIM card is locked otherwise false
     **/
    public boolean getIsSimCardLocked(){
        return isSimCardLocked;
    }

    /**
     * Set the value whether the SIM card is locked. (PIN, PUK...)
     * @param simCardLocked value is SIM card locked
     **/
    public void setIsSimCardLocked(boolean simCardLocked){
        // Changes only this flag. The message and error code stay as constructed.
        isSimCardLocked = simCardLocked;
    }

}
