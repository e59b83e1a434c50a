/*
 * Builds the vmem model: the constructor hands its base builder the model name, an empty second
 * string, a meta-model, the root decoder and two factories. It then registers one addressing mode
 * and seven operations.
 */
package ru.galrivex.microtesk.model.vmem;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.vmem.decoder.Decoder;
import ru.galrivex.microtesk.model.vmem.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.exception;
import ru.galrivex.microtesk.model.vmem.op.instruction;
import ru.galrivex.microtesk.model.vmem.op.ld;
import ru.galrivex.microtesk.model.vmem.op.mh;
import ru.galrivex.microtesk.model.vmem.op.ml;
import ru.galrivex.microtesk.model.vmem.op.nop;
import ru.galrivex.microtesk.model.vmem.op.st;

public final class Model extends ModelBuilder {
  public Model() {
    super("vmem", "", MetaModelFactory.newMetaModel(), Decoder.get(),
          PE.newFactory(), TempVars.newFactory());

    addMode(REG.INFO);

    // Each operation is registered through the static INFO descriptor of its class, one call per
    // operation.
    addOperation(nop.INFO);
    addOperation(ml.INFO);
    addOperation(mh.INFO);
    addOperation(ld.INFO);
    addOperation(st.INFO);
    addOperation(exception.INFO);
    addOperation(instruction.INFO);
  }
}
