package ru.galrivex.microtesk.model.vmem;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Memory;

public final class PE extends ProcessingElement
{
  public final Memory GPR;
  public final Memory MEM;
  public final Memory PC;

  private PE()
  {
    // The 16 GPR entries match the 16 values of the 4-bit INDEX type. MEM holds 8192 entries of 16
    // bits, which is 131072 bits in all.
    GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.HWORD, 16L);
    MEM = Memory.def(Memory.Kind.MEM, "MEM", TypeDefs.HWORD, 8192L);
    PC = Memory.def(Memory.Kind.REG, "PC", TypeDefs.HWORD, 1L);

    registerAll();
  }

  private PE(PE other, boolean shared)
  {
    super(other);

    // Each field is copied from other (MEM is reused as is when shared) and then registered again,
    // so this element's storage list holds its own fields, not other's.
    GPR = other.GPR.copy();
    MEM = shared ? other.MEM : other.MEM.copy();
    PC = other.PC.copy();

    registerAll();
  }

  private void registerAll()
  {
    addStorage(GPR);
    addStorage(MEM);
    addStorage(PC);
  }

  @Override
  public ProcessingElement copy(boolean shared)
  {
    return new PE(this, shared);
  }

  private static final class PEFactory implements ProcessingElement.Factory
  {
    @Override
    public PE create()
    {
      return new PE();
    }
  }

  public static ProcessingElement.Factory newFactory()
  {
    return new PEFactory();
  }
}
