package mapwork.swift.system;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

/**
 * The attribute half of an ESRI shapefile: a dBASE III table (.dbf). Text is EUC-KR (the code page
 * the app uses elsewhere), marked with the Korean language driver id 0x79 (code page 949).
 */
final class DbfFile
{
	static final Charset CHARSET = Charset.forName("EUC-KR");

	/**
	 * A column: name, dBASE type (C, N, F, D, L) and width and decimals in bytes.
	 */
	static final class Field
	{
		String name;
		byte type;
		int length;
		int decimals;
	}

	private DbfFile()
	{
	}

	/**
	 * Reads the columns into fields and the records, trailing blanks trimmed, into rows; a deleted
	 * record gives null.
	 */
	static void Read(File dbf, List<Field> fields, List<String[]> rows) throws IOException
	{
		byte[] bytes = Files.readAllBytes(dbf.toPath());
		ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
		int count = buf.getInt(4), headerLength = buf.getShort(8) & 0xffff, recordLength = buf.getShort(10) & 0xffff;
		for (int pos = 32; pos + 32 <= headerLength && bytes[pos] != 0x0D; pos += 32)
		{
			Field field = new Field();
			int end = pos;
			while (end < pos + 11 && bytes[end] != 0)
				end++;
			field.name = new String(bytes, pos, end - pos, CHARSET).trim();
			field.type = bytes[pos + 11];
			field.length = bytes[pos + 16] & 0xff;
			field.decimals = bytes[pos + 17] & 0xff;
			fields.add(field);
		}
		for (int i = 0; i < count && headerLength + (i + 1) * recordLength <= bytes.length; i++)
		{
			int pos = headerLength + i * recordLength;
			String[] values = null;
			if (bytes[pos] != '*')
			{
				values = new String[fields.size()];
				pos++;
				for (int f = 0; f < values.length; f++)
				{
					String text = new String(bytes, pos, fields.get(f).length, CHARSET);
					values[f] = fields.get(f).type == 'C' ? text.replaceAll("[\\s\\x00]+$", "") : text.trim();
					pos += fields.get(f).length;
				}
			}
			rows.add(values);
		}
	}

	/**
	 * Writes a new table of the columns and rows: text left-aligned (numbers right-aligned),
	 * padded with blanks and cut to the column's width.
	 */
	static void Write(File dbf, List<Field> fields, List<String[]> rows) throws IOException
	{
		int recordLength = 1;
		for (Field field : fields)
			recordLength += field.length;
		int headerLength = 32 + 32 * fields.size() + 1;
		ByteBuffer buf = ByteBuffer.allocate(headerLength + rows.size() * recordLength + 1).order(ByteOrder.LITTLE_ENDIAN);
		Calendar today = Calendar.getInstance();
		buf.put((byte) 0x03).put((byte) (today.get(Calendar.YEAR) - 1900)).put((byte) (today.get(Calendar.MONTH) + 1))
				.put((byte) today.get(Calendar.DAY_OF_MONTH));
		buf.putInt(rows.size()).putShort((short) headerLength).putShort((short) recordLength);
		buf.put(29, (byte) 0x79);
		for (int f = 0; f < fields.size(); f++)
		{
			Field field = fields.get(f);
			int pos = 32 + 32 * f;
			byte[] name = fit(field.name, 10);
			buf.position(pos);
			buf.put(name);
			buf.put(pos + 11, field.type);
			buf.put(pos + 16, (byte) field.length);
			buf.put(pos + 17, (byte) field.decimals);
		}
		buf.position(headerLength - 1);
		buf.put((byte) 0x0D);
		for (String[] values : rows)
		{
			buf.put((byte) ' ');
			for (int f = 0; f < fields.size(); f++)
			{
				Field field = fields.get(f);
				byte[] text = fit(values[f], field.length);
				boolean right = field.type == 'N' || field.type == 'F';
				for (int i = text.length; right && i < field.length; i++)
					buf.put((byte) ' ');
				buf.put(text);
				for (int i = text.length; !right && i < field.length; i++)
					buf.put((byte) ' ');
			}
		}
		buf.put((byte) 0x1A);
		Files.write(dbf.toPath(), buf.array());
	}

	/**
	 * The text's bytes, cut at a whole character so that they fit in the width.
	 */
	private static byte[] fit(String text, int width)
	{
		byte[] bytes = text.getBytes(CHARSET);
		while (bytes.length > width)
		{
			text = text.substring(0, text.length() - 1);
			bytes = text.getBytes(CHARSET);
		}
		return bytes;
	}
}
