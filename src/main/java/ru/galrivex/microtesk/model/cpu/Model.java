/*
 * Assembles the cpu model: ModelBuilder receives the metadata, the decoder tree and two factories,
 * which build a fresh PE with its registers and memory, or a fresh TempVars, on each create call.
 */
package ru.galrivex.microtesk.model.cpu;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.cpu.decoder.Decoder;
import ru.galrivex.microtesk.model.cpu.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.cpu.mode.IMM;
import ru.galrivex.microtesk.model.cpu.mode.J_IMM;
import ru.galrivex.microtesk.model.cpu.mode.J_LABEL;
import ru.galrivex.microtesk.model.cpu.mode.MEM;
import ru.galrivex.microtesk.model.cpu.mode.REG;
import ru.galrivex.microtesk.model.cpu.op.ADD;
import ru.galrivex.microtesk.model.cpu.op.J;
import ru.galrivex.microtesk.model.cpu.op.JZ;
import ru.galrivex.microtesk.model.cpu.op.MOV;
import ru.galrivex.microtesk.model.cpu.op.SUB;
import ru.galrivex.microtesk.model.cpu.op.alu_instr;

/**
 * Model "cpu": combines the metadata, a processing-element factory and a temporary-variable
 * factory, then registers five addressing modes and six operations.
 */
public final class Model extends ModelBuilder {
  public  Model()
  {
    // PE.newFactory and TempVars.newFactory each return a new factory object, so this model gets
    // its own factories, while the decoder instance is shared with every other caller of
    // Decoder.get().
    super("cpu", "", MetaModelFactory.newMetaModel(), Decoder.get(),
          PE.newFactory(), TempVars.newFactory());
    addMode(IMM.INFO);
    addMode(REG.INFO);
    addMode(MEM.INFO);
    addMode(J_LABEL.INFO);
    addMode(J_IMM.INFO);
    addOperation(ADD.INFO);
    addOperation(SUB.INFO);
    addOperation(MOV.INFO);
    addOperation(alu_instr.INFO);
    addOperation(J.INFO);
    addOperation(JZ.INFO);
  }
}
