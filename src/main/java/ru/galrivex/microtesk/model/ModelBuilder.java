/*
 * Collects the parts of a processor model and turns them into a Model. A subclass passes the fixed
 * parts to the protected constructor, which rejects a null name, metadata or factory, then
 * registers descriptions with addMode and addOperation, and build wraps everything in a Model.
 */
package ru.galrivex.microtesk.model;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.decoder.Decoder;
import ru.galrivex.microtesk.model.metadata.MetaModel;

/**
 * What a model's start extends: it hands the fixed parts to this constructor, registers its
 * modes and operations, and the tools take the {@link Model} that {@link #build} makes.
 */
public abstract class ModelBuilder {
  private final String name;
  private final String revisionId;
  private final MetaModel metaModel;
  private final Decoder decoder;
  private final ProcessingElement.Factory<?> peFactory;
  private final TemporaryVariables.Factory<?> tempVarsFactory;
  /**
   * LinkedHashMap keeps registration order, so Model.getOperations lists operations in the order
   * they were added.
   */
  private final Map<String, IsaPrimitiveInfoAnd> modes = new LinkedHashMap<>();
  private final Map<String, IsaPrimitiveInfoAnd> operations = new LinkedHashMap<>();

  protected ModelBuilder(
      final String name,
      final String revisionId,
      final MetaModel metaModel,
      final Decoder decoder,
      final ProcessingElement.Factory<?> peFactory,
      final TemporaryVariables.Factory<?> tempVarsFactory) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(metaModel);
    InvariantChecks.checkNotNull(peFactory);
    InvariantChecks.checkNotNull(tempVarsFactory);

    this.name = name;
    this.revisionId = revisionId;
    this.metaModel = metaModel;
    this.decoder = decoder;
    this.peFactory = peFactory;
    this.tempVarsFactory = tempVarsFactory;
  }

  protected final void addMode(final IsaPrimitiveInfoAnd mode) {
    InvariantChecks.checkNotNull(mode);
    // The key is the description's own name, so a second mode with the same name replaces the
    // first.
    modes.put(mode.getName(), mode);
  }

  protected final void addOperation(final IsaPrimitiveInfoAnd operation) {
    InvariantChecks.checkNotNull(operation);
    operations.put(operation.getName(), operation);
  }

  /**
   * The builder's own maps go to the model uncopied, so two calls to build give models that share
   * them.
   */
  public final Model build() {
    return new Model(
        name, revisionId, metaModel, decoder, peFactory, tempVarsFactory, modes, operations);
  }
}
