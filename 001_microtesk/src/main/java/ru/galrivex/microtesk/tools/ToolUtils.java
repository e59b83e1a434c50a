package ru.galrivex.microtesk.tools;

import java.nio.file.Paths;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.test.TestEngine;

public final class ToolUtils {
  private ToolUtils() {}

  private static final String MODEL_CLASS_FORMAT = "ru.galrivex.microtesk.model.%s.Model";

  /**
   * Loads the model of the given name: the class {@code ru.galrivex.microtesk.model.<name>.Model}.
   * The test engine runs on the model loaded last.
   */
  public static Model loadModel(final String modelName) {
    InvariantChecks.checkNotNull(modelName);

    final String className = String.format(MODEL_CLASS_FORMAT, modelName);
    try {
      final Class<?> modelClass = Class.forName(className);
      final ModelBuilder builder = (ModelBuilder) modelClass.getDeclaredConstructor().newInstance();
      final Model model = builder.build();
      TestEngine.getInstance().setModel(model);
      return model;
    } catch (final ClassNotFoundException e) {
      throw new IllegalArgumentException("No such model: " + modelName, e);
    } catch (final ReflectiveOperationException | ClassCastException e) {
      throw new IllegalStateException("Failed to load the model " + className, e);
    }
  }

  public static String getOutDir(final Options options) {
    InvariantChecks.checkNotNull(options);
    return getOutDir(options.getValueAsString(Option.OUTPUT_DIR));
  }

  public static String getOutDir(final Options options, final String subDir) {
    InvariantChecks.checkNotNull(subDir);
    return Paths.get(getOutDir(options), subDir).toString();
  }

  public static String getOutDir(final String outDir) {
    InvariantChecks.checkNotNull(outDir);
    return Paths.get(outDir).toAbsolutePath().normalize().toString();
  }

  public static String getFinalInstruction(final Options options) {
    InvariantChecks.checkNotNull(options);
    return options.getValueAsString(Option.FINAL_INSTRUCTION);
  }
}
