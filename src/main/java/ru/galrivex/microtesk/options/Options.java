/*
 * Parses command-line words against the options in Option and answers value queries from the
 * result. parse first joins each multi-value option with the word after it, then parses with the
 * Commons CLI options built by newCliOptions and keeps the CommandLine. The getters fall back to
 * an option's default value when that option was not given.
 */
package ru.galrivex.microtesk.options;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.ParseException;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The command line read by {@link Option}: option values (or their defaults) and the arguments
 * that follow the options.
 */
public final class Options {
  private final CommandLine commandLine;

  private Options(final CommandLine commandLine) {
    this.commandLine = commandLine;
  }

  public static Options parse(final String... args) throws ParseException {
    InvariantChecks.checkNotNull(args);

    // A multi-valued option takes its values as the one comma-separated word after it, never the
    // tool's arguments that follow.
    final List<String> words = new ArrayList<>();
    // For example, "--preload-target MEM,0,15" becomes "--preload-target=MEM,0,15" and the index
    // skips the joined word. A multi-value option given as the last word is kept alone.
    for (int index = 0; index < args.length; ++index) {
      final Option option = findOption(args[index]);
      if (null != option && option.getArgCount() > 1 && index + 1 < args.length) {
        words.add(args[index] + "=" + args[++index]);
      } else {
        words.add(args[index]);
      }
    }

    return new Options(new DefaultParser().parse(newCliOptions(), words.toArray(new String[0])));
  }

  private static Option findOption(final String word) {
    for (final Option option : Option.values()) {
      // Only the exact long form "--name" matches, so words already written as "--name=value" pass
      // through unchanged.
      if (word.equals("--" + option.getName())) {
        return option;
      }
    }
    return null;
  }

  public static org.apache.commons.cli.Options newCliOptions() {
    final org.apache.commons.cli.Options cliOptions = new org.apache.commons.cli.Options();
    for (final Option option : Option.values()) {
      final org.apache.commons.cli.Option.Builder builder =
          org.apache.commons.cli.Option.builder().longOpt(option.getName()).desc(option.getDescription());
      // A count of 1 takes one value and a count of 0 adds no argument, which makes a flag. A
      // count above 1 splits its value on commas into up to that many values, and the value may be
      // left out.
      if (option.getArgCount() == 1) {
        builder.hasArg();
      } else if (option.getArgCount() > 1) {
        builder.hasArgs().valueSeparator(',').numberOfArgs(option.getArgCount()).optionalArg(true);
      }
      cliOptions.addOption(builder.build());
    }
    return cliOptions;
  }

  public CommandLine getCommandLine() {
    return commandLine;
  }

  /**
   * The arguments that are not options, in order.
   */
  public List<String> getArguments() {
    return commandLine.getArgList();
  }

  public String getValueAsString(final Option option) {
    InvariantChecks.checkNotNull(option);
    // For a multi-value option, Commons CLI returns only its first value here. The other values
    // are available through getCommandLine.
    return commandLine.getOptionValue(option.getName(), option.getDefaultValue());
  }

  public int getValueAsInteger(final Option option) {
    // Integer.decode accepts decimal, 0x hex and leading-zero octal, so "0x10" gives 16. A value
    // that is not a number throws NumberFormatException.
    return Integer.decode(getValueAsString(option));
  }

  public boolean getValueAsBoolean(final Option option) {
    InvariantChecks.checkNotNull(option);
    // A flag is on when it is present or when its default parses as "true". The one flag here
    // defaults to null, so only its presence counts.
    return commandLine.hasOption(option.getName())
        || Boolean.parseBoolean(option.getDefaultValue());
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    for (final Option option : Option.values()) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(option.getName()).append('=');
      // The flag prints true or false, and the others print their value or their default, such as
      // tool=isa when that option is not given. A null default prints as "null".
      sb.append(option.getArgCount() == 0 ? getValueAsBoolean(option) : getValueAsString(option));
    }
    return sb.toString();
  }
}
