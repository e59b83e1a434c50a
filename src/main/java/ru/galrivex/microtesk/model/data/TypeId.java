package ru.galrivex.microtesk.model.data;

/**
 * Kinds of data types that a model describes.
 */
public enum TypeId {
  CARD,
  INT,
  FLOAT,
  BOOL
}
