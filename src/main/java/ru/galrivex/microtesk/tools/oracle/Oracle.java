/*
 * Checks traces against simulation. predict groups the input program and trace into pairs of
 * source files, and run simulates each pair and logs one line per program to a log file in the
 * oracle output directory. For each pair, simulateProgramm adapts the raw trace into a JSON event
 * file and reads its events. It then loads the binary program and memory from the settings in the
 * resource directory and hands everything to OracleSimulator for matching. The model is loaded
 * once per Oracle and shared by every pair, while a new Adapter and simulator are built for each
 * pair. The overall result is true only if every pair matched.
 */
package ru.galrivex.microtesk.tools.oracle;

import java.io.File;
import java.util.List;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;
import ru.galrivex.microtesk.tools.adapter.Adapter;
import ru.galrivex.microtesk.tools.adapter.trace.EventListReader;
import ru.galrivex.microtesk.tools.oracle.internal.SourceFiles;
import ru.galrivex.microtesk.tools.oracle.matcher.EventList;
import ru.galrivex.microtesk.tools.simulator.IrProgram;
import ru.galrivex.microtesk.tools.simulator.ProgramImage;
import ru.galrivex.microtesk.tools.simulator.ProgramReader;
import ru.galrivex.microtesk.tools.simulator.ProgramReaderFactory;
import ru.galrivex.microtesk.tools.simulator.ProgramSimulator;
import ru.galrivex.microtesk.tools.simulator.Simulator;
import ru.galrivex.microtesk.tools.simulator.SimulatorSettings;
import ru.galrivex.microtesk.tools.simulator.memory.IrMemory;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFactory;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFiles;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParameters;

public class Oracle {

  public static final String ORACLE_OUTPUT_DIRECTORY = "oracle_output";

  private final Model model;
  private final Options options;
  private final String inputResourceDir;
  private final String outputOracleDir;
  private final String outputOracleLogFile;

  public static boolean predict(final Options options,
      final String modelName,
      final String inputProgram,
      final String inputTrace,
      final String inputResourceDir) {

    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(modelName);
    InvariantChecks.checkNotNull(inputProgram);
    InvariantChecks.checkNotNull(inputTrace);
    InvariantChecks.checkNotNull(inputResourceDir);

    Logger.setDebug(true);

    final Oracle oracle = new Oracle(options, modelName, inputResourceDir);
    // Passed on to SourceFiles.getComparedFilesGroup, which decides how many program and trace
    // pairs are compared.
    final boolean allPrograms = options.getValueAsBoolean(Option.RUN_ALL_PROGRAMS);
    final List<SourceFiles> comparedFiles =
        SourceFiles.getComparedFilesGroup(inputProgram, inputTrace, allPrograms);
    return oracle.run(comparedFiles);
  }


  private Oracle(final Options options, final String modelName, final String inputResourceDir) {
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(modelName);
    InvariantChecks.checkNotNull(inputResourceDir);

    this.options = options;
    this.model = ToolUtils.loadModel(modelName);
    this.inputResourceDir = inputResourceDir;

    outputOracleDir = ToolUtils.getOutDir(options, ORACLE_OUTPUT_DIRECTORY);

    // Falls back to the default log name when the settings file or its key is missing.
    outputOracleLogFile = OracleSettings.getOracleLogFileName(inputResourceDir);
  }

  private boolean run(final List<SourceFiles> comparedFiles) {
    String logFileFullName = String.format("%s%s%s",
        getOutputOracleDir(), File.separator, getOutputOracleLogFile());
    // The log is appended to only when exactly one pair is compared. With several pairs it is
    // truncated, so a batch run leaves only that batch's lines and the summary.
    final Statistic statistic = new Statistic(logFileFullName, comparedFiles.size() == 1);

    boolean proceed = true;
    int traceSuccess = 0;
    int traceFail = 0;

    try {
      // A failed pair does not stop the loop: every pair is simulated and logged, and proceed only
      // records that some pair failed.
      for (SourceFiles oracleFiles : comparedFiles) {

        final boolean correctness = simulateProgramm(oracleFiles);

        if (correctness) {
          ++traceSuccess;
        } else {
          proceed = false;
          ++traceFail;
        }

        // Appends a timestamped line to the log file and returns the plain text. That text goes to
        // the console at debug level on success and at warning level on failure.
        final String tempLog = statistic.writeSimpleResult(oracleFiles.inputProgram, correctness);
        if (correctness) {
          Logger.debug(tempLog);
        } else {
          Logger.warning(tempLog);
        }

        proceed &= correctness;
      }

      // The summary line is written only for batches of more than one pair.
      if (comparedFiles.size() > 1) {
        statistic.writeResult(traceSuccess, traceFail);
      }
    } finally {
      // Closing in finally flushes what was written even when a simulation throws partway through
      // the batch.
      statistic.close();
    }

    return proceed;
  }


  /**
   * The order matters: the trace is adapted and its events read before the program is loaded, and
   * matching runs last on a freshly built program image.
   */
  private boolean simulateProgramm(final SourceFiles oracleFiles) {
    Logger.debug("Program file: %s, trace file: %s",
        oracleFiles.getInputProgram(), oracleFiles.getInputTrace());

    final String inputTrace = oracleFiles.getInputTrace();

    final Adapter adapter = new Adapter(options, inputResourceDir);
    final String outputTraceJsonFile = adapter.adapt(inputTrace);

    final EventListReader eventListReader = new EventListReader(outputTraceJsonFile);
    final EventList eventReader = new EventList(eventListReader.getEvents());
    // Closed only after getEvents has been passed to EventList.
    eventListReader.close();

    final SimulatorSettings simulatorSettings =
        new SimulatorSettings(inputResourceDir, oracleFiles.getInputProgram(), options);
    final MemoryFiles memoryFiles = simulatorSettings.getMemoryFiles();
    final SimulatorParameters simulatorParameters = simulatorSettings.getSimulatorParameters();

    SimulatorParameters.printParameters(Simulator.class.getSimpleName(), simulatorParameters);

    final ProgramReader programReader =
        ProgramReaderFactory.getBinaryProgramReader(
            model, options, simulatorSettings.getProgramFileName());
    final IrProgram simulatorProgram = programReader.getProgram();
    // Memory is created from the model name and the memory files listed in the simulator settings.
    final IrMemory simulatorMemory = MemoryFactory.newMemory(model.getName(), memoryFiles);
    Logger.debug("Simulator memory: %s", simulatorMemory.toString());

    final ProgramImage programImage =
        new ProgramImage(model, simulatorProgram, simulatorMemory, simulatorParameters);
    final ProgramSimulator programSimulator = new ProgramSimulator(programImage);

    final OracleSimulator oracleSimulator =
        new OracleSimulator(eventReader, programSimulator, inputResourceDir);
    return oracleSimulator.run();
  }

  public String getOutputOracleDir() {
    return outputOracleDir;
  }

  public String getOutputOracleLogFile() {
    return outputOracleLogFile;
  }
}
