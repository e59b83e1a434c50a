/*
 * Models a byte load. action computes an effective address from base and offset, reads one memory
 * cell through the shared tmp_unsigned_byte location, and writes that value into the general
 * register selected by rt. syntax renders the assembler text and image renders the encoding, each
 * by asking every addressing mode for its own text. All the state the action touches (EA, M, GPR
 * and the temporary) lives in Shared, so each step reads what the step before it stored.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Implements the (extended) LBU (Load Byte Unsigned) operation instruction. 
 * 
 * @see Shared
 */

public final class LBU extends Operation {
  public static final String NAME = "LBU";
  public static final IOperation.IInfo INFO = new Operation.Info(LBU.class, NAME);

  private final IAddressingMode base;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  public LBU(
    final IAddressingMode base,
    final IAddressingMode rt,
    final IAddressingMode offset
  ) {
    // These checks run only when the JVM has assertions enabled; otherwise the constructor accepts
    // any mode.
    assert REG_IND_ZERO.INFO.isSupported(base);
    assert REG_IND.INFO.isSupported(rt);
    assert IMM16.INFO.isSupported(offset);

    this.base = base;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    // The text lists rt and then offset(base), which differs from the encoding order that image
    // uses.
    return String.format("%s %s, %s(%s)",
        NAME,
        rt.syntax(),
        offset.syntax(),
        base.syntax());
  }

  @Override
  public String image() {
    return String.format("%s%s%s%s",
        "100100",
        base.image(),
        rt.image(),
        offset.image());
  }

  @Override
  public void action() {
    Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS,
        base.access().load(),DataEngine.coerce(Shared.signed_long,offset.access().load())));
    Shared.tmp_unsigned_byte.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).load());
    Shared.GPR.access(DataEngine.intValue(rt.access().load())).store(Shared.tmp_unsigned_byte.access().load());
  }
}
