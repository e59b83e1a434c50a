package ru.galrivex.microtesk.test;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Model;

/**
 * The engine that runs on a model: the parts simulated beside its instructions (e.g. an MMU) ask
 * it for the model and its state.
 */
public final class TestEngine {
  private static final TestEngine INSTANCE = new TestEngine();

  private Model model = null;

  private TestEngine() {}

  public static TestEngine getInstance() {
    return INSTANCE;
  }

  /**
   * Sets the model that the tools loaded.
   */
  public void setModel(final Model model) {
    InvariantChecks.checkNotNull(model);
    this.model = model;
  }

  public Model getModel() {
    InvariantChecks.checkNotNull(model, "model of the test engine (load one first)");
    return model;
  }
}
