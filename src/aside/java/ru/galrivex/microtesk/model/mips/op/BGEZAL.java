/*
 * Models a branch-and-link: when rs is greater than or equal to zero, it sets the branch flag,
 * computes JMPADDR from NIA and the offset, and writes a return address into GPR register 31.
 * syntax and image render the two stored modes, and image uses selector 10001 under opcode 000001.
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

public final class BGEZAL extends Operation {
  public static final String NAME = "BGEZAL";

  public static final IOperation.IInfo INFO = new Operation.Info(BGEZAL.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode offset;

  /**
   * Assertions check rs against REG_IND_ZERO and offset against IMM16 only when Java assertions
   * are enabled.
   */
  public BGEZAL(IAddressingMode rs, IAddressingMode offset) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert IMM16.INFO.isSupported(offset);

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("BGEZAL %s, %s", rs.syntax(), offset.syntax());
  }

  @Override
  public String image() {
    return String.format("000001%s10001%s", rs.image(), offset.image());
  }

  @Override
  public void action() {
    // The condition reads rs before GPR 31 is written, so using register 31 as rs tests its
    // earlier value.
    if (DataEngine.intValue(rs.access().load()) >= 0) {
      Shared.branch.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      Shared.tmp_signed_word.access().store(offset.access().load());
      Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.L_SHIFT, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), 2)));
      Shared.JMPADDR.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 32), Shared.NIA.access().load()), Shared.tmp_signed_word.access().load()));
      // The link value is CIA plus 8 in long_t, written only when the branch is taken; CIA 0x400
      // stores 0x408. It is based on CIA, while JMPADDR is based on NIA.
      Shared.GPR.access(31).store(DataEngine.execute(EOperatorID.PLUS, Shared.CIA.access().load(), DataEngine.valueOf(Shared.long_t, 8)));
    }
  }
}
