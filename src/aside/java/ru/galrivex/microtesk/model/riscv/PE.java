/*
 * Builds the RISC-V model state as Memory storages: general and floating-point registers, the
 * program counter, a CSR file, main memory, a load-reservation register, and narrower registers
 * defined as views over CSR entries 1, 2 and 3 and bit ranges of those. The no-argument
 * constructor is reached through the factory from newFactory, and the second through copy(shared).
 * Both end with registerAll, which passes every field to the ProcessingElement base, so all fields
 * must be assigned before it runs.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Class that specifies the storages (registers and memory) of the RISC-V model.
 * 
 */

public final class PE extends ProcessingElement {

  public final Memory XREG;
  public final Memory FPR;
  public final Memory PC;
  public final Memory CSR;
  public final Memory MEM;
  public final Memory LOAD_RESERVATION;
  public final Memory FFLAGS_CSR;
  public final Memory FFLAGS_EXCEP;
  public final Memory FRM_CSR;
  public final Memory FRM_FRM;
  public final Memory FCSR_CSR;
  public final Memory FCSR_EXCEP;
  public final Memory FCSR_NX;
  public final Memory FCSR_UF;
  public final Memory FCSR_OF;
  public final Memory FCSR_DZ;
  public final Memory FCSR_NV;
  public final Memory FCSR_FRM;

  private PE() {
    // Definition Section

    XREG = Memory.def(Memory.Kind.REG, "XREG", TypeDefs.XWORD, 32);
    FPR = Memory.def(Memory.Kind.REG, "FPR", Type.CARD(64), 32);
    PC = Memory.def(Memory.Kind.REG, "PC", TypeDefs.XWORD, 1);
    // 0xfff + 1 gives 4096 entries, one for each value a 12-bit CSR index can take, the same width
    // as TypeDefs.CSR_ADDRESS.
    CSR = Memory.def(Memory.Kind.REG, "CSR", TypeDefs.XWORD, 0xfff + 1);
    // The count is 1L << 62 words of 32 bits; the shift is done on a long so the count does not
    // overflow an int.
    MEM = Memory.def(Memory.Kind.MEM, "MEM", TypeDefs.WORD, 1L << 62);
    LOAD_RESERVATION = Memory.def(Memory.Kind.REG, "LOAD_RESERVATION", TypeDefs.XWORD, 1);
    // Defined over CSR.access(1) rather than as new storage, so CSR must be assigned above this
    // line; each derived register below likewise needs the one it reads to be assigned first.
    FFLAGS_CSR = Memory.def(Memory.Kind.REG, "FFLAGS_CSR", TypeDefs.DWORD, 1, CSR.access(1));
    FFLAGS_EXCEP = Memory.def(Memory.Kind.REG, "FFLAGS_EXCEP", Type.CARD(5), 1, FFLAGS_CSR.access()
        .bitField(4, 0));
    FRM_CSR = Memory.def(Memory.Kind.REG, "FRM_CSR", TypeDefs.DWORD, 1, CSR.access(2));
    FRM_FRM = Memory
        .def(Memory.Kind.REG, "FRM_FRM", Type.CARD(3), 1, FRM_CSR.access().bitField(2, 0));
    FCSR_CSR = Memory.def(Memory.Kind.REG, "FCSR_CSR", TypeDefs.DWORD, 1, CSR.access(3));
    FCSR_EXCEP = Memory.def(Memory.Kind.REG, "FCSR_EXCEP", Type.CARD(5), 1, FCSR_CSR.access()
        .bitField(4, 0));
    FCSR_NX = Memory.def(Memory.Kind.REG, "FCSR_NX", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(0,
        0));
    FCSR_UF = Memory.def(Memory.Kind.REG, "FCSR_UF", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(1,
        1));
    FCSR_OF = Memory.def(Memory.Kind.REG, "FCSR_OF", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(2,
        2));
    FCSR_DZ = Memory.def(Memory.Kind.REG, "FCSR_DZ", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(3,
        3));
    FCSR_NV = Memory.def(Memory.Kind.REG, "FCSR_NV", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(4,
        4));
    // Bits 7 to 5 form the three-bit field here, while bits 4 to 0 are the range FCSR_EXCEP covers
    // and the five one-bit registers above split one bit each.
    FCSR_FRM = Memory.def(Memory.Kind.REG, "FCSR_FRM", Type.CARD(3), 1, FCSR_CSR.access()
        .bitField(7, 5));

    // Registration Section

    registerAll();
  }

