package ru.galrivex.microtesk.model.cpu;

import ru.galrivex.microtesk.model.api.ModelBuilder;
import ru.galrivex.microtesk.model.cpu.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.cpu.mode.IMM;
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
 * factory, then registers three addressing modes and six operations.
 */
public final class Model extends ModelBuilder {
  public  Model()
  {
    super("cpu", MetaModelFactory.newMetaModel(), PE.newFactory(), TempVars.newFactory());
    addMode(IMM.INFO);
    addMode(REG.INFO);
    addMode(MEM.INFO);
    addOperation(ADD.INFO);
    addOperation(SUB.INFO);
    addOperation(MOV.INFO);
    addOperation(alu_instr.INFO);
    addOperation(J.INFO);
    addOperation(JZ.INFO);
  }
}
