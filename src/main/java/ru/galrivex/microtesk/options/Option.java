/*
 * Lists the command-line options, each with a long name, a default value, a description and the
 * number of values it takes. The three-argument constructor gives a count of 1. The flag passes 0
 * and the preload options pass 3. Options uses the count to decide how each option is parsed and
 * printed.
 */
package ru.galrivex.microtesk.options;

/**
 * The command-line options: each with its long name, its default value (a flag has none) and a
 * description.
 */
public enum Option {
  TOOL("tool", "isa", "tool to run: isa (ISA listing), simulator, oracle"),
  OUTPUT_DIR("output-dir", "output", "directory for the tools' output"),
  PROGRAM_COUNTER_NAME("pc-name", "CIA", "name of the program counter register"),
  MEMORY_NAME("memory-name", "MEM", "name of the main memory storage"),
  INSTRUCTION_SIMULATION_LIMIT("execution-limit", "1000", "how many times one instruction may run"),
  FINAL_INSTRUCTION("final-instruction", "", "text of the instruction that ends a program"),
  TRACER_RECORD_TYPE("tracer-record", "default", "kind of the tracer's records"),
  /**
   * Takes three comma-separated values such as storage,lo,hi. A null default means there is no
   * value when the option is absent.
   */
  PRELOAD_TARGET("preload-target", null, "storage,lo[,hi] that a memory image is loaded to", 3),
  PRELOAD_SOURCE("preload-source", null, "file[,lo[,hi]] of a memory image to load", 3),
  /**
   * A count of 0 makes this a flag: being present turns it on, and its null default reads as
   * false.
   */
  RUN_ALL_PROGRAMS("run-all-programs", null, "the oracle runs every program of a folder", 0);

  private final String name;
  private final String defaultValue;
  private final String description;
  private final int argCount;

  /**
   * An option that takes one value gets an argument count of 1.
   */
  Option(final String name, final String defaultValue, final String description) {
    this(name, defaultValue, description, 1);
  }

  Option(final String name, final String defaultValue, final String description, final int argCount) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.description = description;
    this.argCount = argCount;
  }

  public String getName() {
    return name;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public String getDescription() {
    return description;
  }

  public int getArgCount() {
    return argCount;
  }
}
