package ru.galrivex.microtesk.model.metadata;

/**
 * A named element of a model's metadata.
 */
public interface MetaData {
  String getName();
}
