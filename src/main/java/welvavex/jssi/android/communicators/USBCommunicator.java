/*
 * Finds an attached USB device by vendor and product id, waits for the user's USB permission,
 * opens it, claims interface 0 and picks its bulk IN and OUT endpoints. A background reader thread
 * then passes every bulk read to byteArrayReceivedListener, and pushMessage writes with bulk
 * transfers on the OUT endpoint. connect must succeed before pushMessage or the reader can work.
 * disconnect sets stopThread before it closes the connection, then waits for the reader to finish.
 */
package welvavex.jssi.android.communicators;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * This class extends the class {@link CommunicatorBase}. This class is used to communicate with JSSI compatible device over USB
 * port.
 */
public class USBCommunicator extends CommunicatorBase
{
   private Context context;
   /**
    * Volatile because the reader thread polls it. disconnect sets it to true before closing, so
    * the failed read that follows is not reported as LinkDown.
    */
   private volatile boolean stopThread = false;
   private Thread readThread = null;
   private UsbDevice usbdevice;   
   private UsbDeviceConnection usbconn;
   private UsbEndpoint epIn;
   private UsbEndpoint epOut;
   private UsbInterface usbIf;
   /**
    * Monitor shared by connect and mUsbReceiver for the permission handshake. waitusbdone is set
    * only when permission is granted for a non-null device. waitusbreplied is set on any reply,
    * granted or not.
    */
   private Object waitusb;
   private boolean waitusbdone;
   private boolean waitusbreplied;
   private int vendorId;
   private int productId;
	    
