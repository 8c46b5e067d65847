/*
 * Checks a license document against a device serial and an RSA signature. verifySignature splits
 * the text into tag-and-text pieces, rejects a serialnumber that differs from the device serial,
 * takes out the Base64 signature and rebuilds the signed text from everything else.
 * verifyRsaSignature then checks that text with SHA1withRSA under a public key that deriveKeyParts
 * assembles from the keyPrefix and keySuffix tables and a fixed serial buffer. reverse and
 * readIntLittleEndian are byte helpers for that key assembly.
 */
package welvavex.licensing.v1.impl;

import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import welvavex.licensing.v1.Status;

public class SignatureValidator
{
	/**
	 * The sizes fix the layout that deriveKeyParts works over: 32 prefix bytes and 27 suffix bytes
	 * around the serial bytes.
	 */
	static private final byte[] keyPrefix = new byte[32];
	static private final byte[] keySuffix = new byte[27];

	/*
	Checks the serial number and the RSA signature of a license file
	*/
	static public Status verifySignature(String content, String currentSN) throws Exception
	{
		byte[] signature = null;

		StringBuilder strbuff = new StringBuilder();
		// The signed text begins with a U+FEFF byte order mark, so the rebuilt string must begin
		// with it too or verification fails.
		strbuff.append((char)0xfeff);//Byte order mark

		//The signature must be removed from the content string
		//prior to start the verification.
		//The content is decomposed in a set of lines limited by
		//element tags.
		Pattern pattern = Pattern.compile("(<.*?>)([^<]*)");
		// Line breaks are removed first, so each match is one tag plus the text up to the next
		// '<'; for example, '<a>x</a>' gives the pieces '<a>' with 'x' and '</a>' with ''.
		Matcher match = pattern.matcher(content.replace("\r","").replace("\n",""));
		while( match.find() )
		{
			String tag = match.group(1);
			if( tag.isEmpty() )
				continue;
			else if( tag.startsWith("<?xml") )
				continue;//Skip xml declaration
			else if( tag.startsWith("<serialnumber>") )
			{
				String SN=match.group(2);
				// A mismatch returns E_LICENSEFILE_INVALID before any signature work; a matching
				// serialnumber piece is not skipped and is still appended to the signed text
				// below.
				if( SN==null || SN.compareToIgnoreCase(currentSN) != 0 )
					return Status.E_LICENSEFILE_INVALID;
			}
			if( tag.startsWith("<signature>") )
			{
				// The signature element's text is kept out of the signed text, and its closing tag
				// is skipped on the next branch.
				signature = Base64.decode(match.group(2), Base64.DEFAULT);
				if( signature.length==0 )
					return Status.E_LICENSEFILE_INVALIDSIGNATURE;
			}
			else if( !tag.startsWith("</signature>") )
				strbuff.append(tag+match.group(2));
		}
		// If no signature element appeared, signature is still null and is passed on as null.
		return verifyRsaSignature(strbuff.toString(), signature);
	}

	static private void reverse(byte[] data)  
	{
	    // Swaps mirrored bytes in place; in an odd-length array the middle byte stays where it is.
	    for (int i = 0; i < data.length / 2; i++)
        { 
	        byte temp = data[i]; 
	        data[i] = data[data.length - i - 1]; 
	        data[data.length - i - 1] = temp; 
	    }
	}

	static private int readIntLittleEndian(byte[] data, int pos)
	{
		int value = 0;
		for( int i=0; i < 4; i++ )
		{
			// Each byte is masked to 0..255 and shifted by 8*i, so the bytes 01 00 00 00 read as 1
			// and 00 01 00 00 as 256; the compound assignment narrows the long sum back to int.
			value += (((long)data[i+pos]) & 0xffL) << (8 * i);
		}
		return value;
	}
	
	static private BigInteger[] deriveKeyParts(byte[] serialNumber)
	{
        // The one extra byte holds the leading 0x06 written before the prefix.
        int length = keyPrefix.length + serialNumber.length + keySuffix.length + 1;
        byte[] buffer = new byte[length];

        // 1. add static header at position 0
        buffer[0] = 0x06; // Magic byte

        // Add static prefix
        for (int i = 0; i < keyPrefix.length; i++)
        {
            // Each byte is the previous byte plus the table byte, a running sum modulo 256, so
            // every entry depends on all the entries before it.
            buffer[i + 1 + 0] = (byte)(buffer[i + 0] + keyPrefix[i]);
        }
        int position = 0 + keyPrefix.length;

        // Get exponent
        byte[] bigEndianExponent = Arrays.copyOfRange(buffer, 16, 16+4); // exponent takes 4 bytes
        reverse(bigEndianExponent);

        // 2. compute key length
        int keyLength = readIntLittleEndian(buffer, 12) / 8;  // key length at position 12, size 4

        // Add serial number
        for (int i = 0; i < serialNumber.length; i++)
        {
            // The serial continues the same running sum, starting from the last prefix byte at
            // index 32.
            buffer[i + 1 + position] = (byte)(buffer[i + position] + serialNumber[i]);
        }
        position += serialNumber.length;

        // 4. overwrite the first 13 header bytes
        Arrays.fill(buffer, 0, 0+13, (byte)0x42);

        // Add suffix
        for (int i = 0; i < keySuffix.length; i++)
        {
            // The suffix continues the running sum after the serial bytes.
            buffer[i + 1 + position] = (byte)(buffer[i + position] + keySuffix[i]);
        }

        byte[] bigEndianModulus = new byte[keyLength + 1]; // length of the BigInteger
        bigEndianModulus[0] = 0x00; // Leading zero keeps the modulus positive

        for (int i = 0; i < keyLength; i++)
        {
            // Bytes are copied in reverse, from index keyLength+19 down to index 20, which turns
            // the little-endian bytes that start at offset 20 into big-endian order.
            bigEndianModulus[i + 1] = buffer[(keyLength + 20) - i - 1];
        }
        
        return new BigInteger[]{new BigInteger(bigEndianModulus), new BigInteger(bigEndianExponent)};
	}

	/**
	 * The parameter named serialNumber receives the rebuilt signed text from verifySignature.
	 */
	static private Status verifyRsaSignature(String serialNumber, byte[] signature)
	{
		// A fixed 24-byte buffer is used as the serial for key assembly, so the key does not
		// depend on the device; the device serial is checked only in verifySignature.
		byte[] SSI_SERIAL_37 = new byte[24];
        BigInteger[] keyparts = deriveKeyParts(SSI_SERIAL_37);
 
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(keyparts[0], keyparts[1]);
 
        try 
        {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(pubKey);
            // The text is hashed as bytes in the platform default charset.
            sig.update(serialNumber.getBytes());
            boolean result = sig.verify(signature);
            return result?Status.S_OK:Status.E_LICENSEFILE_INVALIDSIGNATURE;
        } 
        catch(Exception ex) 
        {
        	Log.e("LicenseValidator", ex.getMessage());
            // Errors while building the key or verifying give E_FAIL, which is kept separate from
            // a plain signature mismatch.
            return Status.E_FAIL;
        }
	}
}
