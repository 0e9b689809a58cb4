// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit;

/**
 * Maps each color and format to a section-sign code, and rewrites alternate-character codes into
 * that form.
 */
public enum ChatColor
{
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
	MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	private static final String CODES = "0123456789abcdefklmnor";

	@Override
	public String toString()
	{
		return "\u00a7" + CODES.charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
	{
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
		{
			char code = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(code) >= 0)
			{
				chars[i] = '\u00a7';
				chars[i + 1] = code;
			}
		}
		return new String(chars);
	}
}
