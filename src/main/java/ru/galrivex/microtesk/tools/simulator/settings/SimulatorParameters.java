/*
 * Holds the simulator's settings in final fields that are set once at construction. Instances come
 * from the static factory over command-line options, from the protected constructors used by
 * subclasses and same-package factories, or from a copy constructor that replaces only the
 * instruction limit. The getters return the stored values, and toString and printParameters render
 * most of them for debug logging.
 */
package ru.galrivex.microtesk.tools.simulator.settings;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;

public class SimulatorParameters {
  protected final String programCounterName;
  protected final String memoryName;
  protected final String pathOutDir;
  protected final int instructionExecutionLimit;
  protected final String finalInstruction;
  protected final String tracerType;
  /**
   * Zero when built from command-line options or from a single JSON file. The factory overload
   * that takes an address file sets them from that file.
   */
  protected final int startAddress;
  protected final int endAddress;
  protected final String frameIndexRegister;

  /**
   * Command-line options carry no address range or frame index register, so these become 0, 0 and
   * an empty string.
   */
  public static SimulatorParameters newSimulatorParameters(final Options options) {
    InvariantChecks.checkNotNull(options);

    return new SimulatorParameters(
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
  }

  protected SimulatorParameters(
      final String programCounterName,
      final String memoryName,

      final String pathOutDir,
      final int instructionExecutionLimit,
      final String finalInstruction,

      final String tracerType,
      final int startAddress,
      final int endAddress,
      final String frameIndexRegister
      
      ) {
    this.programCounterName = programCounterName;
    this.memoryName = memoryName;

    this.pathOutDir = pathOutDir;
    this.instructionExecutionLimit = instructionExecutionLimit;
    this.finalInstruction = finalInstruction;

    this.tracerType = tracerType;
    this.startAddress = startAddress;
    this.endAddress = endAddress;
    this.frameIndexRegister = frameIndexRegister;
  }
  /**
   * Takes every field except the instruction limit from the given instance, so each other setting
   * matches its source exactly.
   */
  public SimulatorParameters(SimulatorParameters simulatorParameters, final int instructionExecutionLimit ) {
    this.programCounterName = simulatorParameters.programCounterName;
    this.memoryName = simulatorParameters.memoryName;

    this.pathOutDir = simulatorParameters.pathOutDir;
    this.instructionExecutionLimit = instructionExecutionLimit;
    this.finalInstruction = simulatorParameters.finalInstruction;

    this.tracerType = simulatorParameters.tracerType;
    this.startAddress = simulatorParameters.startAddress;
    this.endAddress = simulatorParameters.endAddress;
    this.frameIndexRegister = simulatorParameters.frameIndexRegister;
  }
  /**
   * Delegates with start and end addresses of 0, for sources that supply a frame index register
   * but no address range.
   */
  protected SimulatorParameters(
      final String programCounterName,
      final String memoryName,

      final String pathOutDir,
      final int instructionExecutionLimit,
      final String finalInstruction,

      final String tracerType,
      final String frameIndexRegister
      ) {
    this(programCounterName, memoryName,
         pathOutDir, instructionExecutionLimit,
         finalInstruction,
         tracerType,
         0, 
         0,frameIndexRegister);
         
  }

  public String getPcName() {
    return programCounterName;
  }

  public String getMemName() {
    return memoryName;
  }

  public String getPath() {
    return pathOutDir;
  }

  public int getInstrLimit() {
    return instructionExecutionLimit;
  }

  public String getFinalInstr() {
    return finalInstruction;
  }

  public String getTracerType() {
    return tracerType;
  }

  public int getStartAddress() {
    return startAddress;
  }

  public int getEndAddress() {
    return endAddress;
  }

  public String getFrameIndexRegister() {
    return frameIndexRegister;
  }


  /**
   * The start and end addresses are left out, so debug logs built from this text do not show them.
   */
  @Override
  public String toString() {
    return String.format(
        "PC:[%s], Memory:[%s], Path:[%s], One instruction simulation "
        + "limit:[%s], Final instruction:[%s], trace type:[%s], frame index reg:[%s]",
        programCounterName, memoryName,
        pathOutDir, instructionExecutionLimit,
        finalInstruction,
        tracerType,frameIndexRegister
    );
  }

  /**
   * Fails on a null argument before logging at debug level, with the tool name as a prefix.
   */
  public static void printParameters(final String toolName,  final SimulatorParameters parameters) {
    InvariantChecks.checkNotNull(parameters);
    Logger.debug(String.format("%s settings: %s", toolName, parameters.toString()));
  }
  

}
