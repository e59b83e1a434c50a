/*
 * Stands in for the outside library ru.galrivex.castle, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.castle.util;

import java.io.PrintStream;

/**
 * Prints messages to the standard output and warnings and errors to the standard error. Debug
 * messages are printed only while the debug switch is on (it starts off).
 */
public final class Logger {
  private static boolean debug = false;

  private Logger() {}

  public static void setDebug(final boolean value) {
    debug = value;
  }

  public static void debug(final String format, final Object... args) {
    if (debug) {
      print(System.out, "", format, args);
    }
  }

  public static void message(final String format, final Object... args) {
    print(System.out, "", format, args);
  }

  public static void warning(final String format, final Object... args) {
    print(System.err, "Warning: ", format, args);
  }

  public static void error(final String format, final Object... args) {
    print(System.err, "Error: ", format, args);
  }

  /** Text given with no arguments is printed as it is, so a '%' in it is kept. */
  private static void print(
      final PrintStream stream, final String prefix, final String format, final Object... args) {
    final String text = null == args || args.length == 0 ? format : String.format(format, args);
    stream.println(prefix + text);
  }
}
