/*
 * Parses a license XML document once in the constructor, then looks up product elements by guid
 * and turns a match into a LicenseProduct. Fields absent from a product keep defaults: type none,
 * activation at the epoch, expiration at the latest Date, and empty application data. A date that
 * fails to parse makes the lookup return null.
 */
package welvavex.jssi.license;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProductXmlParser
{

	private Document document;

	public ProductXmlParser(String xml) throws ParserConfigurationException, SAXException, IOException
	{
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// Reject DTDs so external entities are never resolved, where the parser supports it
		try
		{
			dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e)
		{
			// feature not supported by this parser
		}
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		// Turns the string into bytes with the platform default charset before the DOM parser
		// reads it.
		ByteArrayInputStream inputStream = new ByteArrayInputStream(xml.getBytes());
		document = dBuilder.parse(inputStream);
		// Merges adjacent text nodes across the whole tree before any lookup.
		document.getDocumentElement().normalize();
	}

	public LicenseProduct findProduct(String productGuid)
	{
		try
		{

			// Tag lookups here match descendants at any depth, and only the first guid, type, date
			// or applicationdata element of a product is read.
			NodeList productList = document.getElementsByTagName("product");

			for (int i = 0; i < productList.getLength(); i++)
			{
				Element productElement = (Element) productList.item(i);
				NodeList guidElements = productElement.getElementsByTagName("guid");

				if (guidElements.getLength() > 0)
				{
					String guid = guidElements.item(0).getTextContent();
					// Guids match ignoring case, the first matching product in document order
					// wins, and productGuid must not be null.
					if(productGuid.equalsIgnoreCase(guid)){

						int type = LicenseProduct.TYPE_NONE;
						Date activation = new Date(0);
						Date expiration = new Date(Long.MAX_VALUE);
						String applicationData = "";

						NodeList typeElements = productElement.getElementsByTagName("type");
						if(typeElements.getLength() > 0){
							// Lowercased first, so "TIMED" maps to timed and "Full" to full; any
							// other text, such as "trial", gives TYPE_OTHER.
							String typeString = typeElements.item(0).getTextContent().toLowerCase();
							if(typeString.equals("timed"))
								type = LicenseProduct.TYPE_TIMED;
							else if(typeString.equals("full"))
								type = LicenseProduct.TYPE_FULL;
							else
								type = LicenseProduct.TYPE_OTHER;
						}

						NodeList activationElements = productElement.getElementsByTagName("activation");
						if(activationElements.getLength()>0){
							String activationDateString = activationElements.item(0).getTextContent();
							// Dates must be month, day and four-digit year separated by slashes; a
							// parse failure jumps to the catch below and the method returns null.
							activation = new SimpleDateFormat("MM/dd/yyyy").parse(activationDateString);
						}

						NodeList expirationElements = productElement.getElementsByTagName("expiration");
						if(expirationElements.getLength()>0){
							String expirationDateString = expirationElements.item(0).getTextContent();
							expiration = new SimpleDateFormat("MM/dd/yyyy").parse(expirationDateString);
						}

						NodeList appDataElements = productElement.getElementsByTagName("applicationdata");
						if(appDataElements.getLength()>0)
							applicationData = appDataElements.item(0).getTextContent();

						return new LicenseProduct(guid,type,activation,expiration,applicationData);
					}
				}
			}
		} catch (ParseException e)
		{

		}

		// Reached when no product matches or when a date failed to parse.
		return null;
	}
}
