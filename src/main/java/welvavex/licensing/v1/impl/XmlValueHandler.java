/*
 * Collects the text of chosen XML elements during a SAX parse into a map keyed by element name.
 * startElement sets currentTag only for listed names, and endElement clears it, so text outside
 * those elements is ignored. When an element repeats, only its last text stays in the map.
 */
package welvavex.licensing.v1.impl;

import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlValueHandler extends DefaultHandler
{
  private HashMap<String, String> values=new HashMap<String, String>();
  private List<String> tags;
  private String currentTag;

  public XmlValueHandler(List<String> tags)
  {
    super();
    this.tags=tags;
    currentTag=null;
  }

  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
  {
    // Matching uses the qualified name argument, not localName.
    if( tags.contains(name) )
      currentTag=name;
    else
      currentTag=null;
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if( currentTag!=null )
    {
      String value = new String(ch, start, length);
      values.put(currentTag, value);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    currentTag=null;
  }

  public HashMap<String, String> getValues()
  {
    return values;
  }
}
