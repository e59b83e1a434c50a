/*
 * Builds the vmem model by passing its name, metamodel, root decoder, processing-element factory
 * and temporary-variable factory to ModelBuilder. It then registers the REG mode and the six
 * operations, so each of them can be looked up by the builder.
 */
package ru.galrivex.microtesk.model.vmem;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.vmem.decoder.Decoder;
import ru.galrivex.microtesk.model.vmem.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.instruction;
import ru.galrivex.microtesk.model.vmem.op.ld;
import ru.galrivex.microtesk.model.vmem.op.mh;
import ru.galrivex.microtesk.model.vmem.op.ml;
import ru.galrivex.microtesk.model.vmem.op.nop;
import ru.galrivex.microtesk.model.vmem.op.st;

public final class Model extends ModelBuilder
{
  public Model()
  {
    super(
      "vmem",
      MetaModelFactory.newMetaModel(),
      Decoder.get(),
      PE.newFactory(),
      TempVars.newFactory()
    );

    // The operations below use REG as an argument, which is why the mode is registered first.
    addMode(REG.INFO);
    addOperation(nop.INFO);
    addOperation(ml.INFO);
    addOperation(mh.INFO);
    addOperation(ld.INFO);
    addOperation(st.INFO);
    addOperation(instruction.INFO);
  }
}
