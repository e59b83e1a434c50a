package ru.galrivex.microtesk.model;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An instruction ready to run: its root primitive with the temporary variables that it uses.
 */
public final class InstructionCall {
  private final TemporaryVariables tempVars;
  private final IsaPrimitive rootPrimitive;
  private final String text;
  private final String image;

  public InstructionCall(final TemporaryVariables tempVars, final IsaPrimitive rootPrimitive) {
    InvariantChecks.checkNotNull(tempVars);
    InvariantChecks.checkNotNull(rootPrimitive);

    this.tempVars = tempVars;
    this.rootPrimitive = rootPrimitive;
    this.text = rootPrimitive.text(tempVars);
    this.image = rootPrimitive.image(tempVars);
  }

  public String getText() {
    return text;
  }

  /**
   * The binary encoding as a string of bits, the most significant first.
   */
  public String getImage() {
    return image;
  }

  public int getByteSize() {
    return (image.length() + Byte.SIZE - 1) / Byte.SIZE;
  }

  public void execute(final ProcessingElement pe) {
    InvariantChecks.checkNotNull(pe);
    rootPrimitive.execute(pe, tempVars);
  }

  @Override
  public String toString() {
    return text;
  }
}