  /**
   * Copies the base state, then the six plain storages; MEM is reused as the same object when
   * shared is true and copied otherwise.
   */
  private PE(PE other, boolean shared) {
    super(other);

    // Copy Section

    XREG = other.XREG.copy();
    FPR = other.FPR.copy();
    PC = other.PC.copy();
    CSR = other.CSR.copy();
    MEM = shared ? other.MEM : other.MEM.copy();
    LOAD_RESERVATION = other.LOAD_RESERVATION.copy();
    // The CSR-derived registers are defined again over this instance's CSR rather than taken from
    // other, so their views are built on the copied CSR and not on the source element's.
    FFLAGS_CSR = Memory.def(Memory.Kind.REG, "FFLAGS_CSR", TypeDefs.DWORD, 1, CSR.access(1));
    FFLAGS_EXCEP = Memory.def(Memory.Kind.REG, "FFLAGS_EXCEP", Type.CARD(5), 1, FFLAGS_CSR.access()
        .bitField(4, 0));
    FRM_CSR = Memory.def(Memory.Kind.REG, "FRM_CSR", TypeDefs.DWORD, 1, CSR.access(2));
    FRM_FRM = Memory
        .def(Memory.Kind.REG, "FRM_FRM", Type.CARD(3), 1, FRM_CSR.access().bitField(2, 0));
    FCSR_CSR = Memory.def(Memory.Kind.REG, "FCSR_CSR", TypeDefs.DWORD, 1, CSR.access(3));
    FCSR_EXCEP = Memory.def(Memory.Kind.REG, "FCSR_EXCEP", Type.CARD(5), 1, FCSR_CSR.access()
        .bitField(4, 0));
    FCSR_NX = Memory.def(Memory.Kind.REG, "FCSR_NX", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(0,
        0));
    FCSR_UF = Memory.def(Memory.Kind.REG, "FCSR_UF", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(1,
        1));
    FCSR_OF = Memory.def(Memory.Kind.REG, "FCSR_OF", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(2,
        2));
    FCSR_DZ = Memory.def(Memory.Kind.REG, "FCSR_DZ", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(3,
        3));
    FCSR_NV = Memory.def(Memory.Kind.REG, "FCSR_NV", TypeDefs.BIT, 1, FCSR_CSR.access().bitField(4,
        4));
    FCSR_FRM = Memory.def(Memory.Kind.REG, "FCSR_FRM", Type.CARD(3), 1, FCSR_CSR.access()
        .bitField(7, 5));

    // Registration Section

    registerAll();
  }

  /**
   * Registers all eighteen storage fields with the base; it reads the final fields, so both
   * constructors call it last.
   */
  private void registerAll() {
    addStorage(XREG);
    addStorage(FPR);
    addStorage(PC);
    addStorage(CSR);
    addStorage(MEM);
    addStorage(LOAD_RESERVATION);
    addStorage(FFLAGS_CSR);
    addStorage(FFLAGS_EXCEP);
    addStorage(FRM_CSR);
    addStorage(FRM_FRM);
    addStorage(FCSR_CSR);
    addStorage(FCSR_EXCEP);
    addStorage(FCSR_NX);
    addStorage(FCSR_UF);
    addStorage(FCSR_OF);
    addStorage(FCSR_DZ);
    addStorage(FCSR_NV);
    addStorage(FCSR_FRM);
  }

  @Override
  public ProcessingElement copy(boolean shared) {
    return new PE(this, shared);
  }

  private static final class PEFactory implements Factory {
    @Override
    public PE create() {
      return new PE();
    }
  }

  /**
   * Each call returns a new factory whose create builds a fresh PE; since both constructors are
   * private, this and copy are the only ways to get one from outside.
   */
  public static ProcessingElement.Factory newFactory() {
    return new PEFactory();
  }
}
