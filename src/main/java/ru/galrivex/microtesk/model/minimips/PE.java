/*
 * Builds the minimips processor state as named storages and registers each one with the
 * ProcessingElement base class. A fresh state comes from newFactory().create(), which defines
 * every register file and the memory from scratch. copy(shared) builds a PE from an existing one,
 * taking each register's copy() and either reusing or copying M. Both constructors assign all
 * eleven fields before calling registerAll, so the base class receives the storages in the same
 * order every time.
 */
package ru.galrivex.microtesk.model.minimips;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Processing element of the minimips model: the register files, the branch state that the
 * instruction wrapper steps through, and the word-addressed memory M.
 */
public final class PE extends ProcessingElement
{
  public final Memory GPR;
  public final Memory COP0_R;
  public final Memory HI;
  public final Memory LO;
  public final Memory CIA;
  public final Memory CIA_COPY;
  public final Memory PID;
  public final Memory BRANCH;
  public final Memory JMPADDR;
  public final Memory MMU_PA;
  public final Memory M;

  private PE()
  {
    // GPR and COP0_R have 32 entries each, matching the 0..31 range of TypeDefs.INDEX; the other
    // registers hold a single entry.
    GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.WORD, 32L);
    COP0_R = Memory.def(Memory.Kind.REG, "COP0_R", TypeDefs.WORD, 32L);
    HI = Memory.def(Memory.Kind.REG, "HI", TypeDefs.WORD, 1L);
    LO = Memory.def(Memory.Kind.REG, "LO", TypeDefs.WORD, 1L);
    CIA = Memory.def(Memory.Kind.REG, "CIA", TypeDefs.WORD, 1L);
    CIA_COPY = Memory.def(Memory.Kind.REG, "CIA_COPY", TypeDefs.WORD, 1L);
    PID = Memory.def(Memory.Kind.REG, "PID", TypeDefs.WORD, 1L);
    BRANCH = Memory.def(Memory.Kind.REG, "BRANCH", TypeDefs.BIT, 1L);
    JMPADDR = Memory.def(Memory.Kind.REG, "JMPADDR", TypeDefs.WORD, 1L);
    MMU_PA = Memory.def(Memory.Kind.REG, "MMU_PA", TypeDefs.WORD, 1L);
    // 2^30 words: the whole 32-bit byte address space, indexed by address >> 2.
    M = Memory.def(Memory.Kind.MEM, "M", TypeDefs.WORD, 1024L * 1024L * 1024L);

    // This call must stay after every assignment. addStorage receives the field values, and a
    // field read before its assignment in this constructor would still be null.
    registerAll();
  }

  private PE(final PE other, final boolean shared)
  {
    super(other);

    GPR = other.GPR.copy();
    COP0_R = other.COP0_R.copy();
    HI = other.HI.copy();
    LO = other.LO.copy();
    CIA = other.CIA.copy();
    CIA_COPY = other.CIA_COPY.copy();
    PID = other.PID.copy();
    BRANCH = other.BRANCH.copy();
    JMPADDR = other.JMPADDR.copy();
    MMU_PA = other.MMU_PA.copy();
    // A child shares the memory with its parent.
    M = shared ? other.M : other.M.copy();

    registerAll();
  }

  private void registerAll()
  {
    addStorage(GPR);
    addStorage(COP0_R);
    addStorage(HI);
    addStorage(LO);
    addStorage(CIA);
    addStorage(CIA_COPY);
    addStorage(PID);
    addStorage(BRANCH);
    addStorage(JMPADDR);
    addStorage(MMU_PA);
    addStorage(M);
  }

  @Override
  public ProcessingElement copy(final boolean shared)
  {
    // shared is passed unchanged to the copying constructor, which decides whether M is reused or
    // copied.
    return new PE(this, shared);
  }

  private static final class PEFactory implements ProcessingElement.Factory<PE>
  {
    @Override
    public PE create()
    {
      return new PE();
    }
  }

  public static ProcessingElement.Factory<PE> newFactory()
  {
    return new PEFactory();
  }
}
