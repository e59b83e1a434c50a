/*
 * Holds a finished processor model: its metadata, a decoder and revision id that may be null, its
 * mode and operation descriptions keyed by name, and factories for processing elements and
 * temporary-variable sets. ModelBuilder.build creates it, and callers look up descriptions by name
 * and ask for new state through newPE and newTempVars.
 */
package ru.galrivex.microtesk.model;

import java.util.Collections;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.decoder.Decoder;
import ru.galrivex.microtesk.model.metadata.MetaModel;

/**
 * A processor model as the tools use it: its metadata, its decoder, its modes and operations by
 * name, and factories of processing elements and temporary variables.
 */
public final class Model {
  private final String name;
  private final String revisionId;
  private final MetaModel metaModel;
  private final Decoder decoder;
  private final ProcessingElement.Factory<?> peFactory;
  private final TemporaryVariables.Factory<?> tempVarsFactory;
  private final Map<String, IsaPrimitiveInfoAnd> modes;
  private final Map<String, IsaPrimitiveInfoAnd> operations;

  /**
   * The two maps are stored as passed and are not copied; from ModelBuilder they are the builder's
   * own LinkedHashMaps.
   */
  Model(
      final String name,
      final String revisionId,
      final MetaModel metaModel,
      final Decoder decoder,
      final ProcessingElement.Factory<?> peFactory,
      final TemporaryVariables.Factory<?> tempVarsFactory,
      final Map<String, IsaPrimitiveInfoAnd> modes,
      final Map<String, IsaPrimitiveInfoAnd> operations) {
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
    this.modes = modes;
    this.operations = operations;
  }

  public String getName() {
    return name;
  }

  public String getRevisionId() {
    return revisionId;
  }

  public MetaModel getMetaData() {
    return metaModel;
  }

  public Decoder getDecoder() {
    return decoder;
  }

  /**
   * The number of the processing element that runs: the tools run one, number 0.
   */
  public int getActivePE() {
    // Always returns 0, whatever elements newPE has made.
    return 0;
  }

  /**
   * Asks the factory on each call, so what is returned depends on the model's factory.
   */
  public ProcessingElement newPE() {
    return peFactory.create();
  }

  /**
   * Reader calls this on every value it reads, so each read gets the set that the factory returns
   * at that moment.
   */
  public TemporaryVariables newTempVars() {
    return tempVarsFactory.create();
  }

  public Map<String, IsaPrimitiveInfoAnd> getOperations() {
    // The view is read-only, and the map keeps insertion order when it is the builder's
    // LinkedHashMap; modes have no such getter.
    return Collections.unmodifiableMap(operations);
  }

  /**
   * Returns null when no mode has that name; Reader then fails when it calls create on the result.
   */
  public IsaPrimitiveInfoAnd getMode(final String modeName) {
    return modes.get(modeName);
  }

  public IsaPrimitiveInfoAnd getOperation(final String operationName) {
    return operations.get(operationName);
  }
}
