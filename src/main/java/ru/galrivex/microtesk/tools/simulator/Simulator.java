/*
 * Runs one binary program from start to finish. It loads the named model, builds the simulator
 * settings from the options and prints them, and decodes the program. It then builds the program
 * image, preloads the requested memory images into the image's processing element and runs it. The
 * call returns whatever the program simulator's run returns.
 */
package ru.galrivex.microtesk.tools.simulator;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.memory.loader.MemoryImageLoader;
import ru.galrivex.microtesk.model.tracer.Tracer;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFactory;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorOptions;

/**
 * Runs a binary program on a model with the settings of the command line, the memory images it
 * names preloaded, and writes the trace to the output directory.
 */
public final class Simulator {
  private Simulator() {}

  public static boolean simulate(
      final Options options,
      final String modelName,
      final String programFile) {
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(modelName);
    InvariantChecks.checkNotNull(programFile);

    Logger.message("Starting the simulator: model %s, program %s", modelName, programFile);
    final Model model = ToolUtils.loadModel(modelName);

    final SimulatorOptions simulatorOptions = new SimulatorOptions(options);
    SimulatorOptions.printOptions(Simulator.class.getSimpleName(), simulatorOptions);

    final IrProgram program =
        ProgramReaderFactory.getBinaryProgramReader(model, options, programFile).getProgram();
    // Preloading has to come after this step, because it writes into the processing element that
    // the image creates.
    final ProgramImage programImage =
        new ProgramImage(model, program, MemoryFactory.newEmptyMemory(), simulatorOptions);
    MemoryImageLoader.load(programImage.getCurrentPe(), simulatorOptions.getPreloadRequests());

    final boolean result = new ProgramSimulator(programImage).simulate();
    // Logged after the run, when the tracer's output file path is read.
    Logger.message("Trace: %s", Tracer.getFilePath());
    return result;
  }
}
