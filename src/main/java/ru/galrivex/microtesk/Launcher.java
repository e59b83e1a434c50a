/*
 * Parses the command line into options, then picks a tool by the value of the tool option together
 * with the number of positional arguments, and returns that tool's own success flag. Four tool and
 * count pairs are accepted. A parse failure, or any other pair, logs an error, prints the usage
 * help and returns false. main turns a false result into exit status 1.
 */
package ru.galrivex.microtesk;

import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.ParseException;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.mmu.translator.MmuTranslator;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.isa.IsaListing;
import ru.galrivex.microtesk.tools.oracle.Oracle;
import ru.galrivex.microtesk.tools.simulator.Simulator;

/**
 * The program's start: reads the command line and runs the tool it names with the arguments that
 * follow the options.
 */
public final class Launcher {
  private Launcher() {}

  /**
   * Lists each tool with its positional arguments. The checks in run accept exactly these counts,
   * so the two must change together.
   */
  private static final String USAGE = "--tool isa <model> | --tool simulator <model> <program>"
      + " | --tool oracle <model> <program> <trace> <resource dir> | --tool mmu <specification>";

  public static void main(final String[] args) {
    if (!run(args)) {
      System.exit(1);
    }
  }

  public static boolean run(final String... args) {
    final Options options;
    try {
      // A malformed command line raises ParseException; the help then shows the options built by
      // newCliOptions.
      options = Options.parse(args);
    } catch (final ParseException e) {
      Logger.error(e.getMessage());
      new HelpFormatter().printHelp(USAGE, Options.newCliOptions());
      return false;
    }

    final String tool = options.getValueAsString(Option.TOOL);
    final List<String> arguments = options.getArguments();

    // The literal is compared first, so a missing tool option (null) just falls through. For
    // example, "--tool simulator m p" gives two arguments and reaches Simulator, while the same
    // tool with one argument ends at the error below.
    if ("isa".equals(tool) && arguments.size() == 1) {
      return IsaListing.createIsaList(options, arguments.get(0));
    }

    if ("simulator".equals(tool) && arguments.size() == 2) {
      return Simulator.simulate(options, arguments.get(0), arguments.get(1));
    }

    if ("oracle".equals(tool) && arguments.size() == 4) {
      return Oracle.predict(
          options, arguments.get(0), arguments.get(1), arguments.get(2), arguments.get(3));
    }

    if ("mmu".equals(tool) && arguments.size() == 1) {
      return MmuTranslator.translate(options, arguments.get(0));
    }

    // Reached for an unknown or absent tool, or for a known tool with the wrong argument count.
    Logger.error("Wrong tool or arguments: %s %s", tool, arguments);
    new HelpFormatter().printHelp(USAGE, Options.newCliOptions());
    return false;
  }
}