   private Runnable readthreadrun = new Runnable()
   {
	@Override
	public void run()
	{
		// A single 65528-byte buffer is reused for every read. A listener that keeps data after
		// onMessageReceived returns must copy the first readlen bytes.
		byte[] buffer = new byte[65528];
        int readlen;
        
        while (!stopThread)
        {
            try
            {
                // A timeout of 0 makes bulkTransfer block until data arrives or the transfer
                // fails. A return of 0 simply loops again.
                readlen = usbconn.bulkTransfer(epIn, buffer, buffer.length, 0);           	
                if (readlen > 0)
                {
                	if(byteArrayReceivedListener != null)
                	{
                        // Listener exceptions are caught here so one failing callback does not end
                        // the read loop.
                        try {
                            byteArrayReceivedListener.onMessageReceived(buffer, readlen);
                        } catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                	}
                }
                else if( readlen < 0)
                {
                    // A negative length during disconnect is expected, so LinkDown is reported
                    // only when the stop was not requested.
                    if (!stopThread)
                    	setConnectionState(ConnectionState.LinkDown);                	
                    break;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                if (!stopThread)
                	setConnectionState(ConnectionState.LinkDown);                	
                break;
            }
        }
	}
   };

   /**
    * The same action string names the PendingIntent and the receiver's IntentFilter, which pairs
    * the permission reply with this receiver.
    */
   private static final String ACTION_USB_PERMISSION = "welvavex.jssi.android.communicators.USBCommunicator.USB_PERMISSION";
   
   private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if (ACTION_USB_PERMISSION.equals(action)) {
	            synchronized (this) {
	                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

	                // The default of false makes a reply without the extra count as a denial.
	                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
	                    if(device != null){
	                        waitusbdone = true; 
	                    }
	                } 
	                else 
	                {
	                    Log.d("USBCommunicator", "permission denied for device " + device);
	                }
	                
	                // The flag is set before notify, under the monitor, so connect's while loop
	                // exits even if this reply comes before connect starts waiting.
	                synchronized(waitusb)
	                {
	                	waitusbreplied = true;
	                	waitusb.notify();
	                }
	            }
	        }
	    }
	};
   
   /**
    * USBCommunicator constructor takes the vendor ID and product ID of the USB
    * device. This communicator uses these values to select the correct USB device.
    * 
    * @param context Android application context.
    * @param vendorId Vendor identification number.
    * @param productId Product identification number.
    */
   public USBCommunicator(Context context, int vendorId, int productId)
   {
	   Log.d("USBCommunicator", "welvavex.jssi.android.communicators.USBCommunicator.USBCommunicator()");
	   this.context = context;
	   this.vendorId = vendorId;
	   this.productId = productId;
   }
   
	@Override
    public boolean connect()
    {
		boolean result = false;
		try
		{
	    	UsbManager manager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
	    	HashMap<String, UsbDevice> devices = manager.getDeviceList();
	    	Iterator<UsbDevice> deviceIterator = devices.values().iterator();
	    	while(deviceIterator.hasNext())
	        {
	    		UsbDevice device = deviceIterator.next();
	    		// The first device whose vendor and product ids both match is used.
	    		if(device.getProductId() == productId &&
	            		device.getVendorId() == vendorId) 
	    		{
	    			usbdevice = device;
	            	break;
	    		}	
	        }
	    	
	    	if(usbdevice == null)
	    	{
	    		Log.d("USBCommunicator", "usbdevice does not exist");
	    		return false;
	    	}

	        try
	    	{
	        	// A new monitor and cleared flags on each connect keep a reply from an earlier
	        	// attempt from counting.
	        	waitusb = new Object();
	        	waitusbdone = false;
	        	waitusbreplied = false;
	    		PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(ACTION_USB_PERMISSION), 0);
	    		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
	    		// The receiver runs on its own HandlerThread, so onReceive can still be delivered
	    		// while the calling thread is blocked in waitusb.wait().
	    		HandlerThread receiverThread = new HandlerThread("USBCommunicator");
	    		receiverThread.start();
	    		context.registerReceiver(mUsbReceiver, filter, null, new Handler(receiverThread.getLooper()));
	    		
	            manager.requestPermission(usbdevice, mPermissionIntent);
	            // The wait has no timeout; connect blocks until the receiver has replied.
	            synchronized(waitusb)
	            {
		            while(!waitusbreplied)
		            	waitusb.wait();
	            }
	            
	            // Once the reply is in, the receiver and its thread are no longer needed.
	            context.unregisterReceiver(mUsbReceiver);
	            receiverThread.quit();
	    	}
	    	catch(Exception ex)
	    	{
	    		ex.printStackTrace();
	    	}
	        
	        // waitusbdone is still false if permission was denied, the device was null, or an
	        // exception interrupted the handshake.
	        if(!waitusbdone)
	        {
	        	Log.d("USBCommunicator", "wait usb failed");
	        	return false;
	        }

            //Open the connection
    	    usbconn = manager.openDevice(usbdevice);
    	    
            //Claim the first interface of the device
    	    usbIf = usbdevice.getInterface(0);
            // Passing true forces the claim, detaching any kernel driver bound to the interface.
            if(!usbconn.claimInterface(usbIf, true))
            {
                Log.d("USBCommunicator", "claimInterface failed");
                usbconn.close();
                return false;
            }
            
            //retrieve the endpoints
            for(int i = 0; i < usbIf.getEndpointCount(); ++i)    
            {
                // Only bulk endpoints are kept. If there are several in one direction, the last
                // one found replaces the earlier ones.
                if(usbIf.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)    	                                
                {
                    if(usbIf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN)
                    {
    	                epIn = usbIf.getEndpoint(i);
                    }
                    else
                    {
    	                epOut = usbIf.getEndpoint(i);
                    }
                }
            }
            
            // Both directions are required, so the interface is released and the connection closed
            // before returning false.
            if((epIn == null) || (epOut == null))
            {
                Log.d("USBCommunicator", "can not get endPoint");
                usbconn.releaseInterface(usbIf);
                usbconn.close();
                return false;
            }

            // Cleared here because an earlier disconnect leaves it set to true.
            stopThread = false;
            readThread = new Thread(readthreadrun);                                                     
            readThread.start();
            
            result = true;
		}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}            	
    	return result;
    }

	@Override
    public boolean disconnect()
    {
		Log.i("USBCommunicator", "disconnect()");
		boolean result = false;
		if(usbconn!=null)
		{
			// Set first, so the reader treats its failing read as a requested stop.
			stopThread = true;
			try{
				usbconn.releaseInterface(usbIf);
				usbIf = null;
			    usbconn.close();
			    usbconn = null;
			    usbdevice = null;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				// Waits at most 3000 ms for the reader. result becomes true even if the thread is
				// still running after the timeout.
				readThread.join(3000);
				readThread = null;
				
				epIn = null;
				epOut = null;
				result = true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
        return result;
    }
    
	@Override
    public void pushMessage(byte[] message)
    {
        try
        {
            // The write gives up after 3000 ms. A short or failed write is only logged and never
            // retried, and the caller receives no status.
            int writelen = usbconn.bulkTransfer(epOut, message, message.length, 3000);
            if(writelen != message.length)
            {
            	Log.d("USBCommunicator", "write to usb expect "+ message.length + " bytes, but transferred " + writelen + " bytes");
            }
        }
        catch (Exception ex)
        {
             ex.printStackTrace();
        }
     }
}
