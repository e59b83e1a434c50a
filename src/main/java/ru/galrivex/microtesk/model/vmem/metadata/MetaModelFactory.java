/*
 * Builds the instruction-set metamodel: two register files, a memory, one addressing mode and the
 * operations. Each is taken from its singleton and registered in a MetaModelBuilder, and build()
 * then produces the result.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

public final class MetaModelFactory
{
  private MetaModelFactory() {}

  public static MetaModel newMetaModel()
  {
    final MetaModelBuilder builder = new MetaModelBuilder();

    // 
    // Memories and registers
    //
    builder.addRegister("GPR", TypeDefs.HWORD, 16);
    // GPR above has 16 HWORD elements; PC has one.
    builder.addRegister("PC", TypeDefs.HWORD, 1);
    builder.addMemory("MEM", TypeDefs.HWORD, 0x2000);

    // 
    // Addressing modes
    //
    builder.addMode(REG.get());

    // 
    // Operations
    //
    builder.addOperation(nop.get());
    builder.addOperation(ml.get());
    builder.addOperation(mh.get());
    builder.addOperation(ld.get());
    builder.addOperation(st.get());
    builder.addOperation(command.get());
    builder.addOperation(instruction.get());

    return builder.build();
  }
}
