/*
 * Collects the file locations and parameters needed to simulate one program. The constructor first
 * reads the options-file postfix from simulator_settings.json in the resource directory, appends
 * it to the program file name to get the program's options file, and takes from that file the
 * names of the main-address file and the memory-paths file. The getters resolve those names
 * against the program's directory. getSimulatorParameters combines the resource defaults, the
 * main-address file and the Options, then reads the options file a second time for an optional
 * instruction limit.
 */
package ru.galrivex.microtesk.tools.simulator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.json.JsonObject;
import javax.json.JsonReader;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFiles;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParameters;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParametersFactory;
import ru.galrivex.microtesk.utils.JsonConfig;

public class SimulatorSettings {

  public static final String SIMULATOR_SETTINGS = "simulator_settings.json";
  public static final String SIMULATOR_SETTINGS_DEFAULT = "simulator_program_settings_default.json";

  public static final String FILE_POSTFIX_PROGRAM_OPTIONS = "file_postfix_program_options";
  public static final String FILE_MAIN_PROGRAM_ADDRESS = "file_main_address";
  public static final String FILE_MEMORY_PATHS = "file_memory_paths";

  private final String inputResourceDir;

  private final String programFileName;
  private final Path programFilePath;
  private final Path programFileDirPath;
  /**
   * Options file path as a plain string: the program file name plus the postfix, so it sits beside
   * the program; for example, tests/prog.s with postfix .json gives tests/prog.s.json.
   */
  private final String programFileOptions;
  /**
   * Both names are kept as read from the options file and are resolved against programFileDirPath
   * only when a getter asks for them.
   */
  private final String programFileMainAddress;
  private final String programFileMemoryPaths;

  private final Options options;
  
  public SimulatorSettings(
      final String inputResourceDir,
      final String programFileName,
      final Options options) {
    this.inputResourceDir = inputResourceDir;
    this.programFileName = programFileName;
    this.programFilePath = Paths.get(programFileName);

    // This check only decides whether an error is logged; the constructor continues either way.
    if (!Files.exists(programFilePath)) {
      Logger.error("[SimulatorSettings] Files %s is not exist.", programFileName);
    }

    // When the program name has no directory part, the current directory is used. The resolve
    // calls in the getters need a non-null directory.
    this.programFileDirPath  = programFilePath.getParent() != null
        ? programFilePath.getParent()
        : programFilePath.toAbsolutePath().getParent();

    // The postfix must be known before the options file name can be formed, so this lookup comes
    // first.
    final String postfixProgramOptions = getPostfixProgramOptionsFileName(inputResourceDir);

    this.programFileOptions = programFileName + postfixProgramOptions;
    final Path programFileOptionsPath = Paths.get(programFileOptions);

    if (!Files.exists(programFileOptionsPath)) {
      Logger.error("[SimulatorSettings] Files %s is not exist.", programFileOptionsPath);
    }

    // The reader is closed right after the whole object is parsed, so the getString calls below
    // work on the in-memory object.
    final JsonReader jsonReader = JsonConfig.getJsonReader(programFileOptionsPath.toString());
    final JsonObject jsonObject = jsonReader.readObject();
    JsonConfig.close(jsonReader);

    // Both keys are required, because JsonObject.getString throws when a key is absent, so
    // construction fails for an options file lacking either one.
    this.programFileMainAddress = jsonObject.getString(FILE_MAIN_PROGRAM_ADDRESS);
    this.programFileMemoryPaths = jsonObject.getString(FILE_MEMORY_PATHS);

    Logger.debug(
        "[SimulatorSettings] File for the program that contains main address: %s",
        programFileMainAddress
    );

    Logger.debug(
        "[SimulatorSettings] File for the program that contains paths to the memory files: %s",
        programFileMemoryPaths
    );

    this.options = options;
  }

  /**
   * Reads the postfix from simulator_settings.json in the given directory; as with the options
   * file, a missing file is logged before the read is attempted.
   */
  private String getPostfixProgramOptionsFileName(final String inputResourceDir) {
    final String simulatorSettings = inputResourceDir + File.separator + SIMULATOR_SETTINGS;
    final Path simulatorSettingsPath = Paths.get(simulatorSettings);

    if (!Files.exists(simulatorSettingsPath)) {
      Logger.error("[SimulatorSettings] Files %s is not exist.", simulatorSettingsPath);
    }

    final JsonReader jsonReader = JsonConfig.getJsonReader(simulatorSettingsPath.toString());
    final JsonObject jsonObject = jsonReader.readObject();
    JsonConfig.close(jsonReader);

    return jsonObject.getString(FILE_POSTFIX_PROGRAM_OPTIONS);
  }

  public String getProgramFileName() {
    return programFileName;
  }

  /**
   * Each call builds a fresh MemoryFiles that pairs the memory-paths file with the program
   * directory, which is the base ArkIrMemory resolves memory file names against.
   */
  public MemoryFiles getMemoryFiles() {
    return new MemoryFiles(getMemoryPathsFile(), getSourceDirectory());
  }

  public Path getMemoryPathsFile() {
    return programFileDirPath.resolve(programFileMemoryPaths);
  }

  public Path getSourceDirectory() {
    return programFileDirPath;
  }

  /**
   * The defaults come from the resource directory, while the main-address file is resolved beside
   * the program.
   */
  public SimulatorParameters getSimulatorParameters() {
    final Path pathOptions = Paths
    .get(inputResourceDir)
    .resolve(SIMULATOR_SETTINGS_DEFAULT);

    SimulatorParameters simulatorParameters = SimulatorParametersFactory.newSimulatorParameters(
      pathOptions,
      programFileDirPath.resolve(programFileMainAddress),
      options
    );

    Logger.debug("pathOptions: %s", pathOptions);
    Logger.debug("programFileDirPath.resolve(programFileMainAddress): %s", programFileDirPath.resolve(programFileMainAddress));

    return updateParameters(simulatorParameters);
  }

  /**
   * Re-reads the options file through the same path string the constructor used.
   */
  private SimulatorParameters updateParameters(final SimulatorParameters simulatorParameters) {
    JsonReader jsonReader = JsonConfig.getJsonReader(programFileOptions);
    JsonObject jsonObject = jsonReader.readObject();
    JsonConfig.close(jsonReader);

    // The limit is optional: without the key the factory-built parameters are returned as they
    // are, otherwise a new SimulatorParameters is built from them plus the limit.
    if (jsonObject.containsKey("instruction_execution_limit")) {
      int instructionExecutionLimit = jsonObject.getInt("instruction_execution_limit");
      Logger.debug("instructionExecutionLimit: %s",instructionExecutionLimit);

      return new SimulatorParameters(simulatorParameters, instructionExecutionLimit);
    }

    return simulatorParameters;
  }
}
