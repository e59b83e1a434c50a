package ru.galrivex.microtesk.model;

/**
 * The temporary variables that a model's primitives share while one instruction runs.
 */
public abstract class TemporaryVariables {
  public interface Factory<T extends TemporaryVariables> {
    T create();
  }
}
