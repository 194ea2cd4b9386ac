/*
 * Holds null-tolerant string helpers: null-safe equality, US-locale formatting, blank and empty
 * checks, whitespace replacement, HTML-to-Spanned conversion and UTF-8 decoding. Several methods
 * only delegate to equalsNullSafe, isEmpty or isNotBlank, so each alias behaves exactly like its
 * target.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

public final class StringUtils 
{
   /**
    * Two nulls count as equal, and null against any non-null string is false.
    */
   public static boolean equalsNullSafe(String str1, String str2) 
   {
       if (str1 == null) 
       {
           return str2 == null;
       }
       return str1.equals(str2);
   }
   public static String format(String string, Object... info)
   {
       // With no arguments the string is returned untouched, so format("100%") gives "100%" where
       // String.format would throw on the lone %.
       if(info == null || info.length <= 0)
       {
           return string;
       }
       // Locale.US pins separators, so format("%.1f", 1.5) gives "1.5" on any device locale.
       return String.format(Locale.US, string, info);
   }
   public static boolean isBlank(String string)
   {
       // Blank means null or only characters that trim removes, so "  " is blank but "a" is not.
       return string == null || "".equals(string.trim());
   }
   public static boolean isNotBlank(String string)
   {
       return !isBlank(string);
   }
   public static Spanned toSpanned(String string)
   {
       if(string == null)
       {
           return null;
       }
     
       // Flag 0 is the legacy HTML mode, and this two-argument overload needs API level 24 or
       // later.
       return Html.fromHtml(string, 0);
   }
   public static String replaceWhitespaceTrimmed(String string, String replacement)
   {
       if(string == null)
       {
           return "";
       }
       // Each whitespace character is replaced on its own, not as a run: " a  b " with "_" becomes
       // "a__b".
       return string.trim().replaceAll("\\s", replacement);
   }
   public static String replaceWhitespace(String in, String replacement, boolean isTryTrim)
   {
       if(in == null)
       {
           return "";
       }
       
           // When isTryTrim is false, leading and trailing whitespace is kept and replaced too, so
           // " a" with "_" gives "_a".
           return (isTryTrim ? in.trim() : in).replaceAll("\\s", replacement);
   }
   private static Charset UTF8 = Charset.forName("UTF-8");
   public static String toUtf8String(final byte[] utf8)
   {
       return new String(utf8, UTF8);
   }
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");
   /**
    * Unlike isBlank, this checks length only, so " " is not empty.
    */
   public static boolean isEmpty(CharSequence string)
   {
       return string == null || string.length() == 0;
   }
   public static boolean isNotEmpty(CharSequence string)
   {
       return !isEmpty(string);
   }
   public static boolean isNullOrEmpty(CharSequence string)
   {
       return isEmpty(string);
   }
   public static boolean isNotNullOrEmpty(CharSequence string)
   {
       return !isEmpty(string);
   }
   public static boolean hasText(String string)
   {
       return isNotBlank(string);
   }
   public static boolean safeEquals(String str1, String str2)
   {
       return equalsNullSafe(str1, str2);
   }
}
