package ru.galrivex.microtesk.model;

import java.util.Collections;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.fortress.util.Value;

/**
 * Values of the processing element being simulated for the parts outside its instructions (e.g.
 * the registers an MMU reads): each value is read anew when it is asked for.
 */
public final class Reader {
  private static Model model = null;
  private static ProcessingElement processingElement = null;

  private Reader() {}

  /**
   * Sets the model whose addressing modes are read.
   */
  public static void setModel(final Model model) {
    InvariantChecks.checkNotNull(model);
    Reader.model = model;
  }

  /**
   * Sets the processing element that the values are read from.
   */
  public static void setProcessingElement(final ProcessingElement processingElement) {
    InvariantChecks.checkNotNull(processingElement);
    Reader.processingElement = processingElement;
  }

  /**
   * The value of the storage (its first location).
   */
  public static Value<BitVector> fromMemory(final String name) {
    InvariantChecks.checkNotNull(name);
    return () -> getProcessingElement().getStorage(name).access().load().getRawData();
  }

  /**
   * The value of the location that the addressing mode (one without arguments) refers to.
   */
  public static Value<BitVector> fromAddressingMode(final String name) {
    InvariantChecks.checkNotNull(name);
    return () -> {
      final ProcessingElement pe = getProcessingElement();
      InvariantChecks.checkNotNull(model, "model to read from");
      final IsaPrimitive mode = model.getMode(name).create(Collections.emptyMap());
      return mode.access(pe, model.newTempVars()).load().getRawData();
    };
  }

  private static ProcessingElement getProcessingElement() {
    InvariantChecks.checkNotNull(processingElement, "processing element to read from");
    return processingElement;
  }
}
