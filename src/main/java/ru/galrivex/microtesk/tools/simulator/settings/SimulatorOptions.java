/*
 * Builds simulator settings from parsed command-line options, plus a list of memory-image preload
 * requests. The inherited settings always get start and end addresses of 0 and an empty frame
 * index register. The preload requests come from walking the raw command-line options in their
 * given order and pairing target options with source options. Both the settings and the requests
 * are computed once, in the constructor.
 */
package ru.galrivex.microtesk.tools.simulator.settings;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.memory.loader.MemoryImageLoader;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class SimulatorOptions extends SimulatorParameters {
  /**
   * Requests in the order their option pairs completed on the command line; the getter returns
   * this same list.
   */
  private final List<MemoryImageLoader.Request> preloadRequests;

  public SimulatorOptions(final Options options) {
    super(
        options.getValueAsString(Option.PROGRAM_COUNTER_NAME),
        options.getValueAsString(Option.MEMORY_NAME),

        ToolUtils.getOutDir(options),
        options.getValueAsInteger(Option.INSTRUCTION_SIMULATION_LIMIT),
        ToolUtils.getFinalInstruction(options),

        options.getValueAsString(Option.TRACER_RECORD_TYPE),

        0,
        0,

        ""
    );
    preloadRequests  = parseMemoryImagePreloadOptions(options);
  }

  /**
   * Logs the inherited toString, so the preload requests do not appear in the output.
   */
  public static void printOptions(final String toolName,  final SimulatorOptions options) {
    InvariantChecks.checkNotNull(options);
    Logger.debug(String.format("%s settings: %s", toolName, options.toString()));
  }

  public List<MemoryImageLoader.Request> getPreloadRequests() {
    return preloadRequests;
  }

  /**
   * Keeps one pending target and one pending source. A request is made when an option reads
   * successfully while the other side is already set, so a target then a source, or a source then
   * a target, yields one request. A second option of the same kind before its partner overwrites
   * the pending one.
   */
  private static List<MemoryImageLoader.Request> parseMemoryImagePreloadOptions(Options opts) {
    CommandLine commandLine = opts.getCommandLine();
    ImageDetails source = new ImageDetails();
    ImageDetails target = new ImageDetails();
    ArrayList<MemoryImageLoader.Request> reqs = new ArrayList<>();
    for (org.apache.commons.cli.Option opt : commandLine.getOptions()) {
      String name = opt.getLongOpt();
      if (Option.PRELOAD_TARGET.getName().equals(name) && target.readOption(opt) && source.isSet()) {
        makeRequest(reqs, target, source);
      }
      if (Option.PRELOAD_SOURCE.getName().equals(name) && source.readOption(opt) && target.isSet()) {
        makeRequest(reqs, target, source);
      }
    }

    return reqs;
  }

  /**
   * A target hi above 0 can only come from three values with hi > lo >= 0, so it selects a target
   * range with the source's low offset. Otherwise the source's lo and hi bound the read, with hi
   * -1 when none was given. Example: a target "m 0 0x100" gives hi 256, so the first form is used.
   */
  private static void makeRequest(
      List<MemoryImageLoader.Request> reqs,
      ImageDetails target,
      ImageDetails source) {
    try {
      if (target.hi > 0) {
        reqs.add(
            MemoryImageLoader.request(
                target.name,
                target.lo,
                target.hi,
                Path.of(source.name),
                source.lo
            )
        );
      } else {
        reqs.add(
            MemoryImageLoader.request(
                target.name,
                target.lo,
                Path.of(source.name),
                source.lo,
                source.hi
            )
        );
      }
      // Both sides are cleared only after a successful request; on IOException they stay set.
      target.reset();
      source.reset();
    } catch (IOException e) {
      Logger.warning(PRELOAD_SOURCE_WARNING, source.name, e.getMessage());
    }

  }

  /**
   * values[0] is the target name or the source path; an empty name marks the unset state.
   */
  private static class ImageDetails {

    String name;
    long lo;
    long hi;

    ImageDetails() {
      reset();
    }

    void reset() {
      name = "";
      lo = -1;
      hi = -1;
    }

    boolean isSet() {
      return !name.isEmpty();
    }

    /**
     * A missing low offset defaults to 0 and a missing high offset to -1. Example: {"a.bin", "16"}
     * gives lo 16 and hi -1, while {"a.bin", "16", "16"} is rejected because hi must exceed lo. A
     * rejected offset leaves the earlier contents in place, but an option without values resets
     * them.
     */
    boolean readOption(org.apache.commons.cli.Option opt) {
      String optName = opt.getLongOpt();
      String [] values = opt.getValues();
      if (values != null) {
        try {
          long offsetLo = 0;
          long offsetHi = -1;
          if (values.length > 1) {
            offsetLo = parseLong(values[1]);
            if (offsetLo < 0) {
              Logger.warning(PRELOAD_LO_WARNING, values[1], optName);
              return false;
            }
          }
          if (values.length > 2) {
            offsetHi = parseLong(values[2]);
            if (offsetHi <= offsetLo) {
              Logger.warning(PRELOAD_HI_WARNING, values[2], optName);
              return false;
            }
          }
          name = values[0];
          lo = offsetLo;
          hi = offsetHi;
          return true;
        } catch (NumberFormatException e) {
          Logger.warning(PRELOAD_FORMAT_WARNING, optName);
          return false;
        }
      }
      reset();
      return false;
    }
  }

  // Accepts decimal numbers or hexadecimal ones prefixed with "0x".
  private static long parseLong(String s) {
    // Parses the digits after the prefix in radix 16, so "0x1F" gives 31. A bare "0x" throws
    // NumberFormatException, which readOption reports as a warning.
    if (s.startsWith("0x")) {
      return Long.parseLong(s, 2, s.length(), 16);
    }
    return Long.parseLong(s);
  }

  /**
   * These are format templates passed with their arguments to Logger.warning; each rejected option
   * is skipped without stopping the parse.
   */
  private static String PRELOAD_SOURCE_WARNING = "Ignoring the option to load an image from %s, reason: %s";
  private static String PRELOAD_LO_WARNING = "Low offset argument %s for the option %s is negative, ignoring the option";
  private static String PRELOAD_HI_WARNING = "High offset argument %s for the option %s is not greater than low offset, ignoring the option";
  private static String PRELOAD_FORMAT_WARNING = "An offset argument for the option %s has wrong number format, ignoring the option";

}
