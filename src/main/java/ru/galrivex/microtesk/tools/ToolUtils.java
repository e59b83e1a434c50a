package ru.galrivex.microtesk.tools;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.model.sim.MmuModel;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.Reader;
import ru.galrivex.microtesk.options.Option;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.test.TestEngine;

public final class ToolUtils {
  private ToolUtils() {}

  private static final String MODEL_CLASS_FORMAT = "ru.galrivex.microtesk.model.%s.Model";
  private static final String MMU_MODEL_CLASS_FORMAT =
      "ru.galrivex.microtesk.model.%s.mmu.sim.Model";

  /**
   * The MMU models by the names of their models ({@code null} for a model without one).
   */
  private static final Map<String, MmuModel> MMU_MODELS = new HashMap<>();

  /**
   * Loads the model of the given name: the class {@code ru.galrivex.microtesk.model.<name>.Model},
   * and the first time, its MMU model {@code ru.galrivex.microtesk.model.<name>.mmu.sim.Model}
   * if it has one. The test engine runs on the model loaded last.
   */
  public static Model loadModel(final String modelName) {
    InvariantChecks.checkNotNull(modelName);

    final String className = String.format(MODEL_CLASS_FORMAT, modelName);
    try {
      final Class<?> modelClass = Class.forName(className);
      final ModelBuilder builder = (ModelBuilder) modelClass.getDeclaredConstructor().newInstance();
      final Model model = builder.build();
      TestEngine.getInstance().setModel(model);
      if (!MMU_MODELS.containsKey(model.getName())) {
        MMU_MODELS.put(model.getName(), newMmuModel(model.getName()));
      }
      return model;
    } catch (final ClassNotFoundException e) {
      throw new IllegalArgumentException("No such model: " + modelName, e);
    } catch (final ReflectiveOperationException | ClassCastException e) {
      throw new IllegalStateException("Failed to load the model " + className, e);
    }
  }

  private static MmuModel newMmuModel(final String modelName) throws ReflectiveOperationException {
    try {
      final String className = String.format(MMU_MODEL_CLASS_FORMAT, modelName);
      return (MmuModel) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (final ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * A new processing element of the model to run a program. A model with an MMU model has the
   * storage that the MMU model targets served by its MMU, emptied, and the MMU reads this
   * processing element.
   */
  public static ProcessingElement newPE(final Model model) {
    InvariantChecks.checkNotNull(model);

    final ProcessingElement pe = model.newPE();
    final MmuModel mmuModel = MMU_MODELS.get(model.getName());
    if (null != mmuModel) {
      mmuModel.reset();
      pe.getStorage(mmuModel.getTargetId()).setDevice(mmuModel.getMmu());
      Reader.setModel(model);
      Reader.setProcessingElement(pe);
    }
    return pe;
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
