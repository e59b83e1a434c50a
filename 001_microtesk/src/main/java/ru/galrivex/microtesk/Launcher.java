package ru.galrivex.microtesk;

import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.ParseException;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.isa.IsaListing;

/**
 * The program's start: reads the command line and runs the tool it names with the arguments that
 * follow the options.
 */
public final class Launcher {
  private Launcher() {}

  private static final String USAGE = "--tool isa <model>";

  public static void main(final String[] args) {
    if (!run(args)) {
      System.exit(1);
    }
  }

  public static boolean run(final String... args) {
    final Options options;
    try {
      options = Options.parse(args);
    } catch (final ParseException e) {
      Logger.error(e.getMessage());
      new HelpFormatter().printHelp(USAGE, Options.newCliOptions());
      return false;
    }

    final String tool = options.getValueAsString(Option.TOOL);
    final List<String> arguments = options.getArguments();

    if ("isa".equals(tool) && arguments.size() == 1) {
      return IsaListing.createIsaList(options, arguments.get(0));
    }

    Logger.error("Wrong tool or arguments: %s %s", tool, arguments);
    new HelpFormatter().printHelp(USAGE, Options.newCliOptions());
    return false;
  }
}
