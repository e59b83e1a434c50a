package ru.galrivex.microtesk.model.cpu;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Model state: 16 signed-byte registers GPR, one INDEX register PC and a 256-byte memory M.
 */
public final class PE extends ProcessingElement {
  public  final Memory GPR;
  public  final Memory PC;
  public  final Memory M;

  private PE()
  {
    this.GPR = Memory.def(Memory.Kind.REG, "GPR", TypeDefs.BYTE, 16L);
    this.PC = Memory.def(Memory.Kind.REG, "PC", TypeDefs.INDEX, 1L);
    this.M = Memory.def(Memory.Kind.MEM, "M", TypeDefs.BYTE, 256L);

    registerAll();
  }

  /**
   * Builds a copy whose storages are copied from the source (M is reused as is when shared), then
   * registers them in the same order as a new element.
   */
  private PE(PE source, boolean shared)
  {
    this.GPR = source.GPR.copy();
    this.PC = source.PC.copy();
    this.M = shared ? source.M : source.M.copy();

    registerAll();
  }

  private void registerAll()
  {
    addStorage(this.GPR);
    addStorage(this.PC);
    addStorage(this.M);
  }

  @Override
  public ProcessingElement copy(boolean shared)
  {
    return new PE(this, shared);
  }


  private static final class PEFactory implements Factory
  {
    @Override
    public PE create()
    {
      return new PE();
    }
  }

  public static Factory newFactory()
  {
    return new PEFactory();
  }
}
