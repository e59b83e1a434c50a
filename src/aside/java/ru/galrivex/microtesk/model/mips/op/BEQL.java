/*
 * Models the BEQL branch. Three modes are stored at construction and turned into text by syntax
 * and into a bit string by image. action compares the two register values with the EQ operator
 * and, when they are equal, sets the branch flag and computes JMPADDR in Shared state.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class BEQL extends Operation {
  public static final String NAME = "BEQL";

  public static final IOperation.IInfo INFO = new Operation.Info(BEQL.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  /**
   * Mode kinds are checked only by assertions: REG_IND_ZERO for both registers and IMM16 for
   * offset. With assertions disabled the fields take whatever is passed.
   */
  public BEQL(IAddressingMode rs, IAddressingMode rt, IAddressingMode offset) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);
    assert IMM16.INFO.isSupported(offset);

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("BEQL %s, %s, %s", rs.syntax(), rt.syntax(), offset.syntax());
  }

  @Override
  public String image() {
    // Opcode prefix 010100 is followed by the rs, rt and offset images, in the same field order as
    // the operands in syntax.
    return String.format("010100%s%s%s", rs.image(), rt.image(), offset.image());
  }

  @Override
  public void action() {
    // On equality the branch flag is set to a 1-bit 1, and the target is NIA plus offset times
    // four; offset 5 and NIA 0x40 give 0x40 + 20 = 0x54. An unequal compare stores nothing.
    if (DataEngine.booleanValue(DataEngine.execute(EOperatorID.EQ, rs.access().load(), rt.access().load()))) {
      Shared.branch.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      Shared.tmp_signed_word.access().store(offset.access().load());
      Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.L_SHIFT, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), 2)));
      Shared.JMPADDR.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 32), Shared.NIA.access().load()), Shared.tmp_signed_word.access().load()));
    }
  }
}
