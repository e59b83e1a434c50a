/*
 * Holds one processing element's state for the vliw model: a general and a floating-point register
 * file, main memory, CIA and a condition-code register. Both constructors build the storages and
 * then call registerAll. That method registers them with the base class and binds the PC label to
 * CIA element 0. copy() produces a new PE whose main memory is either shared with this one or
 * copied.
 */
package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Label;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * A class that describes the vliw model processing element.
 *
 */
public final class PE extends ProcessingElement {
  public final Memory GPR;
  public final Memory FPR;
  /**
   * Main memory
   */
  public final Memory M;
  /**
   * Same as PC
   */
  public final Memory CIA;
  /**
   * FP condition-code register
   */
  public final Memory FCCR;

  private PE() {
    GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.WORD, 32L);
    FPR = Memory.def(Memory.Kind.REG, "FPR", TypeDefs.SINGLE, 32L);
    // M has 0x40000000 (1,073,741,824) entries of TypeDefs.WORD, against 32 entries each for GPR
    // and FPR.
    M = Memory.def(Memory.Kind.MEM, "M", TypeDefs.WORD, 0x40000000L);
    CIA = Memory.def(Memory.Kind.REG, "CIA", TypeDefs.WORD, 1L);
    FCCR = Memory.def(Memory.Kind.REG, "FCCR", TypeDefs.WORD, 1L);

    registerAll();
  }

  // Main memory is shared with the original when requested; all other storages are copied.
  private PE(final PE other, final boolean shared) {
    super(other);
    this.GPR = other.GPR.copy();
    this.FPR = other.FPR.copy();
    this.M = shared ? other.M : other.M.copy();
    this.CIA = other.CIA.copy();
    this.FCCR = other.FCCR.copy();

    registerAll();
  }

  private void registerAll() {
    addStorage(GPR);
    addStorage(FPR);
    addStorage(M);
    addStorage(CIA);
    addStorage(FCCR);

    addLabel(new Label("PC", CIA, 0));
  }

  @Override
  public ProcessingElement copy(final boolean shared) {
    return new PE(this, shared);
  }

  private static final class PEFactory implements ProcessingElement.Factory {
    @Override
    public PE create() {
      return new PE();
    }
  }

  public static ProcessingElement.Factory newFactory() {
    return new PEFactory();
  }
}
