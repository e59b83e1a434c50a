/*
 * Builds a MetaModel by feeding a new MetaModelBuilder the storages, then the addressing modes,
 * then the operations. The storage names, types and sizes match what PE allocates: GPR is 16 BYTE,
 * PC is 1 INDEX and M is 256 BYTE. The builder is new on each call, but the modes and operations
 * are cached singletons, so every model returned shares those objects.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class MetaModelFactory
{
  private MetaModelFactory() {}

  public static MetaModel newMetaModel()
  {
    final MetaModelBuilder builder = new MetaModelBuilder();
    builder.addRegister("GPR", TypeDefs.BYTE, 16L);
    builder.addRegister("PC", TypeDefs.INDEX, 1L);
    builder.addMemory("M", TypeDefs.BYTE, 256L);
    builder.addMode(IMM.get());
    builder.addMode(REG.get());
    builder.addMode(MEM.get());
    builder.addMode(OPRNDL.get());
    builder.addMode(OPRNDR.get());
    builder.addOperation(ADD.get());
    builder.addOperation(SUB.get());
    builder.addOperation(MOV.get());
    builder.addOperation(ALU.get());
    builder.addOperation(alu_instr.get());
    builder.addOperation(J.get());
    builder.addOperation(JZ.get());
    builder.addOperation(branch_instr.get());
    builder.addOperation(instruction.get());
    return builder.build();
  }
}
