/*
 * Parses one attribute condition into a field name and a compiled pattern once. Each row is then
 * tested by finding that field's index in the data set and matching the value at that index.
 */
package mapwork.swift.system;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An attribute condition: {@code Field = 'text'} or {@code Field LIKE 'pattern'} (% any text, _ one
 * character, letters in either case). A quote inside the text is written ''. Field names are
 * matched in either case. A condition that can't be read matches nothing.
 */
public class QueryFilter
{
	private static final Pattern CONDITION = Pattern.compile("\\s*(\\S+?)\\s*(=|\\s[Ll][Ii][Kk][Ee]\\s)\\s*'(.*)'\\s*", Pattern.DOTALL);

	private String mField;
	private Pattern mValue;

	public static QueryFilter CreateQueryFilter(String where)
	{
		QueryFilter filter = new QueryFilter();
		Matcher m = CONDITION.matcher(" " + where);
		if (m.matches())
		{
			filter.mField = m.group(1);
			// Unescapes quotes: 'O''Neil' gives O'Neil. The text runs up to the last quote.
			String text = m.group(3).replace("''", "'");
			if (m.group(2).equals("="))
			{
				// Equality is exact and case-sensitive, with the whole text quoted literally.
				filter.mValue = Pattern.compile(Pattern.quote(text));
			}
			else
			{
				StringBuilder regex = new StringBuilder();
				// Splitting before and after each % and _ keeps them as separate pieces: "a%b_"
				// gives \Qa\E.*\Qb\E. and the rest of the text stays quoted.
				for (String piece : text.split("((?<=[%_])|(?=[%_]))"))
					regex.append(piece.equals("%") ? ".*" : piece.equals("_") ? "." : Pattern.quote(piece));
				filter.mValue = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
			}
		}
		return filter;
	}

	boolean Matches(FeatureDataSet dataSet, String[] values)
	{
		// When no field was parsed the loop never runs, so the condition matches nothing.
		// Otherwise the first field whose name matches decides, and the whole value must match.
		for (int i = 0; mField != null && i < dataSet.GetFieldCount(); i++)
		{
			if (dataSet.GetFieldName(i).equalsIgnoreCase(mField))
				return mValue.matcher(values[i]).matches();
		}
		return false;
	}
}
